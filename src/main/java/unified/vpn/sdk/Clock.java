/*
 * Supplies the current time in milliseconds; SYSTEM reads the wall clock.
 */
package unified.vpn.sdk;

public interface Clock {
    Clock SYSTEM = System::currentTimeMillis;

    long getCurrentTime();
}

/*
 * Declares a final class with no members, so it holds nothing and cannot be subclassed.
 */
package unified.vpn.sdk;

public final class Utils {
}

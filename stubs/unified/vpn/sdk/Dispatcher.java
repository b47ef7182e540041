package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's event dispatcher (the SDK is not served). */
public interface Dispatcher {
    void dispatch(@NonNull String event);
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's listener of the service's connection state (the SDK is not served). */
public interface StatusListener {
    void onStatusChanged(@NonNull VpnState state);
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's network state (the SDK is not served): holds what it is given. */
public class NetworkState {
    public final boolean connected;
    @NonNull
    public final String type;

    public NetworkState(boolean connected, @NonNull String type) {
        this.connected = connected;
        this.type = type;
    }
}

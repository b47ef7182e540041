package unified.vpn.sdk;

/** Stand-in for the VPN SDK's network state (the SDK is not served): whether the network is connected. */
public class NetworkState {
    public final boolean connected;

    public NetworkState(boolean connected) {
        this.connected = connected;
    }
}

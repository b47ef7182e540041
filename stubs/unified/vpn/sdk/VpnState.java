package unified.vpn.sdk;

/** Stand-in for the VPN SDK's connection states (the SDK is not served). */
public enum VpnState {
    IDLE, CONNECTING_VPN, CONNECTED, DISCONNECTING
}

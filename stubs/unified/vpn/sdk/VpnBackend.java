package unified.vpn.sdk;

/** Stand-in for the VPN SDK's backend (the SDK is not served). */
public interface VpnBackend {
    void setStatusCode(int code);
}

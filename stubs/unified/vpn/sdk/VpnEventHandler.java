package unified.vpn.sdk;

/** Stand-in for the VPN SDK's vpn event handler (the SDK is not served). */
public interface VpnEventHandler {
}

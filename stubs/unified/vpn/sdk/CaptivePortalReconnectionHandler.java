package unified.vpn.sdk;

/** Stand-in for the VPN SDK's captive portal reconnection handler (the SDK is not served): keeps nothing it is given. */
public class CaptivePortalReconnectionHandler {
    public CaptivePortalReconnectionHandler(int attempts) {
    }
}

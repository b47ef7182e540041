package unified.vpn.sdk;

/** Stand-in for the VPN SDK's captive portal reconnection handler (the SDK is not served): holds what it is given. */
public class CaptivePortalReconnectionHandler {
    public final int attempts;

    public CaptivePortalReconnectionHandler(int attempts) {
        this.attempts = attempts;
    }
}

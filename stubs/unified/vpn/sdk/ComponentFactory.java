package unified.vpn.sdk;

/** Stand-in for the VPN SDK's component factory (the SDK is not served). */
public interface ComponentFactory {
}

package unified.vpn.sdk;

/** Stand-in for the VPN SDK's configuration callback (the SDK is not served). */
public interface ConfigurationCallback {
}

package unified.vpn.sdk;

/** Stand-in for the VPN SDK's network type source (the SDK is not served). */
public interface NetworkTypeProvider {
    NetworkTypeProvider DEFAULT = new NetworkTypeProvider() {
    };
}

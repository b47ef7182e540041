package unified.vpn.sdk;

/** Stand-in for the VPN SDK's connection provider (the SDK is not served). */
public interface ConnectionProvider {
}

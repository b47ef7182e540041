package unified.vpn.sdk;

/** Stand-in for the VPN SDK's connection manager (the SDK is not served). */
public interface ConnectionManager {
}

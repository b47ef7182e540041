package unified.vpn.sdk;

/** Stand-in for the VPN SDK's status source (the SDK is not served). */
public interface StatusSource {
}

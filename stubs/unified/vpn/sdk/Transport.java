package unified.vpn.sdk;

/** Stand-in for the VPN SDK's transport (the SDK is not served). */
public interface Transport {
}

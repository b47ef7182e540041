package unified.vpn.sdk;

/** Stand-in for the VPN SDK's vpn state source (the SDK is not served): a plain part with no state. */
public class VpnStateSource {
}

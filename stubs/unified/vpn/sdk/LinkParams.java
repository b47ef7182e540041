package unified.vpn.sdk;

/** Stand-in for the VPN SDK's link params (the SDK is not served): a plain part with no state. */
public class LinkParams {
}

package unified.vpn.sdk;

/** Stand-in for the VPN SDK's network probe (the SDK is not served): a plain part with no state. */
public class NetworkProbe {
}

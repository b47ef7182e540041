package unified.vpn.sdk;

/** Stand-in for the VPN SDK's probe scheduler (the SDK is not served): a plain part with no state. */
public class ProbeScheduler {
}

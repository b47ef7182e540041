package unified.vpn.sdk;

/** Stand-in for the VPN SDK's test threads factory (the SDK is not served): a plain part with no state. */
public class TestThreadsFactory {
}

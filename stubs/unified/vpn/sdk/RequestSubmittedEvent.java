package unified.vpn.sdk;

/** Stand-in for the VPN SDK's request submitted event (the SDK is not served): a plain part with no state. */
public class RequestSubmittedEvent {
}

package unified.vpn.sdk;

/** Stand-in for the VPN SDK's socket connection (the SDK is not served): a plain part with no state. */
public class SocketConnection {
}

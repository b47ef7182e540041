package unified.vpn.sdk;

/** Stand-in for the VPN SDK's probe interval (the SDK is not served): keeps nothing it is given. */
public class ProbeInterval {
    public ProbeInterval(long firstSeconds, long nextSeconds) {
    }
}

package unified.vpn.sdk;

/** Stand-in for the VPN SDK's probe interval (the SDK is not served): holds what it is given. */
public class ProbeInterval {
    public final long firstSeconds;
    public final long nextSeconds;

    public ProbeInterval(long firstSeconds, long nextSeconds) {
        this.firstSeconds = firstSeconds;
        this.nextSeconds = nextSeconds;
    }
}

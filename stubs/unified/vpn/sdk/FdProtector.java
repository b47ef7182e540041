package unified.vpn.sdk;

/** Stand-in for the VPN SDK's socket protector (the SDK is not served): keeps a socket out of the tunnel. */
public interface FdProtector {
    boolean protect(int fd);
}

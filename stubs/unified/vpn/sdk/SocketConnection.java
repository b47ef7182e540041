package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's socket connection (the SDK is not served): holds what it is given. */
public class SocketConnection {
    @NonNull
    public final String host;
    @NonNull
    public final SocketOptions options;

    public SocketConnection(@NonNull String host, @NonNull SocketOptions options) {
        this.host = host;
        this.options = options;
    }
}

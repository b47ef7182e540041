package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's server info (the SDK is not served): the server's address. */
public class ServerInfo {
    @NonNull
    public final String address;

    public ServerInfo(@NonNull String address) {
        this.address = address;
    }
}

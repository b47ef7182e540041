package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's server info (the SDK is not served): holds what it is given. */
public class ServerInfo {
    @NonNull
    public final String address;
    @NonNull
    public final String country;

    public ServerInfo(@NonNull String address, @NonNull String country) {
        this.address = address;
        this.country = country;
    }
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK's second transport (not served): gives its two transport configs.
 */
public class nf {
    @NonNull
    public static TransportConfig a() {
        return new TransportConfig();
    }

    @NonNull
    public static TransportConfig b() {
        return new TransportConfig();
    }
}

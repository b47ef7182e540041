package unified.vpn.sdk;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK's first transport (not served): gives its transport config.
 */
public class ta_2 {
    @NonNull
    public static TransportConfig a() {
        return new TransportConfig();
    }
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK's second transport (not served): gives its two transport configs.
 */
public class nf {
    @NonNull
    public static mq a() {
        return new mq();
    }

    @NonNull
    public static mq b() {
        return new mq();
    }
}

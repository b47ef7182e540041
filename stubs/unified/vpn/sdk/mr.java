package unified.vpn.sdk;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK's client options (not served), built with their defaults by
 * MainApp.initVpn and handed to {@link hr#x}.
 */
public class mr {
    @NonNull
    public static Builder b() {
        return new Builder();
    }

    public static class Builder {
        @NonNull
        public mr a() {
            return new mr();
        }
    }
}

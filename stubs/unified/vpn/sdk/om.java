package unified.vpn.sdk;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK's notification config (not served): the title and the channel id of
 * the VPN service's notification, set by MainApp.initVpn through {@link hr#p}. The service is not
 * rebuilt, so nothing shows it.
 */
public class om {
    @NonNull
    public static Builder l() {
        return new Builder();
    }

    public static class Builder {
        @NonNull
        public Builder w(@NonNull String title) {
            return this;
        }

        @NonNull
        public Builder m(@NonNull String channelId) {
            return this;
        }

        @NonNull
        public om l() {
            return new om();
        }
    }
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK's notification config (not served): the title and the channel id of
 * the VPN service's notification, set by MainApp.initVpn through
 * {@link VpnClient#setNotificationConfig}. The service is not rebuilt, so nothing shows it.
 */
public class NotificationConfig {
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        @NonNull
        public Builder title(@NonNull String title) {
            return this;
        }

        @NonNull
        public Builder channelId(@NonNull String channelId) {
            return this;
        }

        @NonNull
        public NotificationConfig build() {
            return new NotificationConfig();
        }
    }
}

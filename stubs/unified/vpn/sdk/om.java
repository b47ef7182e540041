package unified.vpn.sdk;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK's notification config (not served): the title and the channel id of
 * the VPN notification, set by MainApp.initVpn through {@link hr#p}.
 */
public class om {
    @NonNull
    public final String title;
    @NonNull
    public final String channelId;

    private om(@NonNull String title, @NonNull String channelId) {
        this.title = title;
        this.channelId = channelId;
    }

    @NonNull
    public static Builder l() {
        return new Builder();
    }

    public static class Builder {
        private String title = "";
        private String channelId = "";

        @NonNull
        public Builder w(@NonNull String title) {
            this.title = title;
            return this;
        }

        @NonNull
        public Builder m(@NonNull String channelId) {
            this.channelId = channelId;
            return this;
        }

        @NonNull
        public om l() {
            return new om(title, channelId);
        }
    }
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK's client info (not served): the backend host and the carrier id the
 * client works with, built by MainApp.initVpn and handed to {@link hr#x}.
 */
public class e3_2 {
    @NonNull
    private final String host;
    @NonNull
    private final String carrierId;

    private e3_2(@NonNull String host, @NonNull String carrierId) {
        this.host = host;
        this.carrierId = carrierId;
    }

    @NonNull
    public static Builder d() {
        return new Builder();
    }

    @NonNull
    public String getHost() {
        return host;
    }

    @NonNull
    public String getCarrierId() {
        return carrierId;
    }

    public static class Builder {
        private String host = "";
        private String carrierId = "";

        @NonNull
        public Builder c(@NonNull String host) {
            this.host = host;
            return this;
        }

        @NonNull
        public Builder f(@NonNull String carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        @NonNull
        public e3_2 e() {
            return new e3_2(host, carrierId);
        }
    }
}

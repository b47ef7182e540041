package unified.vpn.sdk;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK's client info (not served): the backend host and the carrier id the
 * client works with, built by MainApp.initVpn and handed to {@link VpnClient#getInstance}.
 */
public class ClientInfo {
    @NonNull
    private final String host;
    @NonNull
    private final String carrierId;

    private ClientInfo(@NonNull String host, @NonNull String carrierId) {
        this.host = host;
        this.carrierId = carrierId;
    }

    @NonNull
    public static Builder newBuilder() {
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
        public Builder host(@NonNull String host) {
            this.host = host;
            return this;
        }

        @NonNull
        public Builder carrierId(@NonNull String carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        @NonNull
        public ClientInfo build() {
            return new ClientInfo(host, carrierId);
        }
    }
}

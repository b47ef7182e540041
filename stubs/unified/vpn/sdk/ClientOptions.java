package unified.vpn.sdk;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK's client options (not served), built with their defaults by
 * MainApp.initVpn and handed to {@link VpnClient#getInstance}.
 */
public class ClientOptions {
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        @NonNull
        public ClientOptions build() {
            return new ClientOptions();
        }
    }
}

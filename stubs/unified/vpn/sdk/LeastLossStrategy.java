package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's least loss strategy (the SDK is not served): holds what it is given. */
public class LeastLossStrategy {
    @NonNull
    public final HttpClientSettings settings;

    public LeastLossStrategy(@NonNull HttpClientSettings settings) {
        this.settings = settings;
    }
}

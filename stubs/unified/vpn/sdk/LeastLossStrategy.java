package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's least loss strategy (the SDK is not served): keeps nothing it is given. */
public class LeastLossStrategy {
    public LeastLossStrategy(@NonNull HttpClientSettings settings) {
    }
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's latency probe (the SDK is not served): holds what it is given. */
public class LatencyProbe {
    @NonNull
    public final HttpClientSettings settings;

    public LatencyProbe(@NonNull HttpClientSettings settings) {
        this.settings = settings;
    }
}

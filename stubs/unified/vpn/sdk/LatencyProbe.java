package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's latency probe (the SDK is not served): keeps nothing it is given. */
public class LatencyProbe {
    public LatencyProbe(@NonNull HttpClientSettings settings) {
    }
}

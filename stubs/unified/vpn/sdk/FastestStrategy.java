package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's fastest strategy (the SDK is not served): keeps nothing it is given. */
public class FastestStrategy {
    public FastestStrategy(@NonNull LatencyProbe latencyProbe, @NonNull NetworkProbe networkProbe,
            @NonNull TestServersApi testServersApi) {
    }
}

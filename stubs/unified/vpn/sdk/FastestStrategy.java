package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's fastest strategy (the SDK is not served): holds what it is given. */
public class FastestStrategy {
    @NonNull
    public final LatencyProbe latencyProbe;
    @NonNull
    public final NetworkProbe networkProbe;
    @NonNull
    public final TestServersApi testServersApi;

    public FastestStrategy(@NonNull LatencyProbe latencyProbe, @NonNull NetworkProbe networkProbe,
            @NonNull TestServersApi testServersApi) {
        this.latencyProbe = latencyProbe;
        this.networkProbe = networkProbe;
        this.testServersApi = testServersApi;
    }
}

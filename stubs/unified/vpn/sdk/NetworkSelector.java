package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for the VPN SDK's network selector (the SDK is not served): holds what it is given. */
public class NetworkSelector {
    @NonNull
    public final ProbeInterval interval;
    @NonNull
    public final RemoteServiceClient client;
    @NonNull
    public final VpnApi vpnApi;
    @NonNull
    public final FastestStrategy fastestStrategy;
    @NonNull
    public final TestServersApi testServersApi;
    @NonNull
    public final SpeedStrategy speedStrategy;
    @NonNull
    public final ScheduledExecutorService executor;

    public NetworkSelector(@NonNull ProbeInterval interval, @NonNull RemoteServiceClient client,
            @NonNull VpnApi vpnApi, @NonNull FastestStrategy fastestStrategy,
            @NonNull TestServersApi testServersApi, @NonNull SpeedStrategy speedStrategy,
            @NonNull ScheduledExecutorService executor) {
        this.interval = interval;
        this.client = client;
        this.vpnApi = vpnApi;
        this.fastestStrategy = fastestStrategy;
        this.testServersApi = testServersApi;
        this.speedStrategy = speedStrategy;
        this.executor = executor;
    }
}

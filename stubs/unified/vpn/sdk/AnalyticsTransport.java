package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/** Stand-in for the VPN SDK's analytics transport (the SDK is not served): holds what it is given. */
public class AnalyticsTransport {
    @NonNull
    public final VpnApi vpnApi;
    @NonNull
    public final EventBus eventBus;
    @Nullable
    public final String tracker;
    @NonNull
    public final NetworkListener networkListener;
    @NonNull
    public final Executor executor;

    public AnalyticsTransport(@NonNull VpnApi vpnApi, @NonNull EventBus eventBus,
            @Nullable String tracker, @NonNull NetworkListener networkListener,
            @NonNull Executor executor) {
        this.vpnApi = vpnApi;
        this.eventBus = eventBus;
        this.tracker = tracker;
        this.networkListener = networkListener;
        this.executor = executor;
    }
}

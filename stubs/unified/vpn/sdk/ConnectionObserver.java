package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** Stand-in for the VPN SDK's connection observer (the SDK is not served): holds what it is given. */
public class ConnectionObserver {
    @NonNull
    public final Context context;
    @NonNull
    public final TransportLayer transportLayer;
    @NonNull
    public final EventBus eventBus;
    @NonNull
    public final VpnApi vpnApi;
    @NonNull
    public final NetworkConfig networkConfig;
    @NonNull
    public final Executor executor;

    public ConnectionObserver(@NonNull Context context, @NonNull TransportLayer transportLayer,
            @NonNull EventBus eventBus, @NonNull VpnApi vpnApi,
            @NonNull NetworkConfig networkConfig, @NonNull Executor executor) {
        this.context = context;
        this.transportLayer = transportLayer;
        this.eventBus = eventBus;
        this.vpnApi = vpnApi;
        this.networkConfig = networkConfig;
        this.executor = executor;
    }
}

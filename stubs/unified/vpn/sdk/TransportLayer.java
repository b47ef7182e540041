package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** Stand-in for the VPN SDK's transport layer (the SDK is not served): holds what it is given. */
public class TransportLayer {
    @NonNull
    public final TestThreadsFactory threadsFactory;
    @NonNull
    public final ConnectivityProvider connectivityProvider;
    @NonNull
    public final EventBus eventBus;
    @NonNull
    public final VpnApi vpnApi;
    @NonNull
    public final Executor executor;

    public TransportLayer(@NonNull TestThreadsFactory threadsFactory,
            @NonNull ConnectivityProvider connectivityProvider, @NonNull EventBus eventBus,
            @NonNull VpnApi vpnApi, @NonNull Executor executor) {
        this.threadsFactory = threadsFactory;
        this.connectivityProvider = connectivityProvider;
        this.eventBus = eventBus;
        this.vpnApi = vpnApi;
        this.executor = executor;
    }
}

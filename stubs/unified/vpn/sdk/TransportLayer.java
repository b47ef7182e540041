package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** Stand-in for the VPN SDK's transport layer (the SDK is not served): keeps nothing it is given. */
public class TransportLayer {
    public TransportLayer(@NonNull TestThreadsFactory threadsFactory,
            @NonNull ConnectivityProvider connectivityProvider, @NonNull EventBus eventBus,
            @NonNull VpnApi vpnApi, @NonNull Executor executor) {
    }
}

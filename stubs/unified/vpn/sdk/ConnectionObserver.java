package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** Stand-in for the VPN SDK's connection observer (the SDK is not served): keeps nothing it is given. */
public class ConnectionObserver {
    public ConnectionObserver(@NonNull Context context, @NonNull TransportLayer transportLayer,
            @NonNull EventBus eventBus, @NonNull VpnApi vpnApi,
            @NonNull NetworkConfig networkConfig, @NonNull Executor executor) {
    }
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;

import bolts.Task;

/** Stand-in for the VPN SDK's port forward manager (the SDK is not served): keeps nothing it is given. */
public class PortForwardManager {
    public PortForwardManager(@NonNull VpnApi vpnApi, @NonNull NetworkListener networkListener,
            @NonNull TimeProvider timeProvider, @Nullable String tracker,
            @NonNull PrefsStateStore stateStore, @NonNull Gson configStore,
            @NonNull EventBus eventBus, @NonNull Callable<Task<ConnectionInfo>> connectionSource,
            @NonNull ScheduledExecutorService executor) {
    }
}

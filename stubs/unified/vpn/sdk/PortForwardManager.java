package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;

import bolts.Task;

/** Stand-in for the VPN SDK's port forward manager (the SDK is not served): holds what it is given. */
public class PortForwardManager {
    @NonNull
    public final VpnApi vpnApi;
    @NonNull
    public final NetworkListener networkListener;
    @NonNull
    public final TimeProvider timeProvider;
    @Nullable
    public final String tracker;
    @NonNull
    public final PrefsStateStore stateStore;
    @NonNull
    public final Gson configStore;
    @NonNull
    public final EventBus eventBus;
    @NonNull
    public final Callable<Task<ConnectionInfo>> connectionSource;
    @NonNull
    public final ScheduledExecutorService executor;

    public PortForwardManager(@NonNull VpnApi vpnApi, @NonNull NetworkListener networkListener,
            @NonNull TimeProvider timeProvider, @Nullable String tracker,
            @NonNull PrefsStateStore stateStore, @NonNull Gson configStore,
            @NonNull EventBus eventBus, @NonNull Callable<Task<ConnectionInfo>> connectionSource,
            @NonNull ScheduledExecutorService executor) {
        this.vpnApi = vpnApi;
        this.networkListener = networkListener;
        this.timeProvider = timeProvider;
        this.tracker = tracker;
        this.stateStore = stateStore;
        this.configStore = configStore;
        this.eventBus = eventBus;
        this.connectionSource = connectionSource;
        this.executor = executor;
    }
}

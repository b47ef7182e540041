package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Executor;

/** Stand-in for the VPN SDK's status dispatcher (the SDK is not served): tells each listener on the scheduler. */
public class StatusListenerDispatcher implements StatusListener {
    @NonNull
    public final List<StatusListener> listeners;
    @NonNull
    public final SdkLogger log;
    @NonNull
    public final Executor scheduler;

    public StatusListenerDispatcher(@NonNull List<StatusListener> listeners, @NonNull SdkLogger log,
                                    @NonNull Executor scheduler) {
        this.listeners = listeners;
        this.log = log;
        this.scheduler = scheduler;
    }

    @Override
    public void onStatusChanged(@NonNull VpnState state) {
        log.debug("status %s", state);
        for (StatusListener listener : listeners) {
            scheduler.execute(() -> listener.onStatusChanged(state));
        }
    }
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.Executor;

/** Stand-in for the VPN SDK's server dispatcher (the SDK is not served): tells each listener on the scheduler. */
public class ConnectionListenerDispatcher implements ConnectionListener2 {
    @NonNull
    public final List<ConnectionListener2> listeners;
    @NonNull
    public final SdkLogger log;
    @NonNull
    public final Executor scheduler;

    public ConnectionListenerDispatcher(@NonNull List<ConnectionListener2> listeners, @NonNull SdkLogger log,
                                        @NonNull Executor scheduler) {
        this.listeners = listeners;
        this.log = log;
        this.scheduler = scheduler;
    }

    @Override
    public void onServerChanged(@Nullable ServerInfo server) {
        log.debug("server %s", server);
        for (ConnectionListener2 listener : listeners) {
            scheduler.execute(() -> listener.onServerChanged(server));
        }
    }
}

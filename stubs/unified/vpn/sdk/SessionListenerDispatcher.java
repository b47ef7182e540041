package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the VPN SDK's session dispatcher (the SDK is not served): posts each event on the
 * event bus and tells each listener on the scheduler.
 */
public class SessionListenerDispatcher implements SessionListener {
    @NonNull
    public final List<SessionListener> listeners;
    @NonNull
    public final EventBus eventBus;
    @NonNull
    public final SdkLogger log;
    @NonNull
    public final Executor scheduler;

    public SessionListenerDispatcher(@NonNull List<SessionListener> listeners, @NonNull EventBus eventBus,
                                     @NonNull SdkLogger log, @NonNull Executor scheduler) {
        this.listeners = listeners;
        this.eventBus = eventBus;
        this.log = log;
        this.scheduler = scheduler;
    }

    @Override
    public void onSessionEvent(@NonNull ConnectionExtras.Event event) {
        log.debug("session event %s", event.name);
        eventBus.post(event);
        for (SessionListener listener : listeners) {
            scheduler.execute(() -> listener.onSessionEvent(event));
        }
    }
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the VPN SDK's event bus (the SDK is not served): hands each posted event to every
 * listener, on the posting thread.
 */
public class EventBus {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    public void post(@NonNull Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }

    public interface Listener {
        void onEvent(@NonNull Object event);
    }
}

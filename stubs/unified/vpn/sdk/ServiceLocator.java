package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the VPN SDK's service locator (the SDK is not served): one instance per type,
 * registered by the SDK's start-up and read by its parts.
 */
public class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    @NonNull
    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public <T> void register(@NonNull Class<T> type, @NonNull T service) {
        services.put(type, service);
    }

    /** Same as {@link #register}; the SDK binds the services it may swap later. */
    public <T> void bind(@NonNull Class<T> type, @NonNull T service) {
        register(type, service);
    }

    /** Registers value, or fallback when value is null, and returns the one registered. */
    @NonNull
    public <T> T registerOrDefault(@NonNull Class<T> type, @Nullable T value, @NonNull T fallback) {
        T service = value != null ? value : fallback;
        register(type, service);
        return service;
    }

    /** Throws IllegalStateException when nothing is registered for the type. */
    @NonNull
    public <T> T get(@NonNull Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            throw new IllegalStateException("No service registered for " + type.getName());
        }
        return type.cast(service);
    }
}

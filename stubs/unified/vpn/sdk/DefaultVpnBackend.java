package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

/**
 * Stand-in for the VPN SDK's default backend (the SDK and its servers are not served): keeps the
 * status code in the SDK's preferences and the listener made from its spec.
 */
public class DefaultVpnBackend implements VpnBackend {
    public static final String KEY_STATUS_CODE = "pref:sdk:status_code";

    @NonNull
    public final PrefStore prefStore;
    @Nullable
    public volatile Listener listener;

    public DefaultVpnBackend(@NonNull Gson configStore, @NonNull PrefStore prefStore) {
        this.prefStore = prefStore;
    }

    @Override
    public void setStatusCode(int code) {
        prefStore.edit().putInt(KEY_STATUS_CODE, code).apply();
    }

    public void setListener(@NonNull g1.ClassSpec<? extends Listener> spec) {
        try {
            listener = g1.InstanceFactory.getInstance().create(spec);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot make listener " + spec.className, e);
        }
    }

    /** Told of the backend's events; made from a class spec. */
    public interface Listener {
    }
}

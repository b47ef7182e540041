package unified.vpn.sdk;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for the VPN SDK's settings loader (the SDK is not served): reads the class names of the
 * parts to swap ("transport", "network_type", "event_handler") from the SDK's preferences.
 */
public class ConfigLoader {
    @NonNull
    public final TelemetryDataHolder telemetry;

    public ConfigLoader(@NonNull TelemetryDataHolder telemetry, @NonNull Credentials.Source credentialsSource) {
        this.telemetry = telemetry;
    }

    @NonNull
    public SdkConfig load() {
        SharedPreferences prefs = telemetry.context.getSharedPreferences(PrefStore.NAME, 0);
        return new SdkConfig(spec(prefs, "transport"), spec(prefs, "network_type"), spec(prefs, "event_handler"));
    }

    @Nullable
    private static <T> g1.ClassSpec<T> spec(@NonNull SharedPreferences prefs, @NonNull String key) {
        String className = prefs.getString("pref:sdk:spec:" + key, null);
        return className == null ? null : new g1.ClassSpec<>(className);
    }
}

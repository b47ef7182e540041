package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the VPN SDK's analytics settings (the SDK is not served): tracker names by key. */
public class AnalyticsConfig {
    @NonNull
    public final Map<String, String> trackers = new ConcurrentHashMap<>();

    @Nullable
    public String get(@NonNull String key) {
        return trackers.get(key);
    }

    @Nullable
    public String getDefault() {
        return get("default");
    }
}

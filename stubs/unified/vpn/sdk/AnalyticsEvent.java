package unified.vpn.sdk;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Stand-in for the VPN SDK's analytics event (the SDK is not served): a named event as a bundle. */
public abstract class AnalyticsEvent {
    @NonNull
    public final String name;

    protected AnalyticsEvent(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public abstract AnalyticsEvent setDuration(long duration);

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("event", name);
        return bundle;
    }

    /** Leaves a null value out. */
    protected void putString(@NonNull Bundle bundle, @NonNull String key, @Nullable String value) {
        if (value != null) {
            bundle.putString(key, value);
        }
    }
}

/*
 * Records the analytics event connection_start_detailed with details text, a duration and an
 * optional network availability value, and adds them to the Bundle that the base event builds.
 */
package unified.vpn.sdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class ConnectionStartEvent extends AnalyticsEvent {

    /**
     * Default value for network parameter
     */
    public static final float DEFAULT_NETWORK_AVAILABILITY = -1f;
    @NonNull
    public String details = "";
    public long duration = 0L;
    public float networkAvailability = DEFAULT_NETWORK_AVAILABILITY;

    public ConnectionStartEvent() {
        super("connection_start_detailed");
    }

    @NonNull
    public ConnectionStartEvent setDetails(@NonNull String details) {
        this.details = details;
        return this;
    }

    @NonNull
    @Override
    public ConnectionStartEvent setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @NonNull
    public ConnectionStartEvent setNetworkAvailability(float networkAvailability) {
        this.networkAvailability = networkAvailability;
        return this;
    }

    @NonNull
    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        // This is an exact float comparison against the -1 default. At the default the
        // network_availability key is left out, while any other value, for example 0.5, is added.
        if (networkAvailability != DEFAULT_NETWORK_AVAILABILITY) {
            bundle.putFloat("network_availability", networkAvailability);
        }
        putString(bundle, "details", details);
        bundle.putLong("duration", duration);
        return bundle;
    }
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Stand-in for the VPN SDK's tracker hub (the SDK is not served): holds the analytics transport. */
public enum TrackerHub {
    INSTANCE;

    @Nullable
    public volatile AnalyticsTransport transport;

    public void setTransport(@NonNull AnalyticsTransport transport) {
        this.transport = transport;
    }
}

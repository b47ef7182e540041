package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's tracker hub (the SDK is not served): keeps nothing it is given. */
public enum TrackerHub {
    INSTANCE;

    public void setTransport(@NonNull AnalyticsTransport transport) {
    }
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's telemetry observer (the SDK is not served): holds what it is given. */
public class TelemetryObserver {
    @NonNull
    public final TelemetryDataHolder telemetry;

    public TelemetryObserver(@NonNull TelemetryDataHolder telemetry) {
        this.telemetry = telemetry;
    }
}

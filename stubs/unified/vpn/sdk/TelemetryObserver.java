package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's telemetry observer (the SDK is not served): keeps nothing it is given. */
public class TelemetryObserver {
    public TelemetryObserver(@NonNull TelemetryDataHolder telemetry) {
    }
}

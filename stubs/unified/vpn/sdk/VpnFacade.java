package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** Stand-in for the VPN SDK's vpn facade (the SDK is not served): keeps nothing it is given. */
public class VpnFacade {
    public VpnFacade(@NonNull Executor executor, @NonNull TelemetryDataHolder telemetry) {
    }
}

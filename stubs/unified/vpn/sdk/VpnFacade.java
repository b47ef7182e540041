package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** Stand-in for the VPN SDK's vpn facade (the SDK is not served): holds what it is given. */
public class VpnFacade {
    @NonNull
    public final Executor executor;
    @NonNull
    public final TelemetryDataHolder telemetry;

    public VpnFacade(@NonNull Executor executor, @NonNull TelemetryDataHolder telemetry) {
        this.executor = executor;
        this.telemetry = telemetry;
    }
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's stored connection provider (the SDK is not served): holds what it is given. */
public class StoredConnectionProvider implements ConnectionProvider {
    @NonNull
    public final TelemetryDataHolder telemetry;
    @NonNull
    public final Transport transport;

    public StoredConnectionProvider(@NonNull TelemetryDataHolder telemetry,
            @NonNull Transport transport) {
        this.telemetry = telemetry;
        this.transport = transport;
    }
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's stored connection provider (the SDK is not served): keeps nothing it is given. */
public class StoredConnectionProvider implements ConnectionProvider {
    public StoredConnectionProvider(@NonNull TelemetryDataHolder telemetry,
            @NonNull Transport transport) {
    }
}

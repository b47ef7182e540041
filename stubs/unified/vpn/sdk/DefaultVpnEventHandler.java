package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's default vpn event handler (the SDK is not served): keeps nothing it is given. */
public class DefaultVpnEventHandler implements VpnEventHandler {
    public DefaultVpnEventHandler(@NonNull StateStorageHolder stateStorage,
            @NonNull Credentials.Source credentialsSource, @NonNull TransportTag tag,
            @NonNull TelemetryDataHolder telemetry, @NonNull VpnFacade vpnFacade) {
    }
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's default vpn event handler (the SDK is not served): holds what it is given. */
public class DefaultVpnEventHandler implements VpnEventHandler {
    @NonNull
    public final StateStorageHolder stateStorage;
    @NonNull
    public final Credentials.Source credentialsSource;
    @NonNull
    public final TransportTag tag;
    @NonNull
    public final TelemetryDataHolder telemetry;
    @NonNull
    public final VpnFacade vpnFacade;

    public DefaultVpnEventHandler(@NonNull StateStorageHolder stateStorage,
            @NonNull Credentials.Source credentialsSource, @NonNull TransportTag tag,
            @NonNull TelemetryDataHolder telemetry, @NonNull VpnFacade vpnFacade) {
        this.stateStorage = stateStorage;
        this.credentialsSource = credentialsSource;
        this.tag = tag;
        this.telemetry = telemetry;
        this.vpnFacade = vpnFacade;
    }
}

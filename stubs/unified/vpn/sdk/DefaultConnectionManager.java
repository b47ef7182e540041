package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's default connection manager (the SDK is not served): holds what it is given. */
public class DefaultConnectionManager implements ConnectionManager {
    @NonNull
    public final Context context;
    @NonNull
    public final VpnFacade vpnFacade;
    @NonNull
    public final Credentials.Source credentialsSource;
    @NonNull
    public final Transport transport;
    @NonNull
    public final FlagsProvider flagsProvider;

    public DefaultConnectionManager(@NonNull Context context, @NonNull VpnFacade vpnFacade,
            @NonNull Credentials.Source credentialsSource, @NonNull Transport transport,
            @NonNull FlagsProvider flagsProvider) {
        this.context = context;
        this.vpnFacade = vpnFacade;
        this.credentialsSource = credentialsSource;
        this.transport = transport;
        this.flagsProvider = flagsProvider;
    }
}

package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's default connection manager (the SDK is not served): keeps nothing it is given. */
public class DefaultConnectionManager implements ConnectionManager {
    public DefaultConnectionManager(@NonNull Context context, @NonNull VpnFacade vpnFacade,
            @NonNull Credentials.Source credentialsSource, @NonNull Transport transport,
            @NonNull FlagsProvider flagsProvider) {
    }
}

package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's vpn service provider (the SDK is not served): holds what it is given. */
public class VpnServiceProvider {
    @NonNull
    public final Context context;
    @NonNull
    public final VpnServiceConnectionProvider connectionProvider;

    public VpnServiceProvider(@NonNull Context context,
            @NonNull VpnServiceConnectionProvider connectionProvider) {
        this.context = context;
        this.connectionProvider = connectionProvider;
    }
}

package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's vpn service provider (the SDK is not served): keeps nothing it is given. */
public class VpnServiceProvider {
    public VpnServiceProvider(@NonNull Context context,
            @NonNull VpnServiceConnectionProvider connectionProvider) {
    }
}

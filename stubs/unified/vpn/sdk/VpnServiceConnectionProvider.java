package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's vpn service connection provider (the SDK is not served): holds what it is given. */
public class VpnServiceConnectionProvider {
    @NonNull
    public final Context context;

    public VpnServiceConnectionProvider(@NonNull Context context) {
        this.context = context;
    }
}

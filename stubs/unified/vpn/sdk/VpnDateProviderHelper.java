package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's vpn date provider helper (the SDK is not served): holds what it is given. */
public class VpnDateProviderHelper {
    @NonNull
    public final Context context;
    @NonNull
    public final NetworkProxySettingsProvider proxySettingsProvider;

    public VpnDateProviderHelper(@NonNull Context context,
            @NonNull NetworkProxySettingsProvider proxySettingsProvider) {
        this.context = context;
        this.proxySettingsProvider = proxySettingsProvider;
    }
}

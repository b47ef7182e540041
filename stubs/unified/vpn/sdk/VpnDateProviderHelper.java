package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's vpn date provider helper (the SDK is not served): keeps nothing it is given. */
public class VpnDateProviderHelper {
    public VpnDateProviderHelper(@NonNull Context context,
            @NonNull NetworkProxySettingsProvider proxySettingsProvider) {
    }
}

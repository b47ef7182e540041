package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's network proxy settings provider (the SDK is not served): keeps nothing it is given. */
public class NetworkProxySettingsProvider {
    public NetworkProxySettingsProvider(@NonNull Context context,
            @NonNull ConnectivityObserver connectivityObserver,
            @NonNull TlsProviderFactory tlsProviderFactory) {
    }
}

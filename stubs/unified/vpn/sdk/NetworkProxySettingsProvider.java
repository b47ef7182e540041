package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's network proxy settings provider (the SDK is not served): holds what it is given. */
public class NetworkProxySettingsProvider {
    @NonNull
    public final Context context;
    @NonNull
    public final ConnectivityObserver connectivityObserver;
    @NonNull
    public final TlsProviderFactory tlsProviderFactory;

    public NetworkProxySettingsProvider(@NonNull Context context,
            @NonNull ConnectivityObserver connectivityObserver,
            @NonNull TlsProviderFactory tlsProviderFactory) {
        this.context = context;
        this.connectivityObserver = connectivityObserver;
        this.tlsProviderFactory = tlsProviderFactory;
    }
}

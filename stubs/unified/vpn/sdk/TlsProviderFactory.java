package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for the VPN SDK's TLS provider factory (the SDK is not served). */
public enum TlsProviderFactory {
    INSTANCE;

    @NonNull
    public TlsProvider create(@NonNull Context context, @NonNull ScheduledExecutorService executor) {
        return new TlsProvider();
    }
}

package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for the VPN SDK's tls provider (the SDK is not served): holds what it is given. */
public class TlsProvider {
    @NonNull
    public final Context context;
    @NonNull
    public final ScheduledExecutorService executor;

    public TlsProvider(@NonNull Context context, @NonNull ScheduledExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }
}

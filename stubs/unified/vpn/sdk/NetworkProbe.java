package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's network probe (the SDK is not served): holds what it is given. */
public class NetworkProbe {
    @NonNull
    public final Context context;
    @NonNull
    public final CredentialsStore store;
    @NonNull
    public final ProbeScheduler scheduler;

    public NetworkProbe(@NonNull Context context, @NonNull CredentialsStore store,
            @NonNull ProbeScheduler scheduler) {
        this.context = context;
        this.store = store;
        this.scheduler = scheduler;
    }
}

package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's network probe factory (the SDK is not served). */
public class DefaultNetworkProbeFactory {
    @NonNull
    public NetworkProbe create(@NonNull Context context, @NonNull CredentialsStore store,
                               @NonNull ProbeScheduler scheduler) {
        return new NetworkProbe();
    }
}

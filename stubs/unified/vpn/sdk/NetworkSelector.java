package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for the VPN SDK's network selector (the SDK is not served): keeps nothing it is given. */
public class NetworkSelector {
    public NetworkSelector(@NonNull ProbeInterval interval, @NonNull RemoteServiceClient client,
            @NonNull VpnApi vpnApi, @NonNull FastestStrategy fastestStrategy,
            @NonNull TestServersApi testServersApi, @NonNull SpeedStrategy speedStrategy,
            @NonNull ScheduledExecutorService executor) {
    }
}

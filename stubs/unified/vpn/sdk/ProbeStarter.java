package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's probe starter (the SDK is not served): keeps nothing it is given. */
public class ProbeStarter {
    public ProbeStarter(@NonNull NetworkSelector networkSelector, @NonNull EventBus eventBus,
            @NonNull TestServersApi testServersApi, @NonNull LeastLossStrategy leastLossStrategy) {
    }
}

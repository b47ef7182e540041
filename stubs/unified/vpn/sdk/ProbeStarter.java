package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's probe starter (the SDK is not served): holds what it is given. */
public class ProbeStarter {
    @NonNull
    public final NetworkSelector networkSelector;
    @NonNull
    public final EventBus eventBus;
    @NonNull
    public final TestServersApi testServersApi;
    @NonNull
    public final LeastLossStrategy leastLossStrategy;

    public ProbeStarter(@NonNull NetworkSelector networkSelector, @NonNull EventBus eventBus,
            @NonNull TestServersApi testServersApi, @NonNull LeastLossStrategy leastLossStrategy) {
        this.networkSelector = networkSelector;
        this.eventBus = eventBus;
        this.testServersApi = testServersApi;
        this.leastLossStrategy = leastLossStrategy;
    }
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's speed strategy (the SDK is not served): holds what it is given. */
public class SpeedStrategy {
    @NonNull
    public final LeastLossStrategy leastLossStrategy;

    public SpeedStrategy(@NonNull LeastLossStrategy leastLossStrategy) {
        this.leastLossStrategy = leastLossStrategy;
    }
}

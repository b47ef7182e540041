package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's speed strategy (the SDK is not served): keeps nothing it is given. */
public class SpeedStrategy {
    public SpeedStrategy(@NonNull LeastLossStrategy leastLossStrategy) {
    }
}

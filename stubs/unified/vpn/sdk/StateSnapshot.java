package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's state snapshot (the SDK is not served): holds what it is given. */
public class StateSnapshot {
    @NonNull
    public final VpnState state;

    public StateSnapshot(@NonNull VpnState state) {
        this.state = state;
    }
}

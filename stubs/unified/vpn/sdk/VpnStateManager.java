package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's state manager (the SDK is not served): holds its state source. */
public class VpnStateManager {
    @NonNull
    private final VpnStateSource stateSource;

    public VpnStateManager(@NonNull Context context, @NonNull LoopBackImpl loopBack,
                           @NonNull NetworkTypeProvider networkTypeProvider) {
        this.stateSource = new VpnStateSource();
    }

    @NonNull
    public VpnStateSource getStateSource() {
        return stateSource;
    }
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's vpn state source (the SDK is not served): holds what it is given. */
public class VpnStateSource {
    @NonNull
    public final LoopBackImpl loopBack;

    public VpnStateSource(@NonNull LoopBackImpl loopBack) {
        this.loopBack = loopBack;
    }
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's loop back impl (the SDK is not served): keeps nothing it is given. */
public class LoopBackImpl {
    public LoopBackImpl(@NonNull VpnFacade vpnFacade, @NonNull String mode,
            @NonNull ServiceCalls serviceCalls) {
    }
}

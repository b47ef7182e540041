package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's loop back impl (the SDK is not served): holds what it is given. */
public class LoopBackImpl {
    @NonNull
    public final VpnFacade vpnFacade;
    @NonNull
    public final String mode;
    @NonNull
    public final ServiceCalls serviceCalls;

    public LoopBackImpl(@NonNull VpnFacade vpnFacade, @NonNull String mode,
            @NonNull ServiceCalls serviceCalls) {
        this.vpnFacade = vpnFacade;
        this.mode = mode;
        this.serviceCalls = serviceCalls;
    }
}

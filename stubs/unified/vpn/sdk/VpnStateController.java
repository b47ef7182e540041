package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** Stand-in for the VPN SDK's vpn state controller (the SDK is not served): holds what it is given. */
public class VpnStateController {
    @NonNull
    public final VpnFacade vpnFacade;
    @NonNull
    public final Executor executor;
    @NonNull
    public final VpnDateProviderHelper dateProviderHelper;
    @NonNull
    public final ServiceCalls serviceCalls;

    public VpnStateController(@NonNull VpnFacade vpnFacade, @NonNull Executor executor,
            @NonNull VpnDateProviderHelper dateProviderHelper, @NonNull ServiceCalls serviceCalls) {
        this.vpnFacade = vpnFacade;
        this.executor = executor;
        this.dateProviderHelper = dateProviderHelper;
        this.serviceCalls = serviceCalls;
    }
}

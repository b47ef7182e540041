package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** Stand-in for the VPN SDK's vpn state controller (the SDK is not served): keeps nothing it is given. */
public class VpnStateController {
    public VpnStateController(@NonNull VpnFacade vpnFacade, @NonNull Executor executor,
            @NonNull VpnDateProviderHelper dateProviderHelper, @NonNull ServiceCalls serviceCalls) {
    }
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's vpn service config helper (the SDK is not served): keeps nothing it is given. */
public class VpnServiceConfigHelper {
    public VpnServiceConfigHelper(@NonNull DomainProvider domainProvider,
            @NonNull ConnectionProvider connectionProvider) {
    }
}

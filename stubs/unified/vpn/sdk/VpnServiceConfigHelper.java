package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's vpn service config helper (the SDK is not served): holds what it is given. */
public class VpnServiceConfigHelper {
    @NonNull
    public final DomainProvider domainProvider;
    @NonNull
    public final ConnectionProvider connectionProvider;

    public VpnServiceConfigHelper(@NonNull DomainProvider domainProvider,
            @NonNull ConnectionProvider connectionProvider) {
        this.domainProvider = domainProvider;
        this.connectionProvider = connectionProvider;
    }
}

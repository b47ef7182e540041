package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/** Stand-in for the VPN SDK's analytics transport (the SDK is not served): keeps nothing it is given. */
public class AnalyticsTransport {
    public AnalyticsTransport(@NonNull VpnApi vpnApi, @NonNull EventBus eventBus,
            @Nullable String tracker, @NonNull NetworkListener networkListener,
            @NonNull Executor executor) {
    }
}

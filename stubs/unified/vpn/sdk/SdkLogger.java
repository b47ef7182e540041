package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Stand-in for the VPN SDK's logger (the SDK is not served), which knows the backend once attached. */
public class SdkLogger extends Logger {
    @Nullable
    public static volatile VpnBackend backend;

    protected SdkLogger(@NonNull String tag) {
        super(tag);
    }

    @NonNull
    public static SdkLogger create(@NonNull String tag) {
        return new SdkLogger(tag);
    }

    public static void attach(@NonNull VpnBackend vpnBackend) {
        backend = vpnBackend;
    }
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's logger (the SDK is not served), over android.util.Log like {@link Logger}. */
public class SdkLogger extends Logger {
    protected SdkLogger(@NonNull String tag) {
        super(tag);
    }

    @NonNull
    public static SdkLogger create(@NonNull String tag) {
        return new SdkLogger(tag);
    }

    public static void attach(@NonNull VpnBackend vpnBackend) {
    }
}

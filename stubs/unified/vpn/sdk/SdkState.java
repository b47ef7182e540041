package unified.vpn.sdk;

import androidx.annotation.Nullable;

/** Stand-in for the VPN SDK's global state (the SDK is not served): the started manager. */
public final class SdkState {
    @Nullable
    public static volatile UnifiedVpnManager vpnManager;

    private SdkState() {
    }
}

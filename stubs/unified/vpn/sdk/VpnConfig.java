package unified.vpn.sdk;

import androidx.annotation.Nullable;

/** Stand-in for the VPN SDK's VPN settings (the SDK is not served): the spec of a custom backend, if any. */
public class VpnConfig {
    @Nullable
    public final g1.ClassSpec<VpnBackend> backend;

    public VpnConfig(@Nullable g1.ClassSpec<VpnBackend> backend) {
        this.backend = backend;
    }

    @Nullable
    public g1.ClassSpec<VpnBackend> getBackend() {
        return backend;
    }
}

package unified.vpn.sdk;

import androidx.annotation.Nullable;

/** Stand-in for the VPN SDK's settings (the SDK is not served): the specs of the parts it may swap. */
public class SdkConfig {
    @Nullable
    public final g1.ClassSpec<Transport> transport;
    @Nullable
    public final g1.ClassSpec<NetworkTypeProvider> networkType;
    @Nullable
    public final g1.ClassSpec<VpnEventHandler> eventHandler;

    public SdkConfig(@Nullable g1.ClassSpec<Transport> transport, @Nullable g1.ClassSpec<NetworkTypeProvider> networkType,
                     @Nullable g1.ClassSpec<VpnEventHandler> eventHandler) {
        this.transport = transport;
        this.networkType = networkType;
        this.eventHandler = eventHandler;
    }

    @Nullable
    public g1.ClassSpec<Transport> transportSpec() {
        return transport;
    }

    @Nullable
    public g1.ClassSpec<NetworkTypeProvider> networkTypeSpec() {
        return networkType;
    }

    @Nullable
    public g1.ClassSpec<VpnEventHandler> eventHandlerSpec() {
        return eventHandler;
    }
}

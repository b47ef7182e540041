package unified.vpn.sdk;

import androidx.annotation.Nullable;

/** Stand-in for the VPN SDK's settings (the SDK is not served): the specs of the parts it may swap. */
public class SdkConfig {
    @Nullable
    public final g1.c_2<Transport> transport;
    @Nullable
    public final g1.c_2<NetworkTypeProvider> networkType;
    @Nullable
    public final g1.c_2<VpnEventHandler> eventHandler;

    public SdkConfig(@Nullable g1.c_2<Transport> transport, @Nullable g1.c_2<NetworkTypeProvider> networkType,
                     @Nullable g1.c_2<VpnEventHandler> eventHandler) {
        this.transport = transport;
        this.networkType = networkType;
        this.eventHandler = eventHandler;
    }

    @Nullable
    public g1.c_2<Transport> transportSpec() {
        return transport;
    }

    @Nullable
    public g1.c_2<NetworkTypeProvider> networkTypeSpec() {
        return networkType;
    }

    @Nullable
    public g1.c_2<VpnEventHandler> eventHandlerSpec() {
        return eventHandler;
    }
}

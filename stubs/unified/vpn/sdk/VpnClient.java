package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Stand-in for the VPN SDK's client entry (not served). The first {@link #getInstance} starts the SDK: it runs
 * {@link SdkInitializer#initialize}, registers the services {@link UnifiedVpnManager} reads and sets
 * {@link SdkState#vpnManager}; later calls only change the client info. The transports, the
 * notification and the log level belong to the VPN service, which is not rebuilt.
 */
public class VpnClient {
    private static VpnClient client;

    @NonNull
    private volatile ClientInfo clientInfo;

    private VpnClient(@NonNull ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public static void setTransportConfigs(@NonNull List<TransportConfig> configs, @NonNull t3_2 mode) {
    }

    @NonNull
    public static synchronized VpnClient getInstance(@NonNull ClientInfo clientInfo, @NonNull ClientOptions options) {
        if (client != null) {
            client.clientInfo = clientInfo;
            return client;
        }
        Context context = applicationContext();
        SdkInitializer.initialize(context);
        SdkServices.register(context);
        SdkState.vpnManager = new UnifiedVpnManager(context);
        client = new VpnClient(clientInfo);
        return client;
    }

    public static void setNotificationConfig(@NonNull NotificationConfig config) {
    }

    public static void d(int level) {
    }

    @NonNull
    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    /** The SDK takes the application's context from the running process, as MainApp hands none. */
    @NonNull
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application context", e);
        }
    }
}

package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Stand-in for the VPN SDK's client entry (not served). The first {@link #x} starts the SDK: it runs
 * {@link SdkInitializer#initialize}, registers the services {@link UnifiedVpnManager} reads and sets
 * {@link SdkState#vpnManager}; later calls only change the client info. The transports, the
 * notification and the log level belong to the VPN service, which is not rebuilt.
 */
public class hr {
    private static hr client;

    @NonNull
    private volatile e3_2 clientInfo;

    private hr(@NonNull e3_2 clientInfo) {
        this.clientInfo = clientInfo;
    }

    public static void q(@NonNull List<mq> configs, @NonNull t3_2 mode) {
    }

    @NonNull
    public static synchronized hr x(@NonNull e3_2 clientInfo, @NonNull mr options) {
        if (client != null) {
            client.clientInfo = clientInfo;
            return client;
        }
        Context context = applicationContext();
        SdkInitializer.initialize(context);
        SdkServices.register(context);
        SdkState.vpnManager = new UnifiedVpnManager(context);
        client = new hr(clientInfo);
        return client;
    }

    public static void p(@NonNull om config) {
    }

    public static void d(int level) {
    }

    @NonNull
    public e3_2 getClientInfo() {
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

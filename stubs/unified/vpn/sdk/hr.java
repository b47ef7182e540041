package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the VPN SDK's client entry (not served). The first {@link #x} starts the SDK: it runs
 * {@link SdkInitializer#initialize}, registers the services {@link UnifiedVpnManager} reads and sets
 * {@link SdkState#vpnManager}; later calls only change the client info.
 */
public class hr {
    private static hr client;
    private static final List<mq> transports = new ArrayList<>();
    private static t3_2 transportMode;
    private static om notification;
    private static int logLevel;

    @NonNull
    private volatile e3_2 clientInfo;
    @NonNull
    private final mr options;

    private hr(@NonNull e3_2 clientInfo, @NonNull mr options) {
        this.clientInfo = clientInfo;
        this.options = options;
    }

    public static synchronized void q(@NonNull List<mq> configs, @NonNull t3_2 mode) {
        transports.clear();
        transports.addAll(configs);
        transportMode = mode;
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
        client = new hr(clientInfo, options);
        return client;
    }

    public static synchronized void p(@NonNull om config) {
        notification = config;
    }

    public static synchronized void d(int level) {
        logLevel = level;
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

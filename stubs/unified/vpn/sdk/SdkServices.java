package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

/**
 * Stand-in for the part of the VPN SDK's start-up (the SDK is not served) that registers the
 * services {@link UnifiedVpnManager}'s constructor reads. Runs after
 * {@link SdkInitializer#initialize}, which registers the {@link ServiceCalls} used here.
 */
public final class SdkServices {

    private SdkServices() {
    }

    public static void register(@NonNull Context context) {
        ServiceLocator locator = ServiceLocator.getInstance();
        Gson gson = new Gson();
        locator.register(Gson.class, gson);
        locator.register(PrefStore.class, new PrefStore(context));
        locator.register(EventBus.class, new EventBus());
        locator.register(VpnApi.class, new VpnApi(locator.get(ServiceCalls.class)));
        locator.register(ConnectionParser.class, new ConnectionParser(gson));
        locator.register(AnalyticsTracker.class, new AnalyticsTracker());
        locator.register(AnalyticsSource.class, new AnalyticsSource());
        locator.register(NetworkConfig.class, new NetworkConfig());
        locator.register(AnalyticsConfig.class, new AnalyticsConfig());
        locator.register(ProbeSchedulerFactory.class, new ProbeSchedulerFactory());
        locator.register(VpnConfig.class, new VpnConfig(null));
        locator.register(CredentialsRequestHandler.class, new CredentialsRequestHandler());
        locator.register(Scheduler.class, new Scheduler());
        locator.register(TestThreadsFactory.class, new TestThreadsFactory());
        locator.register(ConnectivityProvider.class, new NetworkConnectivityProvider(context));
    }
}

/*
 * Builds the SDK's VPN machinery in its constructor from services taken out of ServiceLocator.
 * These include the credentials source, listener dispatchers wired into the service client,
 * analytics transport and, if StartupChecks allows it, connection observing, port forwarding,
 * network probing and the VPN backend. The static helpers reach the instance through getInstance,
 * which reads SdkState.vpnManager and throws when it is unset, so that field must be set before
 * they are called. prepareConnection chains three async loads (account, server list and remote
 * config), each filling one shared ConnectionInfo.Builder on EXECUTOR, and then builds the result.
 */
package unified.vpn.sdk;

import android.content.Context;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import bolts.Task;
import okhttp3.ConnectionPool;

/**
 * Main entry point for working with VPN service.
 */
public class UnifiedVpnManager {

    @NonNull
    public static final SdkLogger LOG = SdkLogger.create("UnifiedSDK");
    /**
     * Single thread, so the apply steps of prepareConnection never touch the shared builder at the
     * same time.
     */
    @NonNull
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Delivers callbacks and events on the UI thread executor.
     */
    @NonNull
    public static final ResultScheduler ASYNC_SCHEDULER = new ResultScheduler(Task.UI_THREAD_EXECUTOR);


    @NonNull
    public final Context context;
    @NonNull
    public final VpnBackend vpnBackend;
    @NonNull
    public final EventBus eventBus;
    @NonNull
    public final SwitchableCredentialsSource credentialsSource;
    @NonNull
    public final VpnApi vpnApi;
    @NonNull
    public final ServiceCalls serviceHub;
    /**
     * Copy-on-write lets the dispatchers iterate these lists while listeners are added or removed
     * on other threads.
     */
    @NonNull
    public final List<SessionListener> sessionListeners = new CopyOnWriteArrayList<>();
    @NonNull
    public final List<ConnectionListener2> connectionListeners = new CopyOnWriteArrayList<>();
    @NonNull
    public final List<StatusListener> statusListeners = new CopyOnWriteArrayList<>();
    public final Gson configStore;

    public UnifiedVpnManager(@NonNull Context context) {
        this.context = context;
        PrefStore prefStore = ServiceLocator.getInstance().get(PrefStore.class);
        this.vpnApi = ServiceLocator.getInstance().get(VpnApi.class);
        this.serviceHub = ServiceLocator.getInstance().get(ServiceCalls.class);
        eventBus = ServiceLocator.getInstance().get(EventBus.class);
        configStore = ServiceLocator.getInstance().get(Gson.class);
        ConnectionParser connectionParser = ServiceLocator.getInstance().get(ConnectionParser.class);

        AnalyticsTracker analytics = ServiceLocator.getInstance().get(AnalyticsTracker.class);
        AnalyticsSource analyticsSource = ServiceLocator.getInstance().get(AnalyticsSource.class);

        // The refresher must exist before the credentials source, which takes it as a dependency.
        RequestProvider sessionRefresher = createSessionRefresher(context, prefStore, configStore);
        credentialsSource = new SwitchableCredentialsSource(configStore, prefStore, vpnApi, connectionParser, analytics, analyticsSource, sessionRefresher);
        CredentialsContentProvider.setSource(credentialsSource);
        // Each dispatcher holds the live list rather than a copy, so listeners added after
        // construction still receive events.
        serviceHub.client.setSessionListener(
                new SessionListenerDispatcher(
                        sessionListeners,
                        eventBus,
                        LOG,
                        ASYNC_SCHEDULER
                )
        );

        serviceHub.client.setConnectionListener(
                new ConnectionListenerDispatcher(
                        connectionListeners,
                        LOG,
                        ASYNC_SCHEDULER
                )
        );
        serviceHub.client.setStatusListener(
                new StatusListenerDispatcher(
                        statusListeners,
                        LOG,
                        ASYNC_SCHEDULER
                )
        );

        NetworkConfig networkConfig = ServiceLocator.getInstance().get(NetworkConfig.class);
        AnalyticsConfig analyticsConfig = ServiceLocator.getInstance().get(AnalyticsConfig.class);
        NetworkListener networkListener = new NetworkListener(context);
        AnalyticsTransport analyticsTransport = new AnalyticsTransport(vpnApi, eventBus,
                analyticsConfig.getDefault(),
                networkListener,
                Executors.newSingleThreadExecutor());
        // Sets the analytics transport on a global hub, so a later construction replaces it.
        TrackerHub.INSTANCE.setTransport(analyticsTransport);
        if (StartupChecks.shouldStartServices(context)) {
            createSessionRefresher(context, prefStore, configStore);
            startConnectionObserver(context, networkConfig);
            // The manager is created but not stored; it gets prepareConnection as a method
            // reference to build connection info when it needs it.
            new PortForwardManager(vpnApi, networkListener, new TimeProvider(),
                    analyticsConfig.get("internal"),
                    new PrefsStateStore(prefStore), configStore, eventBus, this::prepareConnection,
                    Executors.newSingleThreadScheduledExecutor()
            );
        }
        if (StartupChecks.shouldStartProbing(context)) {
            HttpClientSettings networkConfigProvider = new HttpClientSettings.Builder()
                    .build();
            // OkHttp keeps no idle connections with this pool, so each probe request opens a fresh
            // connection instead of reusing one.
            networkConfigProvider.setPool(new ConnectionPool(0, 1L, TimeUnit.NANOSECONDS));
            LeastLossStrategy leastLossStrategy = new LeastLossStrategy(networkConfigProvider);
            SpeedStrategy speedStrategy = new SpeedStrategy(leastLossStrategy);
            ProbeSchedulerFactory probeSchedulerFactory = ServiceLocator.getInstance().get(ProbeSchedulerFactory.class);
            // Adapts the service calls to the probing API: loadConfig forwards to getConfig, and
            // loadServer turns the server-list credentials into a TestServer.
            TestServersApi testServersApi = new TestServersApi() {

                // Returns null when the server list gave no credentials. Otherwise it takes host,
                // name and transport from the parsed connection details, the country from
                // readCountry, and puts the probe_user extra under the key user.
                private TestServer toTestServer(Task task) throws Exception {
                    Credentials credentials = (Credentials) task.getResult();
                    if (credentials != null) {
                        ConnectionParser connectionParser = new ConnectionParser(SwitchableCredentialsSource.getConfigStore());
                        Bundle extras = credentials.extras;
                        ConnectionDetails connectionInfo = connectionParser.parseConnectionInfo(extras);
                        String countryInfo = readCountry(connectionParser, extras);
                        Map<String, String> info = new HashMap<>();
                        info.put("user", (String) connectionInfo.getCredentials().getExtras().get("probe_user"));

                        return new TestServer(
                                connectionInfo.getCredentials().getHost(),
                                connectionInfo.getCredentials().getName(),
                                countryInfo,
                                connectionInfo.getTransport().getName(),
                                info
                        );
                    }

                    return null;
                }

                @Override
                @NonNull
                public Task<RemoteConfig> loadConfig() {
                    return serviceHub.getConfig();
                }

                @Override
                @NonNull
                public Task<TestServer> loadServer() {
                    return serviceHub.getServerList()
                            .continueWith(task -> toTestServer(task));
                }
            };
            // Declines to protect any socket or descriptor; both methods report false.
            CredentialsStore credentialsStore = new CredentialsStore() {
                @Override
                public boolean protectSocket(int socket) {
                    return false;
                }

                @Override
                public boolean protectDescriptor(@NonNull ParcelFileDescriptor parcelFileDescriptor) {
                    return false;
                }
            };

            FastestStrategy fastestStrategy = new FastestStrategy(
                    new LatencyProbe(networkConfigProvider), new DefaultNetworkProbeFactory().create(
                    context, credentialsStore, probeSchedulerFactory
                            .create(Executors.newSingleThreadScheduledExecutor())),
                    testServersApi);
            // The second ProbeInterval argument is two minutes converted to seconds, which is 120.
            NetworkSelector networkSelector =
                    new NetworkSelector(
                            new ProbeInterval(
                                    30L,
                                    TimeUnit.MINUTES.toSeconds(2L)),
                            serviceHub.client,
                            vpnApi,
                            fastestStrategy,
                            testServersApi,
                            speedStrategy,
                            Executors.newSingleThreadScheduledExecutor());

            // Created for its constructor's effect and not stored.
            new ProbeStarter(networkSelector, eventBus, testServersApi, leastLossStrategy);
        }
        // The backend is created last, after every other component is set up.
        vpnBackend = createBackend(
                ServiceLocator.getInstance().get(VpnConfig.class),
                configStore,
                prefStore
        );

        SdkLogger.attach(vpnBackend);
    }

    @NonNull
    public final String readCountry(@NonNull ConnectionParser connectionParser, @NonNull Bundle extras) {
        String country = "";
        VpnProfile profile = connectionParser.parseProfile(extras);

        if (profile != null) {
            // the last server that has a country wins
            for (CredentialsServer server : profile.getServers()) {
                if (server.getCountry() != null) {
                    country = server.getCountry();
                }
            }
        }
        return country;
    }

    /**
     * Connect to <b>VPN</b> service.
     *
     * @param strategy   start strategy
     * @param appConfig  {@link AppConfig}
     * @param adsContext {@link ConnectionExtras}
     */
    public void connect(
            @NonNull
            String strategy,
            @NonNull
            AppConfig appConfig,
            @NonNull
            ConnectionExtras adsContext
    ) {
        // Goes through getInstance rather than this, so it acts on the registered instance.
        UnifiedVpnManager.getInstance().vpnApi.connect(strategy, appConfig, adsContext);
    }

    /**
     * Disconnect from <b>VPN</b> service.
     *
     * @param reason disconnect reason
     */
    public void disconnectFrom(
            @NonNull
            String reason
    ) {
        // Like connect, this acts on the registered instance and not on this object.
        UnifiedVpnManager.getInstance().vpnApi.disconnect(reason);
    }

    /**
     * Prepares connection info asynchronously and passes it to the callback.
     *
     * @param connectionResultProvider receives the prepared {@link ConnectionInfo}.
     */
    public void connectAsync(
            @NonNull Callback<ConnectionInfo> connectionResultProvider
    ) {
        // The prepared info, or the failure, reaches the callback on the UI thread through
        // ASYNC_SCHEDULER.
        prepareConnection()
                .continueWith(CallbackAdapter.wrap(connectionResultProvider), ASYNC_SCHEDULER);
    }

    @SuppressWarnings("WeakerAccess")
    @NonNull
    public static String getCountryOf(
            @NonNull UnifiedVpnManager unifiedVpnManager,
            @NonNull ConnectionParser connectionParser,
            @NonNull Bundle extras
    ) {
        return unifiedVpnManager.readCountry(connectionParser, extras);
    }

    public static void submitProfiles(
            @NonNull List<ProfileItem> profiles,
            CredentialsCallback callback
    ) {
        // completeOnResult does not look at the task, so the callback completes whether the
        // submission succeeded or failed.
        UnifiedVpnManager.getInstance().vpnApi.submitProfiles(profiles)
                .continueWith(deferred -> completeOnResult(callback, deferred), ASYNC_SCHEDULER);
    }

    public static void submitConnectRequest(@NonNull ConnectRequest request) {
        // The RequestSubmittedEvent is posted once the request task ends, whatever its outcome.
        UnifiedVpnManager.getInstance().vpnApi.submitConnectRequest(request)
                .continueWith(UnifiedVpnManager::publishRequestSubmittedEvent);
    }

    public static void dispatchEvent(
            @NonNull ConnectionExtras.Event event
    ) {
        ASYNC_SCHEDULER.schedule(SdkInitializer.createTask(event));
    }

    public static void subscribeStatus(
            @NonNull g1.ClassSpec<? extends StatusSource> subscription
    ) {
        // An EmptyParcelable is posted as a signal once the subscription task ends, whatever its
        // outcome.
        UnifiedVpnManager.getInstance().vpnApi.subscribeStatus(subscription)
                .continueWith(UnifiedVpnManager::publishEmptyEvent);
    }

    public static void setBypassEnabled(boolean enabled) {
        UnifiedVpnManager.getInstance().vpnApi.setBypassEnabled(enabled);
    }

    public static void setStatusCode(int code) {
        UnifiedVpnManager.getInstance().vpnBackend.setStatusCode(code);
    }

    public static void setListener(
            @NonNull g1.ClassSpec<? extends DefaultVpnBackend.Listener> advancedSettings
    ) {
        // Applies only when the backend is a DefaultVpnBackend; with a custom backend the call
        // does nothing.
        if (UnifiedVpnManager.getInstance().vpnBackend instanceof DefaultVpnBackend) {
            ((DefaultVpnBackend) UnifiedVpnManager.getInstance().vpnBackend).setListener(advancedSettings);
        }
    }

    public static void setServiceEnabled(boolean enabled) {
        UnifiedVpnManager.getInstance().vpnApi.setServiceEnabled(enabled);
    }

    public static Object publishEmptyEvent(Task deferred) throws Exception {
        UnifiedVpnManager.getInstance().eventBus.post(new EmptyParcelable());
        return null;
    }

    public static Object publishRequestSubmittedEvent(Task deferred) throws Exception {
        UnifiedVpnManager.getInstance().eventBus.post(new RequestSubmittedEvent());
        return null;
    }

    public static Object completeOnResult(CredentialsCallback callback, Task deferred) throws Exception {
        callback.complete();
        return null;
    }

    @NonNull
    public static synchronized UnifiedVpnManager getInstance() {
        // Throws NullPointerException when SdkState.vpnManager has not been set yet.
        return Preconditions.checkNotNull(SdkState.vpnManager);
    }

    @NonNull
    public static Context getAppContext() {
        return Preconditions.checkNotNull(UnifiedVpnManager.getInstance().context);
    }

    @NonNull
    public Task<ConnectionInfo> prepareConnection() {
        // The stages run in a fixed order: account, then server list, then remote config, with
        // each passing the same builder on as its task result. A failed service call leaves that
        // stage's fields unset and the chain goes on. An exception inside a stage faults its task,
        // the next stage then sees a null result and its checkNotNull throws, so the final task
        // fails.
        return Task.forResult(new ConnectionInfo.Builder())
                .continueWithTask(this::loadTrafficInfo)
                .continueWithTask(this::loadConnectionInfo)
                .continueWithTask(this::loadNetworkStatus)
                .continueWith(UnifiedVpnManager::unwrapInfo);
    }

    private Task loadNetworkStatus(Task deferred) throws Exception {
        ConnectionInfo.Builder builder = Preconditions.checkNotNull((ConnectionInfo.Builder) deferred.getResult());
        return withNetworkStatus(builder);
    }

    private Task loadTrafficInfo(Task deferred) throws Exception {
        ConnectionInfo.Builder builder = Preconditions.checkNotNull((ConnectionInfo.Builder) deferred.getResult());
        return withTrafficInfo(builder);
    }

    private Task loadConnectionInfo(Task deferred) throws Exception {
        return withConnectionInfo(Preconditions.checkNotNull((ConnectionInfo.Builder) deferred.getResult()));
    }

    /**
     * Builds the final ConnectionInfo from the builder left by the last stage.
     */
    public static ConnectionInfo unwrapInfo(Task deferred) throws Exception {
        return Preconditions.checkNotNull((ConnectionInfo.Builder) deferred.getResult()).build();
    }


    /**
     * Fetches the remote config and applies it on EXECUTOR.
     */
    public final Task<ConnectionInfo.Builder> withNetworkStatus(@NonNull ConnectionInfo.Builder info) {
        return serviceHub
                .getConfig()
                .continueWith(networkStatus -> UnifiedVpnManager.applyNetworkStatus(info, networkStatus), EXECUTOR);
    }

    public static ConnectionInfo.Builder applyNetworkStatus(
            ConnectionInfo.Builder info,
            Task networkStatus
    ) throws Exception {
        // A failed or cancelled fetch yields a null result, which leaves the builder unchanged.
        RemoteConfig result = (RemoteConfig) networkStatus.getResult();

        if (result != null) {
            info.setRemoteConfig(result);
        }

        return info;
    }

    public final Task<ConnectionInfo.Builder> withConnectionInfo(@NonNull ConnectionInfo.Builder info) {
        return serviceHub
                .getServerList()
                .continueWith(connectResult -> applyConnectionInfo(info, connectResult), EXECUTOR);
    }

    private ConnectionInfo.Builder applyConnectionInfo(
            ConnectionInfo.Builder info,
            Task connectResult
    ) throws Exception {
        // Parses with this instance's Gson store.
        ConnectionParser connectionParser = new ConnectionParser(configStore);
        Credentials credentials = (Credentials) connectResult.getResult();
        // With no credentials, the builder gets empty session credentials, empty config and name,
        // and a null profile; app config and settings stay unset.
        if (credentials != null) {
            Bundle extras = credentials.extras;
            ConnectionDetails connectionInfo = connectionParser.parseConnectionInfo(extras);
            VpnProfile profile = connectionParser.parseProfile(extras);
            AppConfig appConfig = connectionParser.parseAppConfig(extras);

            info
                    .setCredentials(connectionInfo.getCredentials())
                    .setConfig(credentials.config)
                    .setAppConfig(appConfig)
                    .setAppSettings(appConfig.getSettings())
                    .setName(connectionInfo.getCredentials().getName())
                    .setProfile(profile);
        } else {
            info
                    .setCredentials(SessionCredentials.empty())
                    .setConfig("")
                    .setName("")
                    .setProfile(null);
        }
        return info;
    }

    /**
     * Fetches account info and applies it on EXECUTOR.
     */
    public final Task<ConnectionInfo.Builder> withTrafficInfo(@NonNull ConnectionInfo.Builder info) {
        return serviceHub
                .getAccount()
                .continueWith(accountInfo -> applyTrafficStatus(info, accountInfo), EXECUTOR);
    }

    public static ConnectionInfo.Builder applyTrafficStatus(
            ConnectionInfo.Builder info,
            Task accountInfo
    ) throws Exception {
        // A null result, as from a failed fetch, leaves the account unset.
        AccountInfo result = (AccountInfo) accountInfo.getResult();
        if (result != null) {
            info.setAccount(result);
        }

        return info;
    }

    /**
     * The transport layer and the observer each get their own single-thread executor; the observer
     * is not stored.
     */
    public final void startConnectionObserver(@NonNull Context context, @NonNull NetworkConfig networkConfig) {
        TestThreadsFactory testThreadsFactory = ServiceLocator.getInstance().get(TestThreadsFactory.class);
        ConnectivityProvider connectivityProvider = ServiceLocator.getInstance().get(ConnectivityProvider.class);
        TransportLayer transportLayer =
                new TransportLayer(
                        testThreadsFactory,
                        connectivityProvider,
                        eventBus,
                        vpnApi,
                        Executors.newSingleThreadExecutor()
                );

        new ConnectionObserver(
                context,
                transportLayer,
                eventBus,
                vpnApi,
                networkConfig,
                Executors.newSingleThreadExecutor()
        );
    }

    @NonNull
    public final VpnBackend createBackend(
            @NonNull
            VpnConfig config,
            @NonNull
            Gson configStore,
            @NonNull
            PrefStore prefStore
    ) {
        // A backend resolved from the configured backend setting takes priority; DefaultVpnBackend
        // is used only when that lookup returns null.
        VpnBackend customBackend = SdkInitializer.resolve(
                config.getBackend()
        );
        if (customBackend != null) {
            return customBackend;
        }
        return new DefaultVpnBackend(configStore, prefStore);
    }

    @NonNull
    public final RequestProvider createSessionRefresher(
            @NonNull
            Context context,
            @NonNull
            PrefStore prefStore,
            @NonNull
            Gson configStore
    ) {
        // Each call builds a new RequestProvider and RequestFactory, each with its own
        // single-thread executor.
        CredentialsRequestHandler credentialsRequestHandler = ServiceLocator.getInstance().get(CredentialsRequestHandler.class);
        Scheduler scheduler = ServiceLocator.getInstance().get(Scheduler.class);

        return new RequestProvider(
                configStore,
                credentialsRequestHandler,
                prefStore,
                vpnApi,
                new RequestFactory(
                        prefStore,
                        new ProviderConfig(),
                        scheduler,
                        eventBus,
                        Executors.newSingleThreadExecutor()
                ),
                Executors.newSingleThreadExecutor()

        );
    }
}

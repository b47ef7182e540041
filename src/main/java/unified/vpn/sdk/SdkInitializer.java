/*
 * Builds the SDK's object graph once from a loaded SdkConfig and registers each piece in the
 * ServiceLocator singleton, where other code looks them up by class. The order of steps matters
 * because later objects take earlier ones as constructor arguments: credentials source, telemetry
 * holder, transport, VpnFacade and ServiceCalls are each shared by several components. The
 * transport, network type provider and event handler can come from class specs in the config
 * through resolve, with built-in objects passed to registerOrDefault. The static helpers map
 * thread types to executors and wrap event delivery in a Runnable.
 */
package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import bolts.Task;

public class SdkInitializer {
    public static void initialize(@NonNull Context context) {
        final Transport transport;
        final TransportTag tag;
        final FlagsProvider flagsProvider;
        final TlsProvider tlsProvider;
        final TelemetryDataHolder telemetryDataHolder = new TelemetryDataHolder(context);
        final Credentials.Source credentialsSource = SwitchableCredentialsSource.create();
        final ConfigLoader configManager = new ConfigLoader(
                telemetryDataHolder,
                credentialsSource
        );
        // Loaded first, because the transport and all the resolved specs are read from it.
        final SdkConfig config = configManager.load();
        // createTransport registers the Transport itself, so there is no separate register call
        // for it below.
        transport = createTransport(context, config);

        ServiceLocator.getInstance().register(SdkConfig.class, config);
        ServiceLocator.getInstance().register(ComponentFactory.class, new DefaultComponentFactory());

        // Null when the config has no spec or creating the instance fails, in which case
        // NetworkTypeProvider.DEFAULT is the value passed as default.
        NetworkTypeProvider networkTypeProvider = resolve(config.networkTypeSpec());
        ServiceLocator.getInstance().registerOrDefault(NetworkTypeProvider.class, networkTypeProvider, NetworkTypeProvider.DEFAULT);

        tag = new TransportTag(transport);
        ServiceLocator.getInstance().register(TransportTag.class, tag);
        ServiceLocator.getInstance().register(Credentials.Source.class, credentialsSource);

        flagsProvider = new FlagsProvider(context);
        ServiceLocator.getInstance().register(FlagsProvider.class, flagsProvider);

        VpnFacade vpnFacadeImpl = new VpnFacade(Executors.newSingleThreadExecutor(), telemetryDataHolder);
        StateStorageHolder stateStorageHolder = new StateStorageHolder(transport);
        ServiceLocator.getInstance().register(StateStorageHolder.class, stateStorageHolder);

        VpnEventHandler vpnEventHandler = resolve(config.eventHandlerSpec());
        // Built on every call, even when a custom handler was resolved from the config.
        DefaultVpnEventHandler vpnPolicyImpl = new DefaultVpnEventHandler(stateStorageHolder, credentialsSource, tag, telemetryDataHolder, vpnFacadeImpl);
        ServiceLocator.getInstance().registerOrDefault(VpnEventHandler.class, vpnEventHandler, vpnPolicyImpl);

        LoopBack loopBack = new LoopBack(Executors.newSingleThreadExecutor());
        ServiceLocator.getInstance().register(LoopBack.class, loopBack);

        // Calls to the remote service use BACKGROUND thread mode. The same ServiceCalls object
        // also feeds VpnStateController and LoopBackImpl.
        ServiceCalls state = new ServiceCalls(new RemoteServiceClient.Builder(context).threadMode(RemoteServiceClient.Builder.ThreadMode.BACKGROUND).build());
        ServiceLocator.getInstance().register(ServiceCalls.class, state);
        ServiceLocator.getInstance().register(VpnFacade.class, vpnFacadeImpl);

        ServiceLocator.getInstance().register(TelemetryDataHolder.class, telemetryDataHolder);
        ServiceLocator.getInstance().register(TelemetryObserver.class, new TelemetryObserver(telemetryDataHolder));

        final TlsProviderFactory tlsProviderFactory = TlsProviderFactory.INSTANCE;
        // The TLS provider gets its own scheduled thread, separate from the facade and loop back
        // executors.
        final ScheduledExecutorService tlsExecutor = Executors.newSingleThreadScheduledExecutor();
        tlsProvider = tlsProviderFactory.create(context, tlsExecutor);
        ServiceLocator.getInstance().register(TlsProvider.class, tlsProvider);

        // The list order is kept when building the composite: the credentials-based provider comes
        // first, the stored one second.
        final List<ConnectionProvider> list = new ArrayList<>();
        list.add(new CredentialsConnectionProvider(credentialsSource, transport));
        list.add(new StoredConnectionProvider(telemetryDataHolder, transport));
        CompositeConnectionProvider connectionProvider = new CompositeConnectionProvider(list);

        // Needs both the flags provider and the TLS provider, so it must come after both are
        // created.
        final DomainProvider domainProvider = DomainProvider.create(context, flagsProvider, tlsProvider);
        VpnServiceConfigHelper vpnServiceConfigHelper = new VpnServiceConfigHelper(domainProvider, connectionProvider);
        ServiceLocator.getInstance().register(VpnServiceConfigHelper.class, vpnServiceConfigHelper);

        PurchaseHandler purchaseHandler = new PurchaseHandler(credentialsSource);
        ServiceLocator.getInstance().register(PurchaseHandler.class, purchaseHandler);
        ServiceLocator.getInstance().register(TransportFallbackHandler.class,
                new TransportFallbackHandler(purchaseHandler));
        ServiceLocator.getInstance().register(CaptivePortalReconnectionHandler.class,
                new CaptivePortalReconnectionHandler(3));
        ServiceLocator.getInstance().register(SdkConfigRotatorExceptionHandler.class,
                new SdkConfigRotatorExceptionHandler(3));

        final NetworkProxySettingsProvider networkProxySettingsProvider = new NetworkProxySettingsProvider(context, new ConnectivityObserver(context), tlsProviderFactory);
        ServiceLocator.getInstance().register(NetworkProxySettingsProvider.class, networkProxySettingsProvider);
         RemoteTimeZoneProvider remoteTimeZoneProvider = new RemoteTimeZoneProvider(transport);
         LocalTimeZoneProvider localTimeZoneProvider = new LocalTimeZoneProvider(context, remoteTimeZoneProvider);
        VpnDateProviderHelper vpnDateProviderHelper = new VpnDateProviderHelper(context, networkProxySettingsProvider);
        ServiceLocator.getInstance().register(VpnDateProviderHelper.class, vpnDateProviderHelper);

        ServiceLocator.getInstance().register(LocalTimeZoneProvider.class, localTimeZoneProvider);

        ServiceLocator.getInstance().register(VpnStateController.class, new VpnStateController(
                vpnFacadeImpl,
                Executors.newSingleThreadExecutor(),
                vpnDateProviderHelper,
                state
        ));

        // Uses bind rather than register, unlike the other entries.
        ServiceLocator.getInstance().bind(ConnectionManager.class, new DefaultConnectionManager(
                context,
                vpnFacadeImpl,
                credentialsSource,
                transport,
                flagsProvider
        ));

        final VpnServiceConnectionProvider vpnServiceConnectionProvider = new VpnServiceConnectionProvider(context);
        VpnServiceProvider vpnServiceProvider = new VpnServiceProvider(context, vpnServiceConnectionProvider);
        ServiceLocator.getInstance().register(VpnServiceConnectionProvider.class, vpnServiceConnectionProvider);
        ServiceLocator.getInstance().register(VpnServiceProvider.class, vpnServiceProvider);

        LoopBackImpl loopBackImpl = new LoopBackImpl(vpnFacadeImpl, "raw", state);
        VpnStateManager vpnStateManager = new VpnStateManager(context, loopBackImpl, NetworkTypeProvider.DEFAULT);
        ServiceLocator.getInstance().register(VpnStateSource.class, vpnStateManager.getStateSource());
    }

    /**
     * Returns the executor matching the given thread type.
     *
     * @param threadType target thread for calls
     * @return executor
     */
    @NonNull
    public static Executor getExecutor(@NonNull CallThreading.ThreadType threadType) {
        // BINDER gets a new BinderExecutor on each call. BACKGROUND maps to
        // Task.BACKGROUND_EXECUTOR and every other type to Task.UI_THREAD_EXECUTOR.
        switch (threadType) {
            case BINDER:
                return new BinderExecutor();
            case BACKGROUND:
                return Task.BACKGROUND_EXECUTOR;
            default:
                return Task.UI_THREAD_EXECUTOR;
        }
    }

    /**
     * Creates transport and assign to global locator.
     *
     * @param context application context
     * @param config  config
     * @return {@link Transport} instance
     */
    @NonNull
    public static Transport createTransport(@NonNull final Context context, @NonNull final SdkConfig config) {
        // The logger is created on every call, whether or not the config's transport spec
        // resolves.
        TransportLogger transportLogger = new TransportLogger(context);
        return ServiceLocator.getInstance().registerOrDefault(Transport.class,
                resolve(config.transportSpec()),
                transportLogger);
    }

    /** The task that hands the event to the VPN service through {@link ServiceCalls#notifyEvent}. */
    @NonNull
    public static Runnable createTask(@NonNull ConnectionExtras.Event event) {
        // ServiceCalls is looked up when the task runs, not when it is created, so it must run
        // after initialize has registered it. The returned Task is discarded.
        return () -> ServiceLocator.getInstance().get(ServiceCalls.class)
                .notifyEvent(event.token, event.name, event.params);
    }

    /**
     * Returns null both for a null spec and for any Throwable during creation, so callers cannot
     * tell a missing spec from a failed one.
     */
    @Nullable
    public static <T> T resolve(@Nullable g1.ClassSpec<T> provider) {
        if (provider == null) {
            return null;
        }

        try {
            return g1.InstanceFactory.getInstance().create(provider);
        } catch (Throwable t) {
            // ignore.
        }

        return null;
    }
}

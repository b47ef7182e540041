package unified.vpn.sdk;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

/**
 * Stand-in for the VPN SDK's credentials source (the SDK and its backend are not served): every
 * instance answers through the one source last switched to; with none, loading fails with
 * {@link NoCredsSourceException}. Keeps the config store of the manager that made it.
 */
public class SwitchableCredentialsSource implements Credentials.Source {
    @NonNull
    private static volatile Gson configStore = new Gson();
    @Nullable
    private static volatile Credentials.Source current;

    @Nullable
    public final PrefStore prefStore;
    @Nullable
    public final VpnApi vpnApi;
    @Nullable
    public final ConnectionParser connectionParser;
    @Nullable
    public final RequestProvider requestProvider;

    public SwitchableCredentialsSource(@NonNull Gson configStore, @NonNull PrefStore prefStore,
                                       @NonNull VpnApi vpnApi, @NonNull ConnectionParser connectionParser,
                                       @NonNull AnalyticsTracker analytics, @NonNull AnalyticsSource analyticsSource,
                                       @NonNull RequestProvider requestProvider) {
        SwitchableCredentialsSource.configStore = configStore;
        this.prefStore = prefStore;
        this.vpnApi = vpnApi;
        this.connectionParser = connectionParser;
        this.requestProvider = requestProvider;
    }

    private SwitchableCredentialsSource() {
        prefStore = null;
        vpnApi = null;
        connectionParser = null;
        requestProvider = null;
    }

    @NonNull
    public static SwitchableCredentialsSource create() {
        return new SwitchableCredentialsSource();
    }

    @NonNull
    public static Gson getConfigStore() {
        return configStore;
    }

    /** Sets the source every instance answers through; null leaves none. */
    public static void switchTo(@Nullable Credentials.Source source) {
        current = source;
    }

    @NonNull
    @Override
    public CredentialsResponse load(@NonNull Bundle params, boolean force) throws Exception {
        Credentials.Source source = current;
        if (source == null) {
            throw NoCredsSourceException.returnEmpty();
        }
        return source.load(params, force);
    }

    @Override
    public void preload(@NonNull Bundle params) {
        Credentials.Source source = current;
        if (source != null) {
            source.preload(params);
        }
    }

    @Override
    public void cancel() {
        Credentials.Source source = current;
        if (source != null) {
            source.cancel();
        }
    }

    @NonNull
    @Override
    public Bundle reportingParams(@NonNull Bundle params) {
        Credentials.Source source = current;
        return source == null ? new Bundle() : source.reportingParams(params);
    }
}

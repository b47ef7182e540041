package unified.vpn.sdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

/**
 * Stand-in for the VPN SDK's credentials source (the SDK and its backend are not served): with no
 * backend to ask, loading fails with {@link NoCredsSourceException}. Keeps the config store of the
 * manager that made it.
 */
public class SwitchableCredentialsSource implements Credentials.Source {
    @NonNull
    private static volatile Gson configStore = new Gson();

    public SwitchableCredentialsSource(@NonNull Gson configStore, @NonNull PrefStore prefStore,
                                       @NonNull VpnApi vpnApi, @NonNull ConnectionParser connectionParser,
                                       @NonNull AnalyticsTracker analytics, @NonNull AnalyticsSource analyticsSource,
                                       @NonNull RequestProvider requestProvider) {
        SwitchableCredentialsSource.configStore = configStore;
    }

    private SwitchableCredentialsSource() {
    }

    @NonNull
    public static SwitchableCredentialsSource create() {
        return new SwitchableCredentialsSource();
    }

    @NonNull
    public static Gson getConfigStore() {
        return configStore;
    }

    @NonNull
    @Override
    public CredentialsResponse load(@NonNull Bundle params, boolean force) throws Exception {
        throw NoCredsSourceException.returnEmpty();
    }

    @Override
    public void preload(@NonNull Bundle params) {
    }

    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public Bundle reportingParams(@NonNull Bundle params) {
        return new Bundle();
    }
}

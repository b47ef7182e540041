package unified.vpn.sdk;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.concurrent.Executor;

/** Stand-in for the VPN SDK's request provider (the SDK is not served): holds what it is given. */
public class RequestProvider {
    @NonNull
    public final Gson configStore;
    @NonNull
    public final CredentialsRequestHandler requestHandler;
    @NonNull
    public final PrefStore prefStore;
    @NonNull
    public final VpnApi vpnApi;
    @NonNull
    public final RequestFactory requestFactory;
    @NonNull
    public final Executor executor;

    public RequestProvider(@NonNull Gson configStore,
            @NonNull CredentialsRequestHandler requestHandler, @NonNull PrefStore prefStore,
            @NonNull VpnApi vpnApi, @NonNull RequestFactory requestFactory,
            @NonNull Executor executor) {
        this.configStore = configStore;
        this.requestHandler = requestHandler;
        this.prefStore = prefStore;
        this.vpnApi = vpnApi;
        this.requestFactory = requestFactory;
        this.executor = executor;
    }
}

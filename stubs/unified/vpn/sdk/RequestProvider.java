package unified.vpn.sdk;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.concurrent.Executor;

/** Stand-in for the VPN SDK's request provider (the SDK is not served): keeps nothing it is given. */
public class RequestProvider {
    public RequestProvider(@NonNull Gson configStore,
            @NonNull CredentialsRequestHandler requestHandler, @NonNull PrefStore prefStore,
            @NonNull VpnApi vpnApi, @NonNull RequestFactory requestFactory,
            @NonNull Executor executor) {
    }
}

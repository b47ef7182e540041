package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** Stand-in for the VPN SDK's API request (the SDK and its backend are not served): its URL. */
public class ApiRequest {
    @NonNull
    public final RequestUrl url;

    public ApiRequest(@NonNull RequestUrl url, @NonNull ProviderConfig providerConfig,
                      @NonNull Executor executor, @NonNull Scheduler scheduler) {
        this.url = url;
    }
}

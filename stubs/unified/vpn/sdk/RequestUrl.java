package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Stand-in for the VPN SDK's request URL (the SDK is not served): one endpoint under a base URL. */
public class RequestUrl {
    @NonNull
    public final String baseUrl;
    @NonNull
    public final String endpoint;

    public RequestUrl(@NonNull PrefStore prefs, @NonNull String baseUrl, @NonNull String endpoint,
                      @Nullable EventBus eventBus) {
        this.baseUrl = baseUrl;
        this.endpoint = endpoint;
    }

    public RequestUrl(@NonNull PrefStore prefs, @NonNull String baseUrl, @NonNull String endpoint) {
        this(prefs, baseUrl, endpoint, null);
    }
}

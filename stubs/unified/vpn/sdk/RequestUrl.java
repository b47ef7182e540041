package unified.vpn.sdk;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for the VPN SDK's request URL (the SDK is not served): one endpoint under a base URL,
 * whose outcomes are kept in a {@link UrlStatusStore} over the SDK's preferences.
 */
public class RequestUrl {
    @NonNull
    public final String baseUrl;
    @NonNull
    public final String endpoint;
    @NonNull
    public final UrlStatusStore status;
    @Nullable
    public final EventBus eventBus;

    public RequestUrl(@NonNull PrefStore prefs, @NonNull String baseUrl, @NonNull String endpoint,
                      @Nullable EventBus eventBus) {
        this.baseUrl = baseUrl;
        this.endpoint = endpoint;
        this.status = new UrlStatusStore(prefs);
        this.eventBus = eventBus;
    }

    public RequestUrl(@NonNull PrefStore prefs, @NonNull String baseUrl, @NonNull String endpoint) {
        this(prefs, baseUrl, endpoint, null);
    }

    @NonNull
    public String getUrl() {
        return Uri.parse(baseUrl).buildUpon().appendEncodedPath(endpoint).build().toString();
    }
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.ConnectionPool;

/** Stand-in for the VPN SDK's HTTP settings of its probes (the SDK is not served): holds the connection pool. */
public class HttpClientSettings {
    @Nullable
    public volatile ConnectionPool pool;

    public void setPool(@NonNull ConnectionPool pool) {
        this.pool = pool;
    }

    public static class Builder {
        @NonNull
        public HttpClientSettings build() {
            return new HttpClientSettings();
        }
    }
}

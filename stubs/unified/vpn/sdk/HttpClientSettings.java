package unified.vpn.sdk;

import androidx.annotation.NonNull;

import okhttp3.ConnectionPool;

/** Stand-in for the VPN SDK's HTTP settings of its probes (the SDK is not served): keeps nothing it is given. */
public class HttpClientSettings {
    public void setPool(@NonNull ConnectionPool pool) {
    }

    public static class Builder {
        @NonNull
        public HttpClientSettings build() {
            return new HttpClientSettings();
        }
    }
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

import bolts.Task;

/**
 * Stand-in for the VPN SDK's API request (the SDK is not served): a GET of its URL on its
 * executor; the URL's status store records the success or failure.
 */
public class ApiRequest {
    @NonNull
    public final RequestUrl url;
    @NonNull
    public final ProviderConfig providerConfig;
    @NonNull
    public final Executor executor;
    @NonNull
    public final Scheduler scheduler;

    public ApiRequest(@NonNull RequestUrl url, @NonNull ProviderConfig providerConfig,
                      @NonNull Executor executor, @NonNull Scheduler scheduler) {
        this.url = url;
        this.providerConfig = providerConfig;
        this.executor = executor;
        this.scheduler = scheduler;
    }

    /** The response body; fails on an error status or an I/O failure. */
    @NonNull
    public Task<String> execute() {
        return Task.call(() -> {
            String address = url.getUrl();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        body.write(buf, 0, n);
                    }
                    url.status.markSuccess(address);
                    return body.toString("UTF-8");
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                url.status.markFailed(address, e);
                throw e;
            }
        }, executor);
    }
}

package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/** Stand-in for the VPN SDK's test server (the SDK is not served): holds what it is given. */
public class TestServer {
    @NonNull
    public final String host;
    @NonNull
    public final String name;
    @NonNull
    public final String country;
    @Nullable
    public final String transport;
    @NonNull
    public final Map<String, String> info;

    public TestServer(@NonNull String host, @NonNull String name, @NonNull String country,
            @Nullable String transport, @NonNull Map<String, String> info) {
        this.host = host;
        this.name = name;
        this.country = country;
        this.transport = transport;
        this.info = info;
    }
}

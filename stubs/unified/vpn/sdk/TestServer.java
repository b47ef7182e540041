package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/** Stand-in for the VPN SDK's test server (the SDK is not served): keeps nothing it is given. */
public class TestServer {
    public TestServer(@NonNull String host, @NonNull String name, @NonNull String country,
            @Nullable String transport, @NonNull Map<String, String> info) {
    }
}

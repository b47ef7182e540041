package unified.vpn.sdk;

import androidx.annotation.NonNull;

import bolts.Task;

/** Stand-in for the VPN SDK's source of the servers its probes test (the SDK is not served). */
public interface TestServersApi {
    @NonNull
    Task<RemoteConfig> loadConfig();

    @NonNull
    Task<TestServer> loadServer();
}

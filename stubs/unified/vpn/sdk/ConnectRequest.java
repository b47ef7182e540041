package unified.vpn.sdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's connect request (the SDK is not served): holds what it is given. */
public class ConnectRequest {
    @NonNull
    public final String token;
    @NonNull
    public final String method;
    @NonNull
    public final ServerInfo server;
    @NonNull
    public final Bundle params;

    public ConnectRequest(@NonNull String token, @NonNull String method, @NonNull ServerInfo server,
            @NonNull Bundle params) {
        this.token = token;
        this.method = method;
        this.server = server;
        this.params = params;
    }
}

package unified.vpn.sdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's session credentials (the SDK is not served): host, name and extras. */
public class SessionCredentials {
    @NonNull
    private final String host;
    @NonNull
    private final String name;
    @NonNull
    private final Bundle extras;

    public SessionCredentials(@NonNull String host, @NonNull String name, @NonNull Bundle extras) {
        this.host = host;
        this.name = name;
        this.extras = extras;
    }

    @NonNull
    public static SessionCredentials empty() {
        return new SessionCredentials("", "", new Bundle());
    }

    @NonNull
    public String getHost() {
        return host;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public Bundle getExtras() {
        return extras;
    }
}

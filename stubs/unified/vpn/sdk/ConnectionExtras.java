package unified.vpn.sdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's connection extras (the SDK is not served): the server and its parameters. */
public class ConnectionExtras {
    @NonNull
    public final ServerInfo server;
    @NonNull
    public final Bundle params;

    public ConnectionExtras(@NonNull ServerInfo server, @NonNull Bundle params) {
        this.server = server;
        this.params = params;
    }

    /** An event of the session token names, handed to the VPN service. */
    public static class Event {
        @NonNull
        public final String token;
        @NonNull
        public final String name;
        @NonNull
        public final Bundle params;

        public Event(@NonNull String token, @NonNull String name, @NonNull Bundle params) {
            this.token = token;
            this.name = name;
            this.params = params;
        }
    }
}

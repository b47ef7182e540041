package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's parsed connection (the SDK is not served): credentials and transport. */
public class ConnectionDetails {
    @NonNull
    private final SessionCredentials credentials;
    @NonNull
    private final NamedValue transport;

    public ConnectionDetails(@NonNull SessionCredentials credentials, @NonNull NamedValue transport) {
        this.credentials = credentials;
        this.transport = transport;
    }

    @NonNull
    public SessionCredentials getCredentials() {
        return credentials;
    }

    @NonNull
    public NamedValue getTransport() {
        return transport;
    }
}

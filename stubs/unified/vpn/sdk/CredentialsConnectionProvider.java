package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's credentials connection provider (the SDK is not served): holds what it is given. */
public class CredentialsConnectionProvider implements ConnectionProvider {
    @NonNull
    public final Credentials.Source credentialsSource;
    @NonNull
    public final Transport transport;

    public CredentialsConnectionProvider(@NonNull Credentials.Source credentialsSource,
            @NonNull Transport transport) {
        this.credentialsSource = credentialsSource;
        this.transport = transport;
    }
}

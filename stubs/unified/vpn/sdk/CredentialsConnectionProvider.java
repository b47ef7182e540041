package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's credentials connection provider (the SDK is not served): keeps nothing it is given. */
public class CredentialsConnectionProvider implements ConnectionProvider {
    public CredentialsConnectionProvider(@NonNull Credentials.Source credentialsSource,
            @NonNull Transport transport) {
    }
}

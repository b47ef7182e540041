package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's failure when no credentials source answers (the SDK is not served). */
public class NoCredsSourceException extends CredentialsException {

    public NoCredsSourceException(@NonNull String message) {
        super(message);
    }

    /** The provider gave no reply at all. */
    @NonNull
    public static NoCredsSourceException returnNull() {
        return new NoCredsSourceException("Credentials provider returned null");
    }

    /** The provider's reply held neither a response nor an exception. */
    @NonNull
    public static NoCredsSourceException returnEmpty() {
        return new NoCredsSourceException("No credentials source");
    }
}

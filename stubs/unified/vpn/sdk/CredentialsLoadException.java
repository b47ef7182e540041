package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's wrapper of a failure while loading credentials (the SDK is not served). */
public class CredentialsLoadException extends Exception {

    public CredentialsLoadException(@NonNull Throwable cause) {
        super(cause);
    }
}

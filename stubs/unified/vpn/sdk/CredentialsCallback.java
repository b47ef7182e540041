package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's completion callback (the SDK is not served). */
public interface CredentialsCallback {
    void error(@NonNull CredentialsException e);

    void complete();
}

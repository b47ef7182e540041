package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's result callback (the SDK is not served). */
public interface Callback<T> {
    void success(@NonNull T value);

    void failure(@NonNull Exception e);
}

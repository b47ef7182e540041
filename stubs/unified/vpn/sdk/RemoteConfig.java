package unified.vpn.sdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's remote config (the SDK is not served): holds what it is given. */
public class RemoteConfig {
    @NonNull
    public final Bundle values;

    public RemoteConfig(@NonNull Bundle values) {
        this.values = values;
    }
}

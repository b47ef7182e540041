package unified.vpn.sdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's profile item (the SDK is not served): holds what it is given. */
public class ProfileItem {
    @NonNull
    public final String id;
    @NonNull
    public final Bundle params;

    public ProfileItem(@NonNull String id, @NonNull Bundle params) {
        this.id = id;
        this.params = params;
    }
}

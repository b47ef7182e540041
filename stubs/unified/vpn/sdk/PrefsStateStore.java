package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's prefs state store (the SDK is not served): holds what it is given. */
public class PrefsStateStore {
    @NonNull
    public final PrefStore prefStore;

    public PrefsStateStore(@NonNull PrefStore prefStore) {
        this.prefStore = prefStore;
    }
}

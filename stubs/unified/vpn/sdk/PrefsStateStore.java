package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's prefs state store (the SDK is not served): keeps nothing it is given. */
public class PrefsStateStore {
    public PrefsStateStore(@NonNull PrefStore prefStore) {
    }
}

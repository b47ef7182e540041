package unified.vpn.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK's preference store (the SDK is not served), over the SDK's own
 * SharedPreferences file.
 */
public class PrefStore {
    public static final String NAME = "unified_vpn_sdk";

    @NonNull
    public final SharedPreferences prefs;

    public PrefStore(@NonNull Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public long getLong(@NonNull String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @NonNull
    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }
}

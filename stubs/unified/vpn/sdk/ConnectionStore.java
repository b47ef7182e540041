package unified.vpn.sdk;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK's store of the last connection (the SDK is not served): its time and
 * the app version that made it, in the SDK's preferences.
 */
public class ConnectionStore {
    public static final String KEY_TS = "pref:sdk:connect:ts";
    public static final String KEY_VERSION = "pref:sdk:connect:version";

    @NonNull
    public final PrefStore prefs;

    public ConnectionStore(@NonNull PrefStore prefs) {
        this.prefs = prefs;
    }

    public void storeConnect(long ts, long version) {
        prefs.edit().putLong(KEY_TS, ts).putLong(KEY_VERSION, version).apply();
    }

    public long getConnectTs() {
        return prefs.getLong(KEY_TS, 0L);
    }

    public long getConnectVersion() {
        return prefs.getLong(KEY_VERSION, 0L);
    }
}

/*
 * Records, for each URL, when it last failed, returned and succeeded, as millisecond times in a
 * PrefStore under the prefix plus the URL. Each mark method overwrites its key with the clock's
 * time, and each getter returns 0 for a URL that was never marked.
 */
package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UrlStatusStore {

    @NonNull
    public static final String FAIL_PREFIX = "pref:sdk:url:fail:";
    @NonNull
    public static final String RETURN_PREFIX = "pref:sdk:url:return:";
    @NonNull
    public static final String SUCCESS_PREFIX = "pref:sdk:url:success:";

    @NonNull
    public final PrefStore prefs;
    @NonNull
    public final Clock clock;

    public UrlStatusStore(@NonNull PrefStore prefs) {
        this(prefs, Clock.SYSTEM);
    }

    /**
     * Passing a Clock lets callers fix the recorded times; the one-argument constructor uses the
     * system clock.
     */
    public UrlStatusStore(@NonNull PrefStore prefs, @NonNull Clock clock) {
        this.prefs = prefs;
        this.clock = clock;
    }

    /**
     * For example, url x maps to the key pref:sdk:url:fail:x, and a result of 0 means no failure
     * was recorded.
     */
    public long getFailTime(@NonNull String url) {
        return prefs.getLong(FAIL_PREFIX + url, 0L);
    }

    public long getReturnTime(@NonNull String url) {
        return prefs.getLong(RETURN_PREFIX + url, 0L);
    }

    public long getSuccessTime(@NonNull String url) {
        return prefs.getLong(SUCCESS_PREFIX + url, 0L);
    }

    public void markFailed(@NonNull String url, @Nullable Throwable origin) {
        prefs.edit().putLong(FAIL_PREFIX + url, clock.getCurrentTime())
                .apply();
    }

    public void markReturned(@NonNull String url) {
        prefs.edit().putLong(RETURN_PREFIX + url, clock.getCurrentTime())
                .apply();
    }

    public void markSuccess(@NonNull String url) {
        prefs.edit().putLong(SUCCESS_PREFIX + url, clock.getCurrentTime())
                .apply();
    }
}

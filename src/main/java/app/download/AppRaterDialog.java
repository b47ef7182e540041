/*
 * Decides on each call whether to ask for a store rating. A launch counter and the time of the
 * first counted launch are kept in private preferences, and the dialog appears once both
 * thresholds are met. All setters must run before show(), because show reads the preference file,
 * keys, texts, URL and thresholds they set. Pressing the negative button stores a flag that makes
 * every later show() return at once, before counting.
 */
package app.download;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate the app once it has been launched often enough and installed long
 * enough. Each show() counts one launch; the counters live in the preferences named by
 * setPreferenceKeys.
 */
public class AppRaterDialog {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final Context context;
    private int launchesUntilPrompt;
    private int daysUntilPrompt;
    private int titleId, messageId, rateId, laterId, neverId;
    private String storeUrl;
    private String prefsName, dontShowKey, launchCountKey, firstLaunchKey;

    public AppRaterDialog(Context context) {
        this.context = context;
    }

    public void setLaunchesUntilPrompt(int launches) {
        launchesUntilPrompt = launches;
    }

    public void setDaysUntilPrompt(int days) {
        daysUntilPrompt = days;
    }

    public void setTexts(int title, int message, int rate, int later, int never) {
        titleId = title;
        messageId = message;
        rateId = rate;
        laterId = later;
        neverId = never;
    }

    public void setStoreUrl(String url) {
        storeUrl = url;
    }

    public void setPreferenceKeys(String prefsName, String dontShowKey, String launchCountKey,
                                  String firstLaunchKey) {
        this.prefsName = prefsName;
        this.dontShowKey = dontShowKey;
        this.launchCountKey = launchCountKey;
        this.firstLaunchKey = firstLaunchKey;
    }

    /** Counts this launch and shows the rate dialog when both thresholds are reached. */
    public void show() {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        if (prefs.getBoolean(dontShowKey, false)) {
            return;
        }
        // Example: a stored count of 4 becomes 5 here, so with launchesUntilPrompt 5 the launch
        // condition holds.
        long launches = prefs.getLong(launchCountKey, 0) + 1;
        long firstLaunch = prefs.getLong(firstLaunchKey, 0);
        // Zero means no launch was recorded yet, so this call becomes the first launch and the
        // elapsed time starts near zero.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
        }
        // The counter is written before the threshold check, so the launch that opens the dialog
        // is also counted. The first-launch time is written on every call but only changes on the
        // first.
        prefs.edit().putLong(launchCountKey, launches).putLong(firstLaunchKey, firstLaunch).apply();
        // daysUntilPrompt is widened to long by the multiplication with DAY_MILLIS, so large day
        // counts don't overflow int; e.g. 3 days needs 259200000 ms since the first launch. With
        // both thresholds at zero the dialog shows on every launch.
        if (launches >= launchesUntilPrompt
                && System.currentTimeMillis() - firstLaunch >= daysUntilPrompt * DAY_MILLIS) {
            // Later only closes the dialog, and the thresholds stay met, so the next show()
            // prompts again; only the negative button's stored flag stops it.
            new AlertDialog.Builder(context)
                    .setTitle(titleId)
                    .setMessage(messageId)
                    .setPositiveButton(rateId, (d, w) -> context.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))))
                    .setNeutralButton(laterId, null)
                    .setNegativeButton(neverId, (d, w) ->
                            prefs.edit().putBoolean(dontShowKey, true).apply())
                    .show();
        }
    }
}

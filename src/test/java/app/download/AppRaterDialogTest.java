/*
 * Simulates app launches against the rater's SharedPreferences to check when AppRaterDialog
 * prompts and what its buttons do. Each launch builds a new rater with two launches and five days
 * as thresholds and returns the dialog shown, or null. Tests move the stored first-launch time
 * back to age the install.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.norvimex.videodownloader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterDialogTest {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private Activity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = activity.getSharedPreferences("rater", Activity.MODE_PRIVATE);
    }

    /** One launch of the app: a new rater, as DownloaderActivity makes it in onCreate. */
    private AlertDialog launch() {
        // Clearing the shadow first makes a launch with no prompt return null instead of the
        // previous launch's dialog.
        ShadowAlertDialog.reset();
        AppRaterDialog rater = new AppRaterDialog(activity);
        rater.setLaunchesUntilPrompt(2);
        rater.setDaysUntilPrompt(5);
        rater.setTexts(R.string.rate_title, R.string.rate_explanation, R.string.rate_now,
                R.string.rate_later, R.string.rate_never);
        rater.setStoreUrl("market://details?id=x");
        // The file name and keys here are the ones the test reads and writes through prefs.
        rater.setPreferenceKeys("rater", "dont", "count", "first");
        rater.show();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Running queued main-thread work lets the click's handler finish before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void firstLaunchDaysAgo(int days) {
        // days is widened to long by DAY, so the product does not overflow int.
        prefs.edit().putLong("first", System.currentTimeMillis() - days * DAY).apply();
    }

    @Test
    public void asksFromTheSecondLaunchOnceFiveDaysHavePassed() {
        // Launch 1: count becomes 1, below two launches, so no dialog. Launch 2: count 2, but the
        // first launch was four days ago, below five. Launch 3: five days have passed, so it
        // prompts with count 3.
        assertNull(launch());
        assertEquals(1, prefs.getLong("count", 0));
        firstLaunchDaysAgo(4);
        assertNull(launch());
        firstLaunchDaysAgo(5);
        AlertDialog dialog = launch();
        assertEquals(3, prefs.getLong("count", 0));
        assertEquals(activity.getString(R.string.rate_title),
                shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void laterAsksAgainNeverStopsAndRateOpensTheStore() {
        launch();
        firstLaunchDaysAgo(6);
        // Launch 2 after six days prompts; the positive button opens the store URL.
        click(launch(), AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=x", store.getDataString());

        // Each click(launch(), ...) needs a dialog, so the launches after rate and after later
        // prompt again; after never, the last launch shows none.
        click(launch(), AlertDialog.BUTTON_NEUTRAL);
        click(launch(), AlertDialog.BUTTON_NEGATIVE);
        assertNull(launch());
    }
}

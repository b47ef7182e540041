/*
 * Drives the settings screen under Robolectric: it builds the activity, takes the preference
 * fragment out of the settings container, clicks preferences and inspects the dialogs they open.
 * The page helper checks each dialog's title and the asset URL its WebView last loaded, then opens
 * that asset to prove it is packaged and not empty. The cookie part seeds a cookie, confirms the
 * clear dialog and lets the main looper run before checking that the cookie is gone.
 */
package com.norvimex.videodownloader.downloader.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.preference.PreferenceFragmentCompat;

import com.norvimex.videodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private SettingsActivity activity;
    private PreferenceFragmentCompat settings;

    /**
     * Needs activity and settings assigned first. Each call clicks before it reads the latest
     * alert dialog, so the dialog inspected is the one this click opened.
     */
    private void assertPageDialog(String key, String asset, int title) throws Exception {
        settings.findPreference(key).performClick();
        ShadowAlertDialog dialog = shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(activity.getString(title), dialog.getTitle().toString());
        assertEquals("file:///android_asset/" + asset,
                shadowOf((WebView) dialog.getView()).getLastLoadedUrl());
        try (InputStream page = activity.getAssets().open(asset)) {
            // read returns -1 at the end of a stream, so a first byte above zero shows that the
            // asset holds content.
            assertTrue(page.read() > 0);
        }
    }

    @Test
    public void eachPreferenceOpensItsDialogAndOkClearsTheCookies() throws Exception {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settingsContainer);

        assertPageDialog("privacy_policy", "privacypolicy.html", R.string.PrivacyPolicy);
        assertPageDialog("terms", "terms.html", R.string.Terms);

        CookieManager.getInstance().setCookie("https://example.org", "a=1");
        settings.findPreference("clear_cookies_cache").performClick();
        // The confirm dialog is the AndroidX kind, not the framework AlertDialog the page dialogs
        // use, so it is fetched through ShadowDialog instead.
        androidx.appcompat.app.AlertDialog confirm =
                (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the confirm click queued on the main looper, so work posted there has
        // finished before the cookie is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(CookieManager.getInstance().getCookie("https://example.org"));
    }
}

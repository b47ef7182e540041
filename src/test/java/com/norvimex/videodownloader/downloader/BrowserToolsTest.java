/*
 * Tests the browser tool features of DownloaderActivity one at a time: the tools menu, pinned
 * shortcuts, history written when a page finishes, host-based ad blocking in the WebView client's
 * request interception, the rating prompt, the fcm: link, the interstitial shown before the VPN
 * screen, and the notification channel and folders set up after the storage grant. Each test calls
 * start() first. It builds the activity, drains the main looper and keeps the active WebView and
 * its client for the helpers.
 */
package com.norvimex.videodownloader.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;


import com.norvimex.videodownloader.R;
import com.norvimex.videodownloader.activities.MainActivity;
import com.norvimex.videodownloader.downloader.Settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.download.HostsBlocker;
import app.download.ToolsTopPopup;
import history.HistoryEntry;
import storage.StoragePaths;

/** The browser tools of DownloaderActivity, one test a job. */
@RunWith(RobolectricTestRunner.class)
public class BrowserToolsTest {
    /**
     * These three fields are set by start(); they stay null until a test calls it.
     */
    private DownloaderActivity activity;
    private WebView webView;
    private WebViewClient client;

    private void start() {
        activity = Robolectric.buildActivity(DownloaderActivity.class).setup().get();
        // Idled so that work the activity posts during creation has run before the test inspects
        // the WebView.
        shadowOf(Looper.getMainLooper()).idle();
        webView = activity.getActiveWebView();
        // Takes the client the activity installed from the shadow, so tests can call its callbacks
        // directly as the WebView would.
        client = shadowOf(webView).getWebViewClient();
    }

    /**
     * Passes a minimal non-main-frame GET request for the URL through the client's interception. A
     * null result means the WebView would load the request normally.
     */
    private WebResourceResponse request(String url) {
        return client.shouldInterceptRequest(webView, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return null; }
        });
    }

    @Test
    public void toolsMenuSharesOpensSettingsShowsInfoClearsDataAndSwitchesModes() {
        start();
        activity.showToolsMenu();
        // toolsPopup is filled by showToolsMenu, so that call must come first.
        ToolsTopPopup menu = activity.toolsPopup;

        menu.findView(R.id.shareContent).performClick();
        // Sharing goes through a chooser intent rather than straight to one app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        menu.findView(R.id.action_settings).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        menu.findView(R.id.action_pageinfo).performClick();
        TextView info = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The blank start page has no secure connection, so the page info reports it as not
        // secure.
        assertTrue(info.getText().toString().contains("Not secure"));

        // A cookie is set first so the clear action can be seen emptying the shared cookie store.
        CookieManager.getInstance().setCookie("https://example.org", "a=1");
        menu.findView(R.id.action_clear_browsing_data).performClick();
        assertNull(CookieManager.getInstance().getCookie("https://example.org"));
        assertEquals(activity.getString(R.string.clear_browser_data), ShadowToast.getTextOfLatestToast());

        // The same item toggles: the first click switches to the desktop agent, the second
        // switches back to the mobile one.
        menu.findView(R.id.action_dekstop_site).performClick();
        assertEquals(activity.desktopUserAgent, webView.getSettings().getUserAgentString());
        menu.findView(R.id.action_dekstop_site).performClick();
        assertEquals(activity.mobileUserAgent, webView.getSettings().getUserAgentString());

        menu.findView(R.id.action_toggle_ad_blocking).performClick();
        // The lookup defaults to true, so false can only come from the toggle having written the
        // preference.
        assertFalse(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("ad_blocking", true));
    }

    @Test
    public void addShortcutPinsTheTypedLabelOpeningThePage() {
        start();
        // A page is loaded first because the shortcut takes its URL from the current page.
        webView.loadUrl("https://example.org/");
        activity.showToolsMenu();
        activity.toolsPopup.findView(R.id.action_add_shortcut).performClick();
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.TextInput)).setText("Example");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's positive handler runs from the main looper, so the shortcut exists only
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();

        // A fresh test has no other pinned shortcut, so index 0 is the one just made.
        ShortcutInfo pinned = activity.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals("Example", pinned.getShortLabel().toString());
        assertEquals("https://example.org/", pinned.getIntent().getDataString());
        assertEquals(DownloaderActivity.class.getName(), pinned.getIntent().getComponent().getClassName());
    }

    @Test
    public void aFinishedPageLeavesOneHistoryEntryWithTheNewestTime() {
        start();
        // Seeds an older entry, with time 1, for the same URL. Finishing the page must replace it
        // rather than add a second row.
        activity.historyStore.insert(new HistoryEntry("old", "https://example.org/", 1, null));
        client.onPageFinished(webView, "https://example.org/");

        List<HistoryEntry> entries = activity.historyStore.getAll();
        assertEquals(1, entries.size());
        assertEquals("https://example.org/", entries.get(0).url);
        assertTrue(entries.get(0).time > 1);
        assertNotNull(entries.get(0).icon);
    }

    @Test
    public void adBlockingEmptiesRequestsToListedHostsAndTheirSubdomains() throws Exception {
        start();
        // Loads the host list before any request, so the blocker has entries to match against.
        HostsBlocker.loadHosts(activity);

        WebResourceResponse blocked = request("https://ads.doubleclick.net/ad.js");
        // A blocked request gets an empty response rather than null: read() returns -1 at once, so
        // the page receives no content.
        assertEquals(-1, blocked.getData().read());
        assertNull(request("https://example.org/"));
        // With blocking switched off, even a listed host is passed on to the WebView.
        activity.adBlockingEnabled = false;
        assertNull(request("https://ads.doubleclick.net/ad.js"));
    }

    @Test
    public void blockedAnswersAreCachedPerUrl() throws Exception {
        start();
        HostsBlocker.loadHosts(activity);
        assertNotNull(request("https://ads.doubleclick.net/a.js"));

        // Removing the parent domain from the list shows two things. The URL already answered is
        // still blocked, so answers are cached per URL. A new URL on the same host is checked
        // again and now let through.
        HostsBlocker.blockedHosts.remove("doubleclick.net");
        try {
            assertNotNull(request("https://ads.doubleclick.net/a.js"));
            assertNull(request("https://ads.doubleclick.net/b.js"));
        } finally {
            // Restored in finally because blockedHosts is static and would otherwise stay changed
            // for later tests in the same process.
            HostsBlocker.blockedHosts.add("doubleclick.net");
        }
    }

    @Test
    public void theRateDialogShowsOnTheSecondLaunchAfterFiveDays() {
        // Seeds the stored state as if the app had launched once six days ago, 6 × 24 × 3600 ×
        // 1000 ms. This launch makes it two launches with more than five days gone, so the dialog
        // should show.
        raterPrefs().edit().putLong("launch_count", 1)
                .putLong("first_launch_time", System.currentTimeMillis() - 6 * 24 * 3600 * 1000L).apply();
        start();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.rate_title), shadowOf(dialog).getTitle().toString());
        // The launch count is written back incremented, from 1 to 2.
        assertEquals(2, raterPrefs().getLong("launch_count", 0));
    }

    private static SharedPreferences raterPrefs() {
        // Opens the app_rater preference file that the test seeds before start() and reads back
        // afterwards.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("app_rater", Context.MODE_PRIVATE);
    }

    @Test
    public void anFcmLinkLoadsTheReceivedToken() {
        start();
        assertNotNull(activity.fcmToken);
        // The client returns true to claim the fcm: link, so the WebView does not load it itself;
        // it loads about:blank carrying the token instead.
        assertTrue(client.shouldOverrideUrlLoading(webView, "fcm:token"));
        assertEquals("about:blank?fcm=" + activity.fcmToken, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theLoadedInterstitialIsShownOnceAfterTheVpnScreenOpens() {
        start();
        // interstitialAd is static, so the ad loaded during setup can be checked here and seen
        // cleared after use.
        assertNotNull(DownloaderActivity.interstitialAd);
        activity.findViewById(R.id.vpnBtn).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Cleared once shown, so the same ad is shown at most once.
        assertNull(DownloaderActivity.interstitialAd);
    }

    @Test
    public void createsTheChannelAndTheDownloadFoldersOnceStorageIsGranted() {
        start();
        NotificationChannel channel = activity.getSystemService(NotificationManager.class)
                .getNotificationChannel("1");
        assertEquals(activity.getString(R.string.notification_channel_name), channel.getName());
        assertEquals(activity.getString(R.string.notification_channel_desc), channel.getDescription());

        // The activity asks for storage permission with request code 950 when it starts, and the
        // test answers with that same code.
        assertEquals(950, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The video and status folders are created under this root, so the root is made to exist
        // first.
        new File(StoragePaths.rootDirectory).mkdirs(); // the device's Download folder
        // The grant is recorded on the application as well as passed in the result array, where 0
        // is PERMISSION_GRANTED.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(950,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertTrue(new File(StoragePaths.videoDirectory).isDirectory());
        assertTrue(new File(StoragePaths.statusDirectory).isDirectory());
    }
}

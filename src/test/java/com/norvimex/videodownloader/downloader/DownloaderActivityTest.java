/*
 * Drives DownloaderActivity's browser screen as a user would: the address bar, home layout, tab
 * list and closed-tab undo, the bottom tool bar, find on page, long-press menus, full-screen
 * video, back handling and the menu sheet, plus two pure helpers for hosts and user agents. Each
 * test gets a fresh activity from setUp. TabSession.sessions is static state holding one session
 * per tab in order, so tab(i) is the WebView of the i-th tab. The helpers fire WebView callbacks
 * in the WebView's own order and run the main looper wherever dialog handlers post their work.
 */
package com.norvimex.videodownloader.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.norvimex.videodownloader.R;
import com.norvimex.videodownloader.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import app.download.ui.SuggestionAdapter;
import app.web.CustomWebView;
import tabs.TabSession;

/** The browser screen's jobs, each through DownloaderActivity as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderActivityTest {
    /**
     * Built fresh in setUp for each test.
     */
    private DownloaderActivity activity;

    @Before
    public void setUp() {
        // As on a device the user touches: clearing focus then leaves nothing focused.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // setup() runs create, start and resume, so the first tab exists before any test code
        // runs.
        activity = Robolectric.buildActivity(DownloaderActivity.class).setup().get();
    }

    /**
     * Reads the shared tab list directly, so index must be within TabSession.sessions.
     */
    private CustomWebView tab(int index) {
        return TabSession.sessions.get(index).webView;
    }

    private String loaded(WebView webView) {
        // Returns the last URL passed to loadUrl as the shadow recorded it; no page actually loads
        // under Robolectric.
        return shadowOf(webView).getLastLoadedUrl();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** A page load as the WebView reports it: the URL loads, then starts and finishes. */
    private void load(CustomWebView webView, String url) {
        webView.loadUrl(url);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Robolectric's WebView never calls its client, so the start and finish callbacks are
        // fired by hand, with a null favicon.
        client.onPageStarted(webView, url, null);
        client.onPageFinished(webView, url);
    }

    private void go(String typed) {
        activity.urlInput.setText(typed);
        // Submits the text as the keyboard's Go key would, through the bar's editor action.
        activity.urlInput.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    private AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the latest dialog; its handler runs from the main looper. */
    private void press(int button) {
        latestDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextStarted() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Explicit intents are compared by target class name; implicit ones, such as the store
        // link, by their data URI. This lets one helper serve both kinds.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void addressBarLoadsAddressesAsUrlsAndTheRestAsSearches() {
        String[][] cases = {
                {"example.org", "http://example.org"},
                {"www.example.org", "http://www.example.org"},
                {"https://a.test/x", "https://a.test/x"},
                {"cats and dogs", "https://www.google.com/search?q=cats+and+dogs"}};
        for (String[] c : cases) {
            go(c[0]);
            assertEquals(c[0], c[1], loaded(activity.getActiveWebView()));
        }
        // Empty input loads nothing new; the bar is refilled with the URL of the page still
        // showing, here the last search.
        go("");
        assertEquals("https://www.google.com/search?q=cats+and+dogs", activity.urlInput.getText().toString());
    }

    @Test
    public void addressBarFocusSwapsButtonsAndSuggestsVisitedPages() throws Exception {
        load(activity.getActiveWebView(), "https://a.test/page");
        // Focusing the bar swaps the menu button for the clear button.
        activity.urlInput.requestFocus();
        assertEquals(View.VISIBLE, activity.clearSearchButton.getVisibility());
        assertEquals(View.GONE, activity.menuButton.getVisibility());
        activity.urlInput.setText("a.te");
        // Leaving the bar drops the half-typed text and restores the current page's URL.
        activity.urlInput.clearFocus();
        assertEquals(View.GONE, activity.clearSearchButton.getVisibility());
        assertEquals("https://a.test/page", activity.urlInput.getText().toString());

        SuggestionAdapter adapter = (SuggestionAdapter) activity.urlInput.getAdapter();
        // Filtering runs on a worker thread and posts its results to the main looper. The loop
        // therefore sleeps and idles, 200 tries of 10 ms (about two seconds), until a result
        // appears. The uppercase query still finds the lowercase URL.
        adapter.getFilter().filter("A.TEST/P");
        for (int i = 0; i < 200 && adapter.getCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, adapter.getCount());
        assertEquals("https://a.test/page", adapter.getItem(0));
    }

    @Test
    public void homeLayoutShowsForBlankPagesAndItsButtonsLoadSites() {
        // A blank start page shows the home layout instead of the web view.
        assertEquals(View.VISIBLE, activity.homeLayout.getVisibility());
        click(R.id.instagramBtn);
        assertEquals("http://www.instagram.com", loaded(activity.getActiveWebView()));
        assertEquals(View.GONE, activity.homeLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.webViewContainer.getVisibility());
        click(R.id.dailymotionBtn);
        assertEquals("http://www.dailymotion.com", loaded(activity.getActiveWebView()));

        EditText urlEt = activity.findViewById(R.id.urlET);
        urlEt.setText("cats");
        urlEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("http://www.google.com/search?q=cats", loaded(activity.getActiveWebView()));
        urlEt.setText("https://www.a.test");
        urlEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://www.a.test", loaded(activity.getActiveWebView()));

        click(R.id.vpnBtn);
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    /**
     * RecyclerView only creates rows during a measure and layout pass, so one is forced at a fixed
     * size before asking for a holder; position must be within the rows laid out.
     */
    private DownloaderActivity.TabAdapter.TabViewHolder row(int position) {
        RecyclerView list = activity.tabRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 600);
        return (DownloaderActivity.TabAdapter.TabViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void tabListShowsSwitchesAndClosesTabs() {
        click(R.id.add_new_page);
        assertEquals(2, TabSession.sessions.size());
        // A new tab is appended and selected, so its index is 1.
        assertEquals(1, activity.currentTabIndex);
        assertEquals("2", activity.tabCountView.getText().toString());
        load(tab(1), "https://b.test/");

        click(R.id.number_tab);
        assertEquals(View.VISIBLE, activity.tabListLayout.getVisibility());
        // Only the URL has loaded, with no page title, so the row shows the URL as its title.
        assertEquals("https://b.test/", row(1).titleView.getText().toString());
        assertNotNull(row(1).faviconView.getDrawable());
        // Tapping a row's icon switches to that tab and closes the list, hiding the other tab's
        // view.
        row(0).faviconView.performClick();
        assertEquals(0, activity.currentTabIndex);
        assertEquals(View.GONE, activity.tabListLayout.getVisibility());
        assertEquals(View.GONE, tab(1).getVisibility());

        click(R.id.number_tab);
        CustomWebView page = tab(1);
        // Row 0 is now the current, never-loaded tab. Deleting it records nothing to undo, and the
        // remaining tab, the loaded page, becomes the active one.
        row(0).deleteButton.performClick();
        assertEquals(1, TabSession.sessions.size());
        assertTrue(activity.closedTabs.isEmpty());
        assertEquals("1", activity.tabCountView.getText().toString());
        click(R.id.tab_back);
        assertSame(page, activity.getActiveWebView());
        assertEquals(View.VISIBLE, activity.webViewContainer.getVisibility());
        assertEquals(View.GONE, activity.homeLayout.getVisibility());

        click(R.id.number_tab);
        // Closing the only tab replaces it with a fresh blank one rather than leaving none, and
        // the loaded page goes to the undo list.
        row(0).deleteButton.performClick();
        assertEquals(1, TabSession.sessions.size());
        assertNotSame(page, tab(0));
        assertEquals("about:blank", loaded(tab(0)));
        assertEquals("https://b.test/", activity.closedTabs.get(0).url);
        assertEquals(View.VISIBLE, activity.homeLayout.getVisibility());
    }

    @Test
    public void closedTabsAreUndoneNewestFirstAndTheSelectionIsClamped() {
        // With no closed tabs, undo only shows a toast.
        click(R.id.menuButton);
        activity.toolsPopup.findView(R.id.recent_tabs_deleted).performClick();
        assertEquals("Nothing to undo", ShadowToast.getTextOfLatestToast());

        String[] pages = {"https://a.test/", "https://b.test/", "https://c.test/"};
        load(tab(0), pages[0]);
        for (int i = 1; i < 3; i++) {
            click(R.id.add_new_page);
            load(tab(i), pages[i]);
        }
        CustomWebView b = tab(1);
        // The current tab is the third one, c; closing it selects the one before it, index 1.
        activity.closeCurrentTab();
        assertEquals(1, activity.currentTabIndex);
        activity.showTabAt(0);
        // Closing the first tab keeps index 0, which now points at b because the remaining tabs
        // shift down.
        activity.closeCurrentTab();
        assertEquals(0, activity.currentTabIndex);
        assertSame(b, activity.getActiveWebView());
        assertEquals(View.VISIBLE, b.getVisibility());

        click(R.id.menuButton2);
        activity.tabsPopup.findView(R.id.recent_tabs_deleted_2).performClick();
        // The undo list reads newest first: a, closed last, is above c.
        ListView items = latestDialog().getListView();
        assertEquals(pages[0], items.getItemAtPosition(0));
        assertEquals(pages[2], items.getItemAtPosition(1));
        // Picking c reopens it as a new tab at the end and selects it, then removes only that
        // entry from the undo list.
        items.performItemClick(null, 1, 1);
        assertEquals(2, TabSession.sessions.size());
        assertEquals(1, activity.currentTabIndex);
        assertEquals(pages[2], loaded(activity.getActiveWebView()));
        assertEquals(1, activity.closedTabs.size());
        assertEquals(pages[0], activity.closedTabs.get(0).url);
    }

    @Test
    public void toolBarMovesThePageAndSlidesAwayWhileScrollingDown() {
        CustomWebView webView = activity.getActiveWebView();
        ShadowWebView shadow = shadowOf(webView);
        // Two history entries and a goBack leave a forward entry for the forward button to use.
        shadow.pushEntryToHistory("https://a.test/1");
        shadow.pushEntryToHistory("https://a.test/2");
        webView.goBack();
        click(R.id.go_forward);
        assertEquals(1, shadow.getGoForwardInvocations());
        load(webView, "https://a.test/3");
        click(R.id.home_button);
        assertEquals("about:blank", loaded(webView));

        // Scrolling down to 400 hides the tool bar, and scrolling back to the top shows it again.
        webView.scrollTo(0, 200);
        webView.scrollTo(0, 400);
        assertEquals(View.GONE, activity.webToolLayout.getVisibility());
        webView.scrollTo(0, 0);
        assertEquals(View.VISIBLE, activity.webToolLayout.getVisibility());
    }

    @Test
    public void findOnPageCountsMatchesAndCloses() {
        // Find on page is reached from the tools sheet, which must dismiss itself when the item is
        // chosen.
        click(R.id.tools_button);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.nav_find_on_page).performClick();
        assertFalse(sheet.isShowing());
        View pane = activity.findViewById(R.id.searchPane);
        assertEquals(View.VISIBLE, pane.getVisibility());
        assertTrue(activity.findInput.hasFocus());

        activity.findInput.setText("cat");
        // The activity's find listener is read from the WebView's private field and called as the
        // WebView would call it, since Robolectric never reports find results.
        WebView.FindListener results = ReflectionHelpers.getField(activity.getActiveWebView(), "mFindListener");
        results.onFindResultReceived(0, 5, true);
        // The count shows the active match plus one over the total, so index 0 of 5 reads "1 / 5";
        // a total of 0 shows "Not found".
        assertEquals("1 / 5", activity.searchCountText.getText().toString());
        results.onFindResultReceived(0, 0, true);
        assertEquals("Not found", activity.searchCountText.getText().toString());

        click(R.id.searchClose);
        assertEquals(View.GONE, pane.getVisibility());
        assertEquals("", activity.findInput.getText().toString());
    }

    @Test
    public void longPressOffersNewTabCopyAndFullUrl() {
        CustomWebView webView = activity.getActiveWebView();
        // The activity's long-press listener is called directly with a faked hit test result.
        View.OnLongClickListener longPress = shadowOf(webView).getOnLongClickListener();
        shadowOf(webView).setHitTestResult(
                ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://a.test/link"));
        assertTrue(longPress.onLongClick(webView));
        ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // A link gives three items: item 1 copies the URL with a toast, and item 2 shows the full
        // URL in a message.
        assertEquals(3, menu.getItems().length);
        menu.clickOnItem(1);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://a.test/link", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("URL copied to the clipboard", ShadowToast.getTextOfLatestToast());

        longPress.onLongClick(webView);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("https://a.test/link", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        shadowOf(webView).setHitTestResult(
                ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "https://a.test/i.png"));
        longPress.onLongClick(webView);
        assertEquals("Image: https://a.test/i.png",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // Called with both a link and an image, the menu gets a fourth item that opens the image
        // menu. That menu's first item opens the image in a new, selected tab.
        activity.showLongPressMenu("https://a.test/link", "https://a.test/i.png");
        menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Image Options", menu.getItems()[3].toString());
        menu.clickOnItem(3);
        menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Image: https://a.test/i.png", menu.getTitle().toString());
        menu.clickOnItem(0);
        assertEquals(2, TabSession.sessions.size());
        assertEquals(1, activity.currentTabIndex);
        assertEquals("https://a.test/i.png", loaded(activity.getActiveWebView()));
    }

    @Test
    public void fullScreenVideoFillsTheWindowInLandscapeAndReturns() {
        WebChromeClient chrome = shadowOf(activity.getActiveWebView()).getWebChromeClient();
        assertNotNull(chrome.getDefaultVideoPoster());
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View video = new View(activity);
        boolean[] hidden = {false};
        // The flag records when the activity tells the page that its custom view has gone.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        // The video is attached straight to the decor view, filling the window, and the screen is
        // turned to landscape. Hiding it detaches the video and restores the orientation requested
        // before, portrait here.
        assertSame(activity.getWindow().getDecorView(), video.getParent());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.getLayoutParams().height);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertTrue(hidden[0]);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void backLeavesTheBarThenGoesBackThenClosesTheTabThenAsksToLeave() {
        activity.urlInput.requestFocus();
        // Back works in stages and each press does only the first that applies: leave the focused
        // bar, go back in history, close an extra tab, and only then ask to leave.
        activity.onBackPressed();
        assertFalse(activity.urlInput.hasFocus());

        CustomWebView first = activity.getActiveWebView();
        shadowOf(first).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(first).getGoBackInvocations());
        shadowOf(first).setCanGoBack(false);

        click(R.id.add_new_page);
        // The new blank tab has no history, so back closes it and returns to the first tab.
        activity.onBackPressed();
        assertEquals(1, TabSession.sessions.size());
        assertSame(first, activity.getActiveWebView());

        activity.onBackPressed();
        // In the leave dialog, the positive button opens the store link for this package and the
        // negative one stays. The neutral one finishes the activity and kills the process.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + activity.getPackageName(), nextStarted());
        activity.onBackPressed();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        press(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuSheetEntriesOpenTheirScreens() {
        // History and bookmarks open from the sheet in HistoryScreensTest.
        Object[][] entries = {
                {R.id.actionvpn, MainActivity.class},
                {R.id.nav_manage_download, DownloadsActivity.class},
                {R.id.nav_how_to, NewUserIntroActivity.class},
                {R.id.statussaver, RecStatusActivity.class},
                {R.id.statussaversaved, MyStatusActivity.class}};
        for (Object[] entry : entries) {
            click(R.id.tools_button);
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById((Integer) entry[0]).performClick();
            assertFalse(sheet.isShowing());
            assertEquals(((Class<?>) entry[1]).getName(), nextStarted());
        }

        click(R.id.tools_button);
        ShadowDialog.getLatestDialog().findViewById(R.id.nav_new_tab).performClick();
        assertEquals(2, TabSession.sessions.size());
        assertEquals(1, activity.currentTabIndex);

        click(R.id.tools_button);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.filemenucencel).performClick();
        assertFalse(sheet.isShowing());

        click(R.id.tools_button);
        ShadowDialog.getLatestDialog().findViewById(R.id.exite).performClick();
        // The exit item does not leave at once; it asks for confirmation in an AppCompat dialog
        // with this title.
        TextView title = latestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Leave Application?", title.getText().toString());
    }

    @Test
    public void extractHostDropsSchemePortAndPath() {
        // The host is the text between any scheme and the first colon or slash; empty and null
        // input both give an empty string rather than an exception.
        assertEquals("a.test", DownloaderActivity.extractHost("https://a.test:8080/x/y"));
        assertEquals("a.test", DownloaderActivity.extractHost("a.test/x"));
        assertEquals("a.test", DownloaderActivity.extractHost("http://a.test"));
        assertEquals("", DownloaderActivity.extractHost(""));
        assertEquals("", DownloaderActivity.extractHost(null));
    }

    @Test
    public void userAgentIsSplitIntoMobileAndDesktopAgents() {
        WebSettings settings = activity.getActiveWebView().getSettings();
        // The mobile agent drops the "; wv" WebView marker. The desktop agent swaps the device
        // part for a Linux desktop one and drops "Mobile".
        settings.setUserAgentString("Mozilla/5.0 (Linux; Android 10; wv) AppleWebKit/537.36 "
                + "(KHTML, like Gecko) Chrome/90.0 Mobile Safari/537.36");
        activity.configureUserAgent(settings);
        assertEquals("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) "
                + "Chrome/90.0 Mobile Safari/537.36", activity.mobileUserAgent);
        assertEquals("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) "
                + "Chrome/90.0 Safari/537.36", activity.desktopUserAgent);
        activity.applyDesktopMode(activity.getActiveWebView(), true);
        assertEquals(activity.desktopUserAgent, settings.getUserAgentString());

        // An agent without the expected parts is kept as the mobile agent, and the desktop one
        // falls back to the class constant.
        settings.setUserAgentString("Agent/1.0");
        activity.configureUserAgent(settings);
        assertEquals("Agent/1.0", activity.mobileUserAgent);
        assertEquals(DownloaderActivity.DESKTOP_USER_AGENT, activity.desktopUserAgent);
    }
}

/*
 * Follows the history and bookmark screens through one path. The tools button opens a menu dialog,
 * and its item starts a screen for a result. That screen is built from the started intent, and its
 * first row is tapped; the result is fed back to DownloaderActivity, whose active web view must
 * then load PAGE. History gets its entry from a finished page, even after another tab opened in
 * the meantime, and returns result code 1. A bookmark added twice is stored once and returns 2.
 */
package com.norvimex.videodownloader.downloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.norvimex.videodownloader.R;
import com.norvimex.videodownloader.downloader.history_book.HistoryActivity;
import com.norvimex.videodownloader.downloader.history_book.bookmark.BookmarkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.web.CustomWebView;

/** The history and bookmark screens, opened from DownloaderActivity's menu sheet. */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreensTest {
    /**
     * Expected both as the URL and as the title of the first row.
     */
    private static final String PAGE = "https://example.org/page";
    private DownloaderActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(DownloaderActivity.class).setup().get();
        // Runs the work the activity posted during setup before any tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a screen from the menu sheet, taps its first row and hands the result back. */
    private void openAndTapFirstRow(int menuItem, Class<?> screen, int resultCode) {
        activity.findViewById(R.id.tools_button).performClick();
        // The menu item is looked up in the dialog that the tools button just showed.
        ShadowDialog.getLatestDialog().findViewById(menuItem).performClick();
        // The screen must have been started for a result; its class is checked against screen.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), started.getComponent().getClassName());

        // Both screens are HistoryActivity or a subclass of it, so asSubclass lets one helper
        // build either one from the started intent.
        HistoryActivity list = (HistoryActivity) Robolectric
                .buildActivity(screen.asSubclass(HistoryActivity.class), started).setup().get();
        ListView rows = list.findViewById(R.id.entryList);
        // Takes the row straight from the adapter, so no layout of the list is needed.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(PAGE, ((TextView) row.findViewById(R.id.entryUrl)).getText().toString());
        // Robolectric's WebView takes a page's URL as its title.
        assertEquals(PAGE, ((TextView) row.findViewById(R.id.entryTitle)).getText().toString());
        rows.performItemClick(row, 0, 0);

        assertEquals(resultCode, shadowOf(list).getResultCode());
        // Feeds the screen's result code and intent to the activity, as onActivityResult would.
        shadowOf(activity).receiveResult(started, resultCode, shadowOf(list).getResultIntent());
        assertEquals(PAGE, shadowOf(activity.getActiveWebView()).getLastLoadedUrl());
    }

    @Test
    public void aFinishedPageIsListedInHistoryUnderItsOwnTitleAndOpensWhenTapped() {
        CustomWebView page = activity.getActiveWebView();
        WebViewClient client = shadowOf(page).getWebViewClient();
        page.loadUrl(PAGE);
        client.onPageStarted(page, PAGE, null);
        // A new tab opens before the page finishes.
        activity.findViewById(R.id.add_new_page).performClick();
        client.onPageFinished(page, PAGE);
        openAndTapFirstRow(R.id.nav_history, HistoryActivity.class, 1);
    }

    @Test
    public void aBookmarkAddedFromTheToolsMenuIsListedOnceAndOpens() {
        // A bookmark screen opened before any bookmark exists shows its empty text.
        BookmarkActivity empty = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.emptyText).getVisibility());

        activity.getActiveWebView().loadUrl(PAGE);
        activity.showToolsMenu();
        // The same item is tapped twice; the store must still hold one bookmark.
        activity.toolsPopup.findView(R.id.add_bookmarks).performClick();
        activity.toolsPopup.findView(R.id.add_bookmarks).performClick();
        assertEquals("Bookmark Added", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.bookmarkStore.getAll().size());
        // Moves away from PAGE, so the last check in openAndTapFirstRow shows that the tapped
        // bookmark loaded it again.
        activity.getActiveWebView().loadUrl("about:blank");

        openAndTapFirstRow(R.id.nav_show_bookmark, BookmarkActivity.class, 2);
    }
}

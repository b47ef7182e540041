/*
 * Reuses the whole HistoryActivity screen, changing only its four hooks: entries come from a
 * BookmarkDatabase, which is a HistoryStore, and the title, result code and extra name differ.
 */
package com.norvimex.videodownloader.downloader.history_book.bookmark;

import com.norvimex.videodownloader.R;
import com.norvimex.videodownloader.downloader.history_book.HistoryActivity;

import app.db.BookmarkDatabase;
import history.HistoryStore;

/**
 * Lists the bookmarks like HistoryActivity lists the history; a tap finishes with result code 2
 * and the URL as "bookmarkUrl".
 */
public class BookmarkActivity extends HistoryActivity {

    @Override
    protected HistoryStore openStore() {
        // The inherited onCreate reads this through getAll and then closes it.
        return new BookmarkDatabase(this);
    }

    @Override
    protected int titleId() {
        return R.string.bookmarks;
    }

    @Override
    protected int resultCode() {
        return 2;
    }

    @Override
    protected String urlExtra() {
        return "bookmarkUrl";
    }
}

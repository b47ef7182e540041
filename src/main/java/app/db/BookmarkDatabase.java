/*
 * Reuses HistoryStore unchanged and only passes its two-argument constructor the file name
 * bookmarks.db.
 */
package app.db;

import android.content.Context;

import history.HistoryStore;

/**
 * SQLite store of bookmarks. Same table and rules as the history, in a database of its own.
 */
public class BookmarkDatabase extends HistoryStore {

    public BookmarkDatabase(Context context) {
        super(context, "bookmarks.db");
    }
}

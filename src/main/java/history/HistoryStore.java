/*
 * Keeps visit records in one SQLite table through SQLiteOpenHelper, which creates the table on
 * first open. insert writes a HistoryEntry, getAll reads every row back sorted newest first, and
 * hasUrl and deleteByUrl find or remove rows by exact URL in a named table. The helper opens the
 * database lazily and keeps it open until close.
 */
package history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of visited pages, in the table "list". DownloaderActivity keeps one entry per URL
 * by deleting an existing one before it inserts the new visit.
 */
public class HistoryStore extends SQLiteOpenHelper {

    public static final String TABLE = "list";

    public HistoryStore(Context context) {
        this(context, "history.db");
    }

    /**
     * Lets a subclass keep its own database file with the same schema at version 1.
     */
    protected HistoryStore(Context context, String databaseName) {
        super(context, databaseName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is created; AUTOINCREMENT ids never repeat, which
        // getAll uses as a tiebreak.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "title TEXT, url TEXT, time INTEGER, icon BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean hasUrl(String url, String table) {
        // The URL is bound as an argument, so quotes in it need no escaping; true when at least
        // one row matches exactly.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), table, "url = ?",
                new String[]{url}) > 0;
    }

    public void deleteByUrl(String url, String table) {
        getWritableDatabase().delete(table, "url = ?", new String[]{url});
    }

    public void insert(HistoryEntry entry) {
        ContentValues values = new ContentValues();
        values.put("title", entry.title);
        values.put("url", entry.url);
        values.put("time", entry.time);
        values.put("icon", entry.icon);
        getWritableDatabase().insert(TABLE, null, values);
    }

    /** Every entry, newest first. */
    public List<HistoryEntry> getAll() {
        List<HistoryEntry> entries = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE,
                new String[]{"title", "url", "time", "icon"}, null, null, null, null, "time DESC, id DESC")) {
            while (c.moveToNext()) {
                entries.add(new HistoryEntry(c.getString(0), c.getString(1), c.getLong(2), c.getBlob(3)));
            }
        }
        return entries;
    }
}

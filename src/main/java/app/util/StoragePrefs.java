/*
 * Reads and writes one string in a private SharedPreferences file.
 */
package app.util;

import android.content.Context;

/**
 * Keeps the document tree URI the user granted for the statuses folder.
 */
public final class StoragePrefs {
    private static final String PREFS = "storage_prefs";
    private static final String KEY_STATUS_TREE_URI = "status_tree_uri";

    private StoragePrefs() {
    }

    /** The granted tree URI, or "" while no folder has been granted. */
    public static String getStatusTreeUri(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_STATUS_TREE_URI, "");
    }

    /**
     * apply writes to disk asynchronously, but the new value is visible to getStatusTreeUri at
     * once.
     */
    public static void setStatusTreeUri(Context context, String uri) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_STATUS_TREE_URI, uri).apply();
    }
}

/*
 * Reads the address-bar search engine number from the app's default shared preferences under KEY,
 * falling back to DownloaderActivity's default when nothing was stored.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.norvimex.videodownloader.downloader.DownloaderActivity;

/**
 * The search engine chosen for address-bar searches, a number DownloaderActivity.performSearch
 * understands, kept in the default preferences.
 */
public class SearchEngineStore {

    public static final String KEY = "search_engine";

    public final SharedPreferences preferences;

    public SearchEngineStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The stored engine, or {@link DownloaderActivity#getDefaultSearchEngine()} when none is. */
    public int getSelectedEngine() {
        // The fallback is only returned, never written, so KEY stays absent until something else
        // saves it.
        return preferences.getInt(KEY, DownloaderActivity.getDefaultSearchEngine());
    }
}

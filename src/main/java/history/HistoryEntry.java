/*
 * Immutable record read and written by HistoryStore; icon may be null, and the given array is
 * stored as is, not copied.
 */
package history;

/**
 * One visited (or bookmarked) page: its title, URL, visit time in milliseconds and icon as PNG
 * bytes.
 */
public class HistoryEntry {

    public final String title;
    public final String url;
    public final long time;
    public final byte[] icon;

    public HistoryEntry(String title, String url, long time, byte[] icon) {
        this.title = title;
        this.url = url;
        this.time = time;
        this.icon = icon;
    }
}

/*
 * Gives global static access to the current page's MediaCollector, so the sheets can fetch its
 * items by media type and position.
 */
package app.download.data;

import java.util.List;

import app.download.model.MediaType;
import app.download.model.ResultItem;
import model.MediaCollector;

/**
 * Holds the media collector of the current page; the download sheets read it by type.
 */
public final class ResultRepository {
    /** The collector of the current page; a new page start replaces it. */
    public static MediaCollector instance;

    private ResultRepository() {
    }

    public static List<ResultItem> getItems(MediaType type) {
        // Throws NullPointerException if no collector has been assigned to instance yet.
        return instance.get(type);
    }

    public static ResultItem getItem(MediaType type, int position) {
        return getItems(type).get(position);
    }
}

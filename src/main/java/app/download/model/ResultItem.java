/*
 * Keeps each found link's data in final fields fixed by the constructor; only the thumbnail is
 * non-final, and it starts as null.
 */
package app.download.model;

import android.graphics.Bitmap;

/**
 * One media link found on a page: its formatted size, type string (a content type, "video" or
 * "m3u8"), link, title, the page it came from, its MediaType and an optional thumbnail.
 */
public class ResultItem {
    private final String size;
    private final String format;
    private final String url;
    private final String title;
    private final String page;
    private final MediaType type;
    private Bitmap thumbnail;

    /**
     * Arguments come in the order size, format, url, title, page, type; all but the type are
     * strings, so swapping two string arguments still compiles.
     */
    public ResultItem(String size, String format, String url, String title, String page, MediaType type) {
        this.size = size;
        this.format = format;
        this.url = url;
        this.title = title;
        this.page = page;
        this.type = type;
    }

    public String getSize() {
        return size;
    }

    public String getFormat() {
        return format;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public MediaType getType() {
        return type;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }
}

/*
 * Immutable pair of a resolved link and an HLS mark, made by HtmlMediaParser, which sets the mark
 * when the link's path ends in .m3u8.
 */
package model;

/**
 * A video link found in a page's HTML; HLS playlists are marked as m3u8.
 */
public class DetectedMedia {
    private final String url;
    private final boolean m3u8;

    public DetectedMedia(String url, boolean m3u8) {
        this.url = url;
        this.m3u8 = m3u8;
    }

    public String getUrl() {
        return url;
    }

    public boolean isM3u8() {
        return m3u8;
    }
}

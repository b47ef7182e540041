/*
 * Runs a HEAD request for one URL on its own thread, sorts the answer by content type into the
 * video, audio or image callback, then always calls onComplete. Callers subclass it, implement the
 * callbacks and call start; every callback runs on the worker thread, not the main thread.
 */
package media;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

import app.download.DownloadUtils;

/**
 * Checks one resource a page loads: off the main thread it asks the resource's server for the
 * content type and length, and reports a video (HLS playlists included), an audio or an image.
 */
public abstract class MediaFetchTask {
    private final String url;
    private final String pageUrl;
    private final String title;

    public MediaFetchTask(Context context, String url, String pageUrl, String title) {
        this.url = url;
        this.pageUrl = pageUrl;
        this.title = title;
    }

    public abstract void onPrepare();

    public abstract void onVideoFound(String size, String type, String link, String name, String page,
                                      boolean chunked, String website, boolean audioOnly);

    public abstract void onAudioFound(String size, String type, String link, String name, String page,
                                      boolean chunked, String website, boolean audioOnly);

    public abstract void onImageFound(String size, String type, String link, String name, String page,
                                      boolean chunked, String website, boolean audioOnly);

    /** Runs last, also after a failure; found tells whether the resource was media. */
    public abstract void onComplete(boolean found);

    public void start() {
        // Each call starts a new thread, so calling it twice checks the URL twice.
        new Thread(this::run, "MediaFetchTask").start();
    }

    private void run() {
        boolean found = false;
        try {
            onPrepare();
            // Non-http URLs such as data: or blob: are skipped; finally still reports
            // onComplete(false).
            if (!url.startsWith("http")) {
                return;
            }
            // The caller restores the default socket factory in onComplete.
            DownloadUtils.disableSslVerification();
            URL link = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) link.openConnection();
            // HEAD asks for headers only, so no body is transferred; connecting and reading each
            // give up after ten seconds.
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // This call makes the request; a timeout or I/O error throws and ends in the catch.
            String type = connection.getContentType();
            long length = connection.getContentLengthLong();
            connection.disconnect();
            if (type == null) {
                return;
            }
            String mime = type.toLowerCase();
            // A server that sends no length gives -1, which leaves size null.
            String size = length < 0 ? null : DownloadUtils.formatFileSize(length);
            String name = title == null ? "" : title;
            String website = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
            // HLS is recognised by a MIME type containing mpegurl or a path ending in .m3u8 and is
            // checked first, so audio/mpegurl is reported as video; its type becomes "m3u8" and
            // chunked is true.
            boolean hls = mime.contains("mpegurl") || link.getPath().toLowerCase().endsWith(".m3u8");
            if (hls || mime.startsWith("video/")) {
                found = true;
                onVideoFound(size, hls ? "m3u8" : type, url, name, pageUrl, hls, website, false);
            } else if (mime.startsWith("audio/")) {
                found = true;
                onAudioFound(size, type, url, name, pageUrl, false, website, true);
            } else if (mime.startsWith("image/")) {
                found = true;
                onImageFound(size, type, url, name, pageUrl, false, website, false);
            }
        } catch (Exception e) {
            // Failures are only logged; found stays false unless a callback had already set it.
            Log.d("MediaFetchTask", url + ": " + e);
        } finally {
            onComplete(found);
        }
    }
}

/*
 * Queues files with the system DownloadManager from two entry points: attach routes downloads a
 * WebView's pages start, and download(ResultItem, String) takes items the user picks. Both reach
 * the private download, which creates the folder, adds cookies and user agent, enqueues and
 * reports to the optional listener.
 */
package download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;

import app.download.model.MediaType;
import app.download.model.ResultItem;
import storage.StoragePaths;

/**
 * Downloads through Android's DownloadManager into the storage folder of each media type, for the
 * items the user picks and for the downloads a page starts.
 */
public class DownloadHelper {
    public interface DownloadListener {
        void onDownloadStarted(String msg, String url, String name);

        void onDownloadError(String message);
    }

    private final Context context;
    private DownloadListener listener;

    public DownloadHelper(Context context) {
        this.context = context;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /** Takes the downloads the web view's pages start. */
    public void attach(WebView webView) {
        // For page downloads the name is guessed from URL, Content-Disposition and MIME type, the
        // folder comes from the MIME type, and the page's user agent is sent on.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                download(url, URLUtil.guessFileName(url, contentDisposition, mimeType), mimeType,
                        userAgent, directoryFor(mimeType)));
    }

    /** Downloads an item found on the page under the given file name. */
    public void download(ResultItem item, String name) {
        // No MIME type is set, so DownloadManager decides; the device's default web user agent is
        // sent and the folder follows the item's media type.
        download(item.getUrl(), name, null, WebSettings.getDefaultUserAgent(context),
                StoragePaths.directoryOf(item.getType()));
    }

    /** A file name for the item: its title with the extension of its type. */
    public static String fileName(ResultItem item) {
        String format = item.getFormat() == null ? "" : item.getFormat();
        // Parameters after a semicolon are cut before the lookup, so "video/mp4; codecs=avc1"
        // looks up "video/mp4" and gives "mp4".
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(format.replaceFirst(";.*", "").trim());
        if (extension == null) {
            // Used when the format is no known MIME type, such as the "m3u8" HLS items carry: m3u8
            // stays m3u8, otherwise the media type decides.
            extension = format.equals("m3u8") ? "m3u8"
                    : item.getType() == MediaType.IMAGE ? "jpg"
                    : item.getType() == MediaType.AUDIO ? "mp3" : "mp4";
        }
        String title = item.getTitle() == null || item.getTitle().trim().isEmpty() ? "media" : item.getTitle().trim();
        // Characters not allowed in file names become underscores: title "a/b: c" with format
        // "video/mp4" gives "a_b_ c.mp4"; a null or blank title becomes "media".
        return title.replaceAll("[\\\\/:*?\"<>|]", "_") + "." + extension;
    }

    /**
     * Null or unmatched MIME types, such as application/octet-stream, fall back to the Download
     * folder itself.
     */
    private static String directoryFor(String mimeType) {
        String mime = mimeType == null ? "" : mimeType;
        if (mime.startsWith("video/")) return StoragePaths.videoDirectory;
        if (mime.startsWith("audio/")) return StoragePaths.audioDirectory;
        if (mime.startsWith("image/")) return StoragePaths.imageDirectory;
        return StoragePaths.rootDirectory;
    }

    private void download(String url, String name, String mimeType, String userAgent, String directory) {
        try {
            File folder = new File(directory);
            folder.mkdirs();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // The site's cookies for this URL go with the request, so files behind a login or
            // session still download.
            String cookies = CookieManager.getInstance().getCookie(url);
            if (cookies != null) {
                request.addRequestHeader("Cookie", cookies);
            }
            if (userAgent != null) {
                request.addRequestHeader("User-Agent", userAgent);
            }
            if (mimeType != null) {
                request.setMimeType(mimeType);
            }
            request.setTitle(name);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationUri(Uri.fromFile(new File(folder, name)));
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
            // Reported only after enqueue returned, so a started message means the system accepted
            // the request.
            if (listener != null) {
                listener.onDownloadStarted("Download started: " + name, url, name);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onDownloadError("Download failed: " + e.getMessage());
            }
        }
    }
}

/*
 * Wraps a WebView with setters for its settings and cookie policy, a scroll relay, and the two
 * halves of the page file-input flow. openFileChooser needs attach to have set the activity first.
 * It keeps the page's callback in fileCallback. The activity must then pass its onActivityResult
 * arguments to handleFileResult, which delivers the result and clears the callback. At most one
 * chooser request waits at a time.
 */
package app.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The WebView of one browser tab: forwards its scrolling to a
 * {@link ScrollContainer.ScrollChangeListener} and hands file-chooser results to the page.
 */
public class CustomWebView extends WebView implements ScrollContainer {

    /** Request code of the file chooser started by {@link #openFileChooser}. */
    public static final int FILE_CHOOSER_REQUEST = 51426;

    /**
     * Receives download starts, with the request's user agent, disposition, length, type and
     * cookies, and download errors by id.
     */
    public interface DownloadCallback {
        void onDownloadStarted(String url, String userAgent, String contentDisposition,
                               long contentLength, String mimeType, String cookies);

        void onDownloadError(int id, String url, String error);
    }

    public Activity activity;
    public ScrollContainer scrollContainer;
    public ScrollChangeListener scrollListener;
    /**
     * The page's pending file-input callback. It is non-null only between openFileChooser and the
     * matching handleFileResult.
     */
    public ValueCallback<Uri[]> fileCallback;

    public CustomWebView(Context context) {
        super(context);
    }

    /**
     * Binds the tab to its activity, which starts the file chooser, and turns on the scripts and
     * storage pages need. The page's downloads are taken by DownloadHelper.attach.
     */
    public void attach(Activity activity, DownloadCallback callback) {
        this.activity = activity;
        // Scripts and DOM storage are turned on for every attached tab. Geolocation, mixed content
        // and cookies keep the WebView defaults until their setters are called.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    public void setMixedContentAllowed(boolean allowed) {
        // When allowed, http content always loads inside https pages; otherwise it never does. No
        // middle mode is offered.
        getSettings().setMixedContentMode(allowed
                ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setCookiesEnabled(boolean enabled) {
        // CookieManager is process-wide, so this switches cookies for every WebView in the app,
        // not just this tab.
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        // Unlike the global switch above, third-party cookies are set per WebView.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    /** Every scroll of this view is reported to {@code listener} as a change of {@code container}. */
    public void setScrollHandler(ScrollContainer container, ScrollChangeListener listener) {
        this.scrollContainer = container;
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call keeps WebView's own scroll handling. The listener is told afterwards, and
        // only when one is set.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // The container passed on is the one given to setScrollHandler, not necessarily this
            // view, and is null until that call.
            scrollListener.onScrollChange(scrollContainer, l, t, oldl, oldt);
        }
    }

    /** Lets the user pick files for a page's file input; the answer comes to handleFileResult. */
    public boolean openFileChooser(ValueCallback<Uri[]> callback,
                                   WebChromeClient.FileChooserParams params) {
        // Returning false through onShowFileChooser means the callback is not kept.
        if (activity == null) {
            return false;
        }
        if (fileCallback != null) {
            // An earlier request that is still waiting is answered with null, which cancels it, so
            // that page input is not left hanging before its callback is replaced.
            fileCallback.onReceiveValue(null);
        }
        fileCallback = callback;
        // The chooser intent is built from the page's parameters, such as its accepted types and
        // whether it allows multiple files.
        activity.startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
        return true;
    }

    /** Passes the result of the file chooser (and only that request) to the waiting page. */
    public void handleFileResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_CHOOSER_REQUEST && fileCallback != null) {
            // parseResult gives null for a cancelled chooser, which the page takes as no
            // selection. The callback is then cleared, so it is answered only once.
            fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            fileCallback = null;
        }
    }

    /** Frees the page: stops loading and destroys the view. */
    public void release() {
        // Loading is stopped before destroy. The view must not be used after this call.
        stopLoading();
        destroy();
    }
}

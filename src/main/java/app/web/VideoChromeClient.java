/*
 * Chrome client for one tab. Page progress drives the progress bar, and file-input requests go to
 * the tab's CustomWebView, which starts the chooser through its activity. Full-screen handling
 * comes from FullscreenChromeClient, built with the same activity.
 */
package app.web;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * The full-screen video chrome client of one tab, which also shows the page's load progress and
 * opens the file chooser for the page's file inputs.
 */
public class VideoChromeClient extends FullscreenChromeClient {

    public final CustomWebView webView;
    public final ProgressBar progressBar;

    public VideoChromeClient(Activity activity, CustomWebView webView, ProgressBar progressBar) {
        super(activity);
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // newProgress runs from 0 to 100, so the bar's maximum has to be 100 for the bar to fill.
        progressBar.setProgress(newProgress);
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback,
                                     FileChooserParams params) {
        // The result of openFileChooser is passed back. False, when no activity is attached, tells
        // the WebView the callback will not be used.
        return webView.openFileChooser(callback, params);
    }
}

/*
 * Pairs a tab with its web view; the static list is a plain ArrayList and holds each web view
 * until its tab is removed.
 */
package tabs;

import java.util.ArrayList;

import app.web.CustomWebView;

/**
 * One browser tab. DownloaderActivity keeps every open tab in {@link #sessions}, in tab order.
 */
public class TabSession {

    /** The open tabs, shared by the whole process. */
    public static final ArrayList<TabSession> sessions = new ArrayList<>();

    public final CustomWebView webView;

    public TabSession(CustomWebView webView) {
        this.webView = webView;
    }
}

/*
 * Declares the scroll position source and the listener that CustomWebView calls from
 * onScrollChanged with the new and old offsets.
 */
package app.web;

/**
 * A view whose vertical scrolling is reported to a {@link ScrollChangeListener}.
 */
public interface ScrollContainer {

    int getScrollY();

    interface ScrollChangeListener {
        /** Called with the new (l, t) and old (oldl, oldt) scroll position of the container. */
        void onScrollChange(ScrollContainer scrollContainer, int l, int t, int oldl, int oldt);
    }
}

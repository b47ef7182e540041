/*
 * Shows a custom view from web content over the whole activity window. enterFullscreen saves the
 * window's system UI flags and requested orientation, adds the view to the decor view, hides the
 * system bars and forces landscape. exitFullscreen removes the view and restores the saved state.
 * Because both methods share these fields, exitFullscreen needs a prior enterFullscreen, or its
 * callback is null.
 */
package app.web;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class FullscreenChromeClient extends WebChromeClient {

  public View customView;
  public Activity activity;
  public CustomViewCallback customViewCallback;
  public int originalSystemUiVisibility;
  public int originalOrientation;

  /**
   * Low profile, hidden navigation, fullscreen and sticky immersive flags, set on entry and set
   * again on every system UI visibility change.
   */
  public static final int FULLSCREEN_UI_FLAGS = View.SYSTEM_UI_FLAG_LOW_PROFILE
      | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
      | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

  public FullscreenChromeClient(Activity activity) {
    this.activity = activity;
  }

  @SuppressWarnings("UnusedParameters")
  private void onUiVisibilityChanged(int visibility) { applyFullscreen(); }

  public final void applyFullscreen() {
    // The cast holds once enterFullscreen has added the view to the decor view with FrameLayout
    // params.
    FrameLayout.LayoutParams layoutParams =
        (FrameLayout.LayoutParams) this.customView.getLayoutParams();
    layoutParams.bottomMargin = 0;
    layoutParams.topMargin = 0;
    layoutParams.leftMargin = 0;
    layoutParams.rightMargin = 0;
    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

    this.customView.setLayoutParams(layoutParams);
    this.activity.getWindow().getDecorView().setSystemUiVisibility(FULLSCREEN_UI_FLAGS);
  }

  public void exitFullscreen(final WebView webView) {
    ((FrameLayout) this.activity.getWindow().getDecorView()).removeView(this.customView);
    this.customView = null;
    this.activity.getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
    this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    this.activity.setRequestedOrientation(this.originalOrientation);
    this.customViewCallback.onCustomViewHidden();
    this.customViewCallback = null;
    webView.clearFocus();
  }

  public void enterFullscreen(View view, CustomViewCallback callback) {
    // A second request while a view is showing is not displayed. It calls onHideCustomView and
    // returns, leaving the saved state as it was.
    if (this.customView != null) {
      onHideCustomView();
      return;
    }

    this.customView = view;
    // Captured before the flags and orientation change below, so exitFullscreen restores the
    // pre-entry values.
    this.originalSystemUiVisibility = this.activity.getWindow().getDecorView().getSystemUiVisibility();
    this.originalOrientation = this.activity.getRequestedOrientation();
    this.customViewCallback = callback;

    ((FrameLayout) this.activity.getWindow().getDecorView())
        .addView(this.customView, new FrameLayout.LayoutParams(
                     ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    this.activity.getWindow().getDecorView().setSystemUiVisibility(FULLSCREEN_UI_FLAGS);
    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    this.customView.setOnSystemUiVisibilityChangeListener(this ::onUiVisibilityChanged);
  }

  public Bitmap createVideoPoster() {
    // Returns a 10x10 ARGB_8888 bitmap with all pixels transparent.
    return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
  }
}

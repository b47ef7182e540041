package app.web;

/**
 * Handles change events for a {@code ScrollContainer} for showing or hiding
 * UI depending on the scroll direction.
 */
public abstract class ScrollVisibilityHandler implements ScrollContainer.ScrollChangeListener {
  public static final int THRESHOLD = 150;
  public boolean visible = true;
  public int scrollAccumulator = 0;

  @Override
  public void onScrollChange(ScrollContainer scrollContainer, int l, int t, int oldl, int oldt) {
    // At the very top the UI is always shown, whatever has accumulated.
    if (scrollContainer.getScrollY() == 0) {
      if (!this.visible) {
        this.onShow();
        this.visible = true;
      }
    } else {
      // Checked before this event's delta is added: visible, three moves of 60 px give 180 > 150,
      // hiding on the fourth event.
      if (this.scrollAccumulator > THRESHOLD && this.visible) {
        this.onHide();
        this.visible = false;
        this.scrollAccumulator = 0;
      } else if (this.scrollAccumulator < -THRESHOLD && !this.visible) {
        this.onShow();
        this.visible = true;
        this.scrollAccumulator = 0;
      }
    }

    // Only movement toward toggling accumulates: down while visible, up while hidden.
    if (this.visible && (t - oldt) > 0 || (!this.visible && (t - oldt) < 0)) {
      this.scrollAccumulator += (t - oldt);
    }
  }

  /**
   * Invoked when the UI needs to be hidden.
   */
  public abstract void onHide();

  /**
   * Invoked when the UI needs to be shown.
   */
  public abstract void onShow();
}

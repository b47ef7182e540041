package app.intro;

/** Scroll listener which tracks scrolling at a certain position. */
public abstract class PositionTracker implements ScrollListener {

  public final int position;

  public PositionTracker(int position) {
    this.position = position;
  }

  public int getPosition() {
    return position;
  }

  /**
   * Callback when a scroll change happens at the tracked position.
   *
   * @param direction The scrolling direction.
   */
  public abstract void onPositionSelected(int direction);

  @Override
  public void onScrollChanged(int newPosition, @Direction int direction) {
    // Fires only when the change lands exactly on the tracked position; changes at other positions
    // are ignored.
    if (position == newPosition) onPositionSelected(direction);
  }
}

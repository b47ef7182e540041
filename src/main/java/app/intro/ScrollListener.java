package app.intro;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Scroll listener. */
public interface ScrollListener {
  /** Value for backwards scrolling direction. */
  int DIRECTION_BACK = -1;

  /** Value for forward scrolling direction. */
  int DIRECTION_NEXT = 1;

  /**
   * Notifies on scroll change.
   *
   * @param position The position the change happened at.
   * @param direction The scrolling direction.
   */
  void onScrollChanged(int position, @Direction int direction);

  /**
   * Marks ints that should be DIRECTION_BACK (-1) or DIRECTION_NEXT (1); source retention only, so
   * nothing checks this at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface Direction {}
}

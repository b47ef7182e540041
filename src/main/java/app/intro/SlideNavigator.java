package app.intro;

/**
 * Provides slide navigation capabilities to slides.
 */
public interface SlideNavigator {

  /**
   * Gets whether the intro can move to the next slide.
   *
   * @return true if the next slide can be moved to - else false
   */
  boolean canGoNext();

  /**
   * Gets whether the intro can be skipped.
   *
   * @return true if skipping is enabled - else false
   */
  boolean canSkip();

  /**
   * Gets whether the intro can move to the previous slide.
   *
   * @return true if going back is enabled - else false
   */
  boolean canGoBack();

  /**
   * Returns whether the current slide is done.
   *
   * @return true if the current slide is done - else false
   */
  boolean isDone();

  /**
   * Returns whether a slide index is enabled.
   *
   * @param slideNumber Slide number to check.
   * @return true if the slide is enabled - else false
   */
  boolean isSlideEnabled(int slideNumber);
}

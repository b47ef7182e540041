package app.intro;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base class for slide fragments hosted by an {@link AppIntro} activity.
 */
public class SlideFragment extends Fragment implements SlideNavigator {

  /**
   * Adds a scroll listener to the host {@code AppIntro} activity.
   *
   * @param listener Listener implementation to add.
   */
  public void addOnScrollListener(ScrollListener listener) {
    // The listener is registered on the host activity, not on this fragment.
    getIntroActivity().addOnScrollListener(listener);
  }

  @Override
  public boolean isSlideEnabled(int slideNumber) {
    return getIntroActivity().isSlideEnabled(slideNumber);
  }

  /**
   * Gets the content view of the host activity.
   *
   * @return the content view
   */
  public View getContentView() {
    // Does not go through getIntroActivity, so it works under any activity, but needs the fragment
    // to be attached.
    return this.getActivity().findViewById(android.R.id.content);
  }

  @Override
  public boolean canGoNext() {
    return getIntroActivity().canGoNext();
  }

  /**
   * Swiping to the next slide is always enabled by default, override this method
   * to return false to disable it.
   *
   * @return Whether users can swipe for the next slide.
   */
  public boolean canSwipeNext() {
    // Decided by the fragment alone, independent of the host's canGoNext.
    return true;
  }

  /**
   * Gets {@link AppIntro} instance for this fragment.
   *
   * @return the host {@link AppIntro} instance
   */
  public AppIntro getIntroActivity() {
    // Also fails when the fragment is detached, since getActivity() then returns null; so every
    // method that delegates to the host throws unless attached to an AppIntro.
    if (!(this.getActivity() instanceof AppIntro)) {
      throw new IllegalStateException(
          "SlideFragment's must" + " be attached to an IntroActivity.");
    }
    return (AppIntro) this.getActivity();
  }

  /**
   * Removes a scroll listener from the host {@code AppIntro} activity.
   *
   * @param listener Listener implementation to remove.
   */
  public void removeOnScrollListener(ScrollListener listener) {
    getIntroActivity().removeOnScrollListener(listener);
  }

  @Override
  public boolean canSkip() {
    return getIntroActivity().canSkip();
  }

  /**
   * Swiping to the previous slide is always enabled by default, override this
   * method to return false to disable it.
   *
   * @return Whether users can swipe for the previous slide.
   */
  public boolean canSwipeBack() {
    // Decided by the fragment alone, independent of the host's canGoBack.
    return true;
  }

  @Override
  public boolean canGoBack() {
    return getIntroActivity().canGoBack();
  }

  /**
   * Asks the host activity to show the next slide.
   */
  public void nextSlide() {
    getIntroActivity().nextSlide();
  }

  @Override
  public boolean isDone() {
    return getIntroActivity().isDone();
  }
}

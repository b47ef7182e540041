package app.intro;

import android.view.View;

import androidx.annotation.StringRes;

/**
 * Provides the button configuration of a slide.
 */
public interface SlideConfig {

  /**
   * Gets button text res id.
   *
   * @return the button text res id
   */
  @StringRes int getButtonTextRes();

  /**
   * Gives the button label as text, alongside the resource id from getButtonTextRes.
   */
  String getButtonText();

  /**
   * Gets button listener.
   *
   * @return the button click listener
   */
  View.OnClickListener getButtonListener();
}

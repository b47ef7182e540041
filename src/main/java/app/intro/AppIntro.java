/*
 * Hosts a ViewPager2 whose FragmentStateAdapter serves slides from a list that grows through
 * addSlide, which notifies the adapter of each insertion. Page changes flow through
 * onSlideChanged, which tracks currentPosition, refreshes the buttons and tells the scroll
 * listeners the direction. All navigation checks derive from currentPosition and the slide count,
 * so reaching the last slide turns skip into done.
 */
package app.intro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.norvimex.videodownloader.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity that pages through slide fragments with back, next and skip/done buttons. Subclasses
 * add their slides with {@link #addSlide} after calling {@code super.onCreate}.
 */
public class AppIntro extends AppCompatActivity implements SlideNavigator {
    private final List<SlideFragment> slides = new ArrayList<>();
    private final List<ScrollListener> scrollListeners = new ArrayList<>();
    private ViewPager2 pager;
    private Button backButton, nextButton, skipButton;
    /**
     * Index of the shown slide. It starts at 0 and is updated only from page-change callbacks, not
     * directly by nextSlide or previousSlide.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_intro);
        pager = findViewById(R.id.introPager);
        backButton = findViewById(R.id.introBack);
        nextButton = findViewById(R.id.introNext);
        skipButton = findViewById(R.id.introSkip);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return slides.get(position);
            }

            @Override
            public int getItemCount() {
                return slides.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                onSlideChanged(position);
            }
        });
        backButton.setOnClickListener(v -> previousSlide());
        nextButton.setOnClickListener(v -> nextSlide());
        skipButton.setOnClickListener(v -> finish());
        // With no slides yet, back and next are hidden, and isDone is false (0 is not -1), so the
        // button reads skip.
        updateButtons();
    }

    /** Appends a slide to the intro. */
    public void addSlide(SlideFragment slide) {
        slides.add(slide);
        // addSlide needs onCreate to have set the pager first. The buttons are refreshed because a
        // new slide can enable next or end the done state.
        pager.getAdapter().notifyItemInserted(slides.size() - 1);
        updateButtons();
    }

    public void addOnScrollListener(ScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(ScrollListener listener) {
        scrollListeners.remove(listener);
    }

    private void onSlideChanged(int position) {
        // Ignores a callback for the page already recorded, so listeners only hear real moves.
        if (position == currentPosition) {
            return;
        }
        int direction = position > currentPosition ? ScrollListener.DIRECTION_NEXT : ScrollListener.DIRECTION_BACK;
        currentPosition = position;
        updateButtons();
        // Iterates over a copy, so a listener can add or remove listeners while being notified
        // without a ConcurrentModificationException.
        for (ScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollChanged(position, direction);
        }
    }

    private void updateButtons() {
        backButton.setVisibility(canGoBack() ? View.VISIBLE : View.INVISIBLE);
        nextButton.setVisibility(canGoNext() ? View.VISIBLE : View.INVISIBLE);
        skipButton.setText(isDone() ? R.string.intro_done : R.string.intro_skip);
    }

    /** Shows the next slide, when there is one. */
    public void nextSlide() {
        if (canGoNext()) {
            pager.setCurrentItem(currentPosition + 1);
        }
    }

    /** Shows the previous slide, when there is one. */
    public void previousSlide() {
        if (canGoBack()) {
            pager.setCurrentItem(currentPosition - 1);
        }
    }

    @Override
    public boolean canGoNext() {
        return isSlideEnabled(currentPosition + 1);
    }

    @Override
    public boolean canSkip() {
        return !isDone();
    }

    @Override
    public boolean canGoBack() {
        return isSlideEnabled(currentPosition - 1);
    }

    @Override
    public boolean isDone() {
        // With three slides, only position 2 counts as done; canSkip is its opposite.
        return currentPosition == slides.size() - 1;
    }

    @Override
    public boolean isSlideEnabled(int slideNumber) {
        // A pure bounds check: e.g. with 3 slides, numbers 0 to 2 are enabled and both -1 and 3
        // are not.
        return slideNumber >= 0 && slideNumber < slides.size();
    }
}

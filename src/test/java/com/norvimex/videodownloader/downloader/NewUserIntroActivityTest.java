/*
 * Tests NewUserIntroActivity's three slides through its Next, Back and Skip buttons. The first
 * test registers a plain scroll listener and a PositionTracker on the first slide and records what
 * each hears. The second checks the bounds: Back does nothing on slide 0, Next does nothing on the
 * last slide, and there Skip reads "Done" and finishes the activity.
 */
package com.norvimex.videodownloader.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.norvimex.videodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.intro.PositionTracker;
import app.intro.SlideFragment;

@RunWith(RobolectricTestRunner.class)
public class NewUserIntroActivityTest {

    @Test
    public void slideListenersHearEachChangeAndTrackersTheirPosition() {
        NewUserIntroActivity intro = Robolectric.buildActivity(NewUserIntroActivity.class).setup().get();
        SlideFragment slide = (SlideFragment) intro.getSupportFragmentManager().findFragmentByTag("f0");
        List<String> heard = new ArrayList<>();
        List<Integer> tracked = new ArrayList<>();
        // Records each change as position:direction.
        slide.addOnScrollListener((position, direction) -> heard.add(position + ":" + direction));
        // The tracker is given position 1; from the trace below, it fires only when the pager
        // lands on 1 and passes the direction of that move.
        slide.addOnScrollListener(new PositionTracker(1) {
            @Override
            public void onPositionSelected(int direction) {
                tracked.add(direction);
            }
        });
        Button next = intro.findViewById(R.id.introNext);
        Button back = intro.findViewById(R.id.introBack);

        next.performClick();
        next.performClick();
        back.performClick();
        // The clicks move 0→1 (+1), 1→2 (+1) and 2→1 (−1).
        assertEquals(Arrays.asList("1:1", "2:1", "1:-1"), heard);
        // Only the moves onto position 1 reach the tracker: +1 and then −1.
        assertEquals(Arrays.asList(1, -1), tracked);
    }

    @Test
    public void backStopsAtTheFirstSlideNextAtTheLastWhereDoneCloses() {
        NewUserIntroActivity intro = Robolectric.buildActivity(NewUserIntroActivity.class).setup().get();
        Button next = intro.findViewById(R.id.introNext);
        Button skip = intro.findViewById(R.id.introSkip);
        ViewPager2 pager = intro.findViewById(R.id.introPager);
        // On slide 0 there is no slide before, so previousSlide keeps the pager at 0.
        assertFalse(intro.canGoBack());
        intro.previousSlide();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Skip", skip.getText().toString());

        next.performClick();
        next.performClick();
        // Two Next clicks reach index 2, the last of the three slides.
        assertTrue(intro.isDone());
        assertFalse(intro.canGoNext());
        // At the last slide nextSlide leaves the pager at 2.
        intro.nextSlide();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Done", skip.getText().toString());
        // The activity is not finishing until Skip, now labelled "Done", is clicked.
        assertFalse(intro.isFinishing());
        skip.performClick();
        assertTrue(intro.isFinishing());
    }
}

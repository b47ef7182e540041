/*
 * Sends ScrollVisibilityHandler a series of scroll positions and records its onHide and onShow
 * calls. The sequence checks that small movements do nothing, that hide comes only after a long
 * enough run downward, that show comes after a long enough run upward, and that reaching the top
 * shows at once.
 */
package app.web;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScrollVisibilityHandlerTest {
    private final List<String> calls = new ArrayList<>();
    private int scrollY;
    /**
     * The container reports the current scrollY, which scrollTo updates before it calls the
     * handler.
     */
    private final ScrollContainer container = () -> scrollY;
    private final ScrollVisibilityHandler handler = new ScrollVisibilityHandler() {
        @Override
        public void onHide() {
            calls.add("hide");
        }

        @Override
        public void onShow() {
            calls.add("show");
        }
    };

    private void scrollTo(int y) {
        int old = scrollY;
        scrollY = y;
        // The arguments follow onScrollChange(view, x, y, oldX, oldY); x stays 0, so only the
        // vertical change counts.
        handler.onScrollChange(container, 0, y, 0, old);
    }

    @Test
    public void hidesAfterMoreThan150DownAndShowsAfter150UpOrAtTheTop() {
        scrollTo(60);
        scrollTo(120);
        scrollTo(150);
        assertEquals(List.of(), calls);
        scrollTo(180); // 150 px accumulated: not yet more than the threshold
        assertEquals(List.of(), calls);
        scrollTo(200);
        assertEquals(List.of("hide"), calls);

        scrollTo(140);
        scrollTo(80);
        scrollTo(40);
        assertEquals(List.of("hide"), calls);
        scrollTo(30); // -160 accumulated while hidden
        assertEquals(List.of("hide", "show"), calls);

        // Steps of 100 px from 30 down to 500 make one more hide and no repeat.
        for (int y = 100; y <= 500; y += 100) {
            scrollTo(y);
        }
        assertEquals(List.of("hide", "show", "hide"), calls);
        scrollTo(0); // at the top it shows at once
        assertEquals(List.of("hide", "show", "hide", "show"), calls);
    }
}

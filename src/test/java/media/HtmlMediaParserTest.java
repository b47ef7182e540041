/*
 * Feeds HtmlMediaParser a page quoted as a JSON string and checks which links it keeps, in what
 * order, and how they are resolved against the page URL. The expected list shows that a relative
 * source takes the page's origin, escaped slashes and HTML entities are undone, a repeated link is
 * kept once, an image is left out, and only the playlist is flagged as HLS. A literal null value
 * gives an empty list.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import model.DetectedMedia;

@RunWith(RobolectricTestRunner.class)
public class HtmlMediaParserTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void findsTheVideoLinksOfTheHtmlAsJavascriptHandsItBack() {
        // A JSON string, as evaluateJavascript gives it: a relative source, a link escaped in a
        // script, the same link again, an HLS playlist with a query, and an image.
        String value = "\"<html><video src=\\\"/media/a.mp4\\\"></video>"
                + "<script>var c = {\\\"u\\\":\\\"https:\\\\/\\\\/cdn.test\\\\/b.mp4\\\"};"
                + " var d = 'https://cdn.test/b.mp4';</script>"
                + "<a href='https://cdn.test/live.m3u8?t=1&amp;s=2'>live</a><img src=\\\"p.png\\\"></html>\"";
        // The leading slash in /media/a.mp4 resolves against the host of the page URL, which gives
        // the first expected URL; the second copy of b.mp4 adds nothing.
        List<DetectedMedia> found = HtmlMediaParser.parse(context, "https://vimeo.com/watch/1", value);
        assertEquals(3, found.size());
        assertEquals("https://vimeo.com/media/a.mp4", found.get(0).getUrl());
        assertFalse(found.get(0).isM3u8());
        assertEquals("https://cdn.test/b.mp4", found.get(1).getUrl());
        // The &amp; inside the href becomes a plain &, and the query stays on the playlist URL.
        assertEquals("https://cdn.test/live.m3u8?t=1&s=2", found.get(2).getUrl());
        assertTrue(found.get(2).isM3u8());
        assertTrue(HtmlMediaParser.parse(context, "https://vimeo.com/", "null").isEmpty());
    }
}

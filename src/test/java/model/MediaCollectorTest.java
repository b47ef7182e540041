/*
 * Fills a MediaCollector through its add methods and checks how items are filed into image, audio
 * and video lists. ResultRepository is pointed at the same collector through its static instance,
 * so its lookups read those items back, with the page title used for a nameless item. The second
 * test checks formatFileSize across units.
 */
package model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.download.DownloadUtils;
import app.download.data.ResultRepository;
import app.download.model.MediaType;

@RunWith(RobolectricTestRunner.class)
public class MediaCollectorTest {
    @Test
    public void filesItemsByTheirTypeString() {
        MediaCollector collector = new MediaCollector();
        // Setting the static instance is what makes the repository's static lookups read this
        // collector.
        ResultRepository.instance = collector;
        collector.setPageTitle("Page");
        collector.addItem("1 KB", "image/png", "http://h/i.png", "", "http://h/");
        collector.addItem(null, "audio/mpeg", "http://h/a.mp3", "Song", "http://h/");
        collector.addItem(null, "m3u8", "http://h/l.m3u8", "Video", "http://h/");
        collector.addItem(null, "video", "http://h/v.mp4", "Video", "http://h/");
        // A null type counts as video: the four videos are m3u8, video, this item and the
        // addPrimary one, while audio holds audio/mpeg and the addSecondary audio/ogg.
        collector.addItem(null, null, "http://h/x", "Video", "http://h/");
        collector.addPrimary(null, "video/mp4", "http://h/w.mp4", "Video", "http://h/");
        collector.addSecondary(null, "audio/ogg", "http://h/b.ogg", "Song", "http://h/");

        assertEquals(1, collector.getImages().size());
        assertEquals(2, collector.getAudios().size());
        assertEquals(4, collector.getVideos().size());
        // The repository reads the same collector; an item without a name takes the page title.
        assertEquals(MediaType.IMAGE, ResultRepository.getItem(MediaType.IMAGE, 0).getType());
        assertEquals("Page", ResultRepository.getItem(MediaType.IMAGE, 0).getTitle());
        // Index 0 is the first video added, so the later addPrimary call does not place its item
        // ahead of it.
        assertEquals("http://h/l.m3u8", ResultRepository.getItem(MediaType.VIDEO, 0).getUrl());
        assertEquals(collector.getAudios(), ResultRepository.getItems(MediaType.AUDIO));
    }

    @Test
    public void formatsSizesInTheLargestUnitAboveOne() {
        // 500 stays in bytes because it is under 1024; 1536 / 1024 gives 1.50 KB; 9 * 1024 * 1024
        // / 4 is 2359296 bytes, which is 2.25 MB.
        assertEquals("500.00 Bytes", DownloadUtils.formatFileSize(500));
        assertEquals("1.50 KB", DownloadUtils.formatFileSize(1536));
        assertEquals("2.25 MB", DownloadUtils.formatFileSize(9 * 1024 * 1024 / 4));
        assertEquals("3.00 GB", DownloadUtils.formatFileSize(3L * 1024 * 1024 * 1024));
    }
}

/*
 * Checks DownloadsActivity, whose pager shows one list per media folder.
 * MyStatusActivityTest.files writes two videos, the second newer, and empties the audio folder.
 * The pages are found by the fragment tags "f0" and "f1" that ViewPager2's FragmentStateAdapter
 * gives by item id. The test checks the order, newest first; that a tap starts a chooser wrapping
 * a VIEW intent whose URI reads back the file; and that the empty audio page shows its empty view.
 */
package com.norvimex.videodownloader.downloader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norvimex.videodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;

import storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class DownloadsActivityTest {

    @Test
    public void listsNewestFirstOpensInAViewerAndShowsNoFilesWhenEmpty() throws Exception {
        // Later names get later modified times, so new.mp4 is the newest and should be row 0.
        MyStatusActivityTest.files(StoragePaths.videoDirectory, "old.mp4", "new.mp4");
        // Passing no names leaves the audio folder empty.
        MyStatusActivityTest.files(StoragePaths.audioDirectory);
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.downloadsTabs);
        assertEquals("Audio", tabs.getTabAt(1).getText().toString());

        ListView list = activity.getSupportFragmentManager().findFragmentByTag("f0").requireView()
                .findViewById(R.id.mediaList);
        assertEquals(2, list.getCount());
        TextView first = list.getChildAt(0).findViewById(R.id.mediaName);
        assertEquals("new.mp4", first.getText().toString());
        // The tap starts a chooser; the VIEW intent is its EXTRA_INTENT.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/mp4", view.getType());
        try (InputStream in = activity.getContentResolver().openInputStream(view.getData())) {
            // Every file contains its own name, so reading the URI proves that it resolves to
            // new.mp4.
            assertEquals("new.mp4", new String(in.readAllBytes()));
        }

        ((ViewPager2) activity.findViewById(R.id.downloadsPager)).setCurrentItem(1, false);
        // Runs the page switch so that the second page's fragment is created before it is looked
        // up.
        shadowOf(getMainLooper()).idle();
        View audio = activity.getSupportFragmentManager().findFragmentByTag("f1").requireView();
        assertEquals(0, ((ListView) audio.findViewById(R.id.mediaList)).getCount());
        assertEquals(View.VISIBLE, audio.findViewById(R.id.mediaEmpty).getVisibility());
    }
}

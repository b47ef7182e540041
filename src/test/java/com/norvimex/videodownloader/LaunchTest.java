/*
 * Starts DownloaderActivity with a launcher intent under Robolectric and checks the first screen.
 * It expects the app's own MainApp class to be in use, the home layout and its site buttons to be
 * visible, and exactly one tab in the shared TabSession list, with the tab counter reading "1".
 */
package com.norvimex.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvimex.videodownloader.downloader.DownloaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tabs.TabSession;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherOpensTheHomeLayoutInOneBlankTab() {
        // Built the way the system launcher starts the app, with no data URI, so the activity
        // should land on its blank home screen.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        DownloaderActivity activity =
                Robolectric.buildActivity(DownloaderActivity.class, launch).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApp);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.homeLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.instagramBtn).getVisibility());
        // TabSession.sessions holds one entry per open tab, so a size of 1 means start-up opened
        // exactly one tab.
        assertEquals(1, TabSession.sessions.size());
        assertEquals("1", ((TextView) activity.findViewById(R.id.number_tab)).getText().toString());
    }
}

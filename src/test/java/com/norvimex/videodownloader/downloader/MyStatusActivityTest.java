/*
 * Provides files(), which DownloadsActivityTest also uses to fill media folders, and tests
 * MyStatusActivity's grid of saved statuses. Two files are written to the status folder; the
 * newest row is shared through the app's content provider and then deleted. The test checks that
 * the shared URI reads back that file, that the file is gone afterwards and that the grid shrinks.
 */
package com.norvimex.videodownloader.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import com.norvimex.videodownloader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class MyStatusActivityTest {

    /**
     * Puts the test's external storage where the folders of StoragePaths live, as on a device, and
     * writes the given files into the folder, the first one oldest.
     */
    static File[] files(String folder, String... names) throws IOException {
        // Sets the parent of StoragePaths.rootDirectory as external storage, so the app's folders
        // sit under the emulated storage as on a device.
        ShadowEnvironment.setExternalStorageDirectory(
                new File(StoragePaths.rootDirectory).getParentFile().toPath());
        File dir = new File(folder);
        dir.mkdirs();
        // Deletes files left by earlier tests, so the folder holds only the given names.
        for (File old : dir.listFiles()) {
            old.delete();
        }
        File[] made = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            made[i] = new File(dir, names[i]);
            try (FileOutputStream out = new FileOutputStream(made[i])) {
                // Writes each file's name as its content, so whatever reads a URI can tell which
                // file it got.
                out.write(names[i].getBytes());
            }
            // File i gets 1,000,000 × (i + 1) ms, e.g. 1,000,000 and 2,000,000 for two names, so
            // the last name is the newest.
            made[i].setLastModified(1_000_000L * (i + 1));
        }
        return made;
    }

    @Test
    public void sharesThroughTheProviderAndDeletes() throws Exception {
        File[] saved = files(StoragePaths.statusDirectory, "old.mp4", "new.mp4");
        MyStatusActivity activity = Robolectric.buildActivity(MyStatusActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.savedGrid);
        assertEquals(2, grid.getCount());

        // Child 0 is the newest file, new.mp4, which is saved[1].
        grid.getChildAt(0).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share starts a chooser; the ACTION_SEND intent sits inside it as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI must come from the app's provider authority.
        assertEquals("com.norvimex.videodownloader.provider", uri.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertEquals("new.mp4", new String(in.readAllBytes()));
        }

        grid.getChildAt(0).findViewById(R.id.delete).performClick();
        // The deleted row was new.mp4, so saved[1] must be gone and one item must remain.
        assertFalse(saved[1].exists());
        assertEquals(1, grid.getCount());
    }
}

/*
 * Serves a document tree holding two images and opens PagerPreviewActivity on the second one. Save
 * must copy the shown image into the status directory. Delete must remove only that image from the
 * tree, and the activity must then finish with result code 10.
 */
package com.norvimex.videodownloader.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.norvimex.videodownloader.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.download.model.MediaItem;
import app.status.StatusTreeProvider;
import storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class PagerPreviewActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void savesAndDeletesTheShownItemThenFinishesWithTen() throws Exception {
        // The served files sit under tmp's statuses folder, and each contains its own name, as the
        // later reads show.
        Uri tree = StatusTreeProvider.serve(tmp.getRoot(), "a.jpg", "c.jpg");
        ArrayList<MediaItem> items = new ArrayList<>();
        // The document IDs are built under the tree URI, so each item is a tree document URI.
        for (String id : new String[] {"statuses/a.jpg", "statuses/c.jpg"}) {
            items.add(new MediaItem(DocumentsContract.buildDocumentUriUsingTree(tree, id).toString()));
        }
        File saved = new File(StoragePaths.statusDirectory, "c.jpg");
        // Clears a copy left by an earlier run, so the file read below must come from this save.
        saved.delete();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PagerPreviewActivity.class)
                .putParcelableArrayListExtra("images", items)
                .putExtra("position", 1);
        PagerPreviewActivity activity = Robolectric.buildActivity(PagerPreviewActivity.class, intent).setup().get();

        activity.findViewById(R.id.previewSave).performClick();
        assertEquals("c.jpg", new String(Files.readAllBytes(saved.toPath())));
        activity.findViewById(R.id.previewDelete).performClick();
        assertFalse(new File(tmp.getRoot(), "statuses/c.jpg").exists());
        // The other image must be left in the tree.
        assertTrue(new File(tmp.getRoot(), "statuses/a.jpg").exists());
        assertEquals(10, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}

/*
 * Runs StatusPhotosFragment inside a real RecStatusActivity under Robolectric, with
 * StatusTreeProvider serving a temporary folder as the granted documents tree. Each test passes
 * the picker's result straight into onActivityResult and lets the main looper run the load. It
 * then clicks cells, checkboxes and buttons, and checks files on disk, toasts and grid counts.
 * open, settle and tap are the shared steps, and AsyncTask work is made to run inline so only
 * main-looper work is left for settle.
 */
package app.status;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvimex.videodownloader.R;
import com.norvimex.videodownloader.downloader.PagerPreviewActivity;
import com.norvimex.videodownloader.downloader.RecStatusActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import app.util.StoragePrefs;
import storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class StatusPhotosFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static StatusPhotosFragment open() {
        // setup drives the activity through its lifecycle up to resumed; the fragment it placed in
        // statusContainer is then cast, which fails if any other fragment sits there.
        RecStatusActivity activity = Robolectric.buildActivity(RecStatusActivity.class).setup().get();
        return (StatusPhotosFragment) activity.getSupportFragmentManager().findFragmentById(R.id.statusContainer);
    }

    private static void settle() {
        // Moves the paused main looper's clock forward 200 ms and runs every task due by then.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void tap(CheckBox box) {
        // The box is marked pressed before the click, so its listeners run with it in the pressed
        // state.
        box.setPressed(true);
        box.performClick();
    }

    @Test
    public void accessWithoutTheBusinessAppOnlyToasts() {
        StatusPhotosFragment fragment = open();
        // The Robolectric environment has no other app installed, so the button ends at the toast
        // and starts no activity.
        fragment.accessButton.performClick();
        assertEquals("Please Install WhatsApp Business For Download Status!!!!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fragment.requireActivity()).getNextStartedActivity());
    }

    @Test
    public void grantedFolderLoadsThenSavesAndDeletesTheChecked() throws Exception {
        // Every AsyncTask body now runs on the calling thread, so background loads and saves
        // finish at once; the settle calls then run what they posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The folder holds three files, but the grid later counts 2, so the listing skips
        // .nomedia.
        Uri tree = StatusTreeProvider.serve(tmp.getRoot(), "a.jpg", "b.mp4", ".nomedia");
        File saved = new File(StoragePaths.statusDirectory, "b.mp4");
        // The earlier copy is removed first, so the read below proves this run wrote the file.
        saved.delete();
        StatusPhotosFragment fragment = open();

        // the picker's answer
        fragment.onActivityResult(fragment.requestCode, Activity.RESULT_OK, new Intent().setData(tree));
        // Lets the fragment store the tree and fill the grid from the listing.
        settle();
        assertEquals(tree.toString(), StoragePrefs.getStatusTreeUri(fragment.requireContext()));
        assertEquals(2, fragment.statusList.getCount());
        assertEquals(View.GONE, fragment.accessButton.getVisibility());

        // The listing order is not assumed: the index of b.mp4 is looked up, so the cell and the
        // item match.
        int video = fragment.mediaItemsFromFolder.get(0).getPath().endsWith("b.mp4") ? 0 : 1;
        View cell = fragment.statusList.getChildAt(video);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.play).getVisibility());
        ((CheckBox) cell.findViewById(R.id.checkbox)).performClick();
        // Checking a single box is enough to show the action bar.
        assertEquals(View.VISIBLE, fragment.actionLayout.getVisibility());
        fragment.downloadButton.performClick();
        // The provider writes each file's name as its content, so reading "b.mp4" proves the right
        // document was copied.
        assertEquals("b.mp4", new String(Files.readAllBytes(saved.toPath())));
        assertEquals("All Status Are Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, fragment.actionLayout.getVisibility());

        // Lets the grid redraw before its cells are used again.
        settle();
        ((CheckBox) fragment.statusList.getChildAt(video).findViewById(R.id.checkbox)).performClick();
        // After the video box is checked again, select-all brings the selection to both items.
        tap(fragment.selectAllCheckBox);
        assertEquals(2, fragment.selectedItems.size());
        fragment.deleteButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The delete confirmation is accepted through the dialog's negative button.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        // Both media files are removed through the provider's deleteDocument call. .nomedia was
        // never listed, so it survives, and the grid ends empty.
        assertFalse(new File(tmp.getRoot(), "statuses/a.jpg").exists());
        assertFalse(new File(tmp.getRoot(), "statuses/b.mp4").exists());
        assertTrue(new File(tmp.getRoot(), "statuses/.nomedia").exists());
        assertEquals(0, fragment.statusList.getCount());
    }

    @Test
    public void pullToRefreshAndADeleteInThePreviewReloadTheGrid() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Uri tree = StatusTreeProvider.serve(tmp.getRoot(), "a.jpg");
        StatusPhotosFragment fragment = open();
        fragment.onActivityResult(fragment.requestCode, Activity.RESULT_OK, new Intent().setData(tree));
        settle();
        assertEquals(1, fragment.statusList.getCount());

        // Adds b.mp4 to the same folder; root stays the same.
        StatusTreeProvider.serve(tmp.getRoot(), "b.mp4");
        // SwipeRefreshLayout keeps its listener in the private mListener field. Reflection reads
        // it so the refresh runs just as a pull gesture would start it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.swipeRefresh)).onRefresh();
        settle();
        assertEquals(2, fragment.statusList.getCount());

        // Tapping a cell opens PagerPreviewActivity for a result.
        fragment.statusList.getChildAt(0).performClick();
        ShadowActivity activity = shadowOf(fragment.requireActivity());
        Intent preview = activity.getNextStartedActivityForResult().intent;
        assertEquals(PagerPreviewActivity.class.getName(), preview.getComponent().getClassName());
        new File(tmp.getRoot(), "statuses/a.jpg").delete();
        // A delete in the preview is replayed by removing the file and returning RESULT_DELETED;
        // the grid reloads to 1 with no settle needed.
        activity.receiveResult(preview, PagerPreviewActivity.RESULT_DELETED, null);
        assertEquals(1, fragment.statusList.getCount());

        // The folder itself gone: the grid empties.
        settle();
        fragment.statusList.getChildAt(0).performClick();
        preview = activity.getNextStartedActivityForResult().intent;
        new File(tmp.getRoot(), "statuses/b.mp4").delete();
        // Removing b.mp4 first leaves the folder empty, which File.delete requires before it can
        // remove a directory.
        new File(tmp.getRoot(), "statuses").delete();
        activity.receiveResult(preview, PagerPreviewActivity.RESULT_DELETED, null);
        assertEquals(0, fragment.statusList.getCount());
    }
}

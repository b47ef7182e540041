/*
 * Checks DownloadUtils: site support, the size formatter, backslash removal, and that styleDialog
 * tints a dialog's icon and centres its window horizontally.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.norvimex.videodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadUtilsTest {
    @Test
    public void sitesSizesAndBackslashes() {
        DownloadUtils utils = new DownloadUtils();
        assertTrue(utils.isSupportedSite("https://vimeo.com/123"));
        assertFalse(utils.isSupportedSite("https://example.com/video"));

        // Sizes step by 1024 with two decimals: 1536 / 1024 = 1.50 KB, 2,621,440 / 1024² = 2.50
        // MB.
        assertEquals("512.00 Bytes", DownloadUtils.formatFileSize(512));
        assertEquals("1.50 KB", DownloadUtils.formatFileSize(1536));
        assertEquals("2.50 MB", DownloadUtils.formatFileSize(5L * 1024 * 1024 / 2));
        assertEquals("3.00 GB", DownloadUtils.formatFileSize(3L * 1024 * 1024 * 1024));
        assertEquals("2.00 TB", DownloadUtils.formatFileSize(2L * 1024 * 1024 * 1024 * 1024));

        // The Java literal holds one backslash before each slash, as in JSON-escaped links; all
        // are removed.
        assertEquals("https://a.example/v.mp4", DownloadUtils.removeBackslashes("https:\\/\\/a.example\\/v.mp4"));
    }

    @Test
    public void styleDialogTintsTheIconAndCentresTheWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("t")
                .setIcon(android.R.drawable.ic_dialog_alert).setMessage("m").create();
        // Shown first, so the icon view and the window exist for styleDialog to change.
        dialog.show();

        DownloadUtils.styleDialog(activity, dialog);

        ImageView icon = dialog.findViewById(android.R.id.icon);
        // A non-null colour filter is what tinting leaves on the icon.
        assertNotNull(icon.getColorFilter());
        assertEquals(Gravity.CENTER_HORIZONTAL, dialog.getWindow().getAttributes().gravity);
    }
}

/*
 * Builds DownloaderActivity.HighlightArrayAdapter over three strings with index 1 selected and
 * checks every row's start compound drawable. Only the selected row has the location icon, the
 * others have the empty drawable, and both are bounded to 24 dp square.
 */
package com.norvimex.videodownloader.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvimex.videodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighlightArrayAdapterTest {
    @Test
    public void onlyTheSelectedRowHasTheIcon() {
        Context context = RuntimeEnvironment.getApplication();
        DownloaderActivity.HighlightArrayAdapter<String> adapter = new DownloaderActivity.HighlightArrayAdapter<>(
                context, android.R.layout.simple_list_item_1, new String[]{"a", "b", "c"}, 1);
        FrameLayout parent = new FrameLayout(context);
        // Drawables loaded from the same resource share one constant state, so assertSame on it
        // shows which resource a row's drawable came from.
        Drawable.ConstantState empty = context.getDrawable(R.drawable.empty).getConstantState();
        Drawable.ConstantState icon = context.getDrawable(android.R.drawable.ic_menu_mylocation).getConstantState();

        for (int position = 0; position < 3; position++) {
            // A null convertView makes the adapter inflate a new row each time, so no row's
            // drawable is carried over.
            TextView row = (TextView) adapter.getView(position, null, parent);
            Drawable start = row.getCompoundDrawablesRelative()[0];
            assertSame(position == 1 ? icon : empty, start.getConstantState());
            // Converts 24 dp to pixels, e.g. density 1.0 gives 24 and density 1.5 gives 36.
            int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
            assertEquals(size, start.getBounds().width());
            assertEquals(size, start.getBounds().height());
        }
    }
}

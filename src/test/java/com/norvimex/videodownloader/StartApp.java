/*
 * Its steps must run in this order. setup() takes the activity through create, start and resume,
 * so the view tree exists. Measure and layout then give every view a size, and only after that
 * does draw put pixels into the bitmap.
 */
package com.norvimex.videodownloader;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.norvimex.videodownloader.downloader.DownloaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (./start): not a test of its own. Launches DownloaderActivity as the launcher
 * does, with the URL of -Dstart.url as its data when given, and draws the window to -Dstart.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The empty default stands for "no property given"; then no data is attached, the same as
        // a plain launcher start.
        String url = System.getProperty("start.url", "");
        if (!url.isEmpty()) {
            intent.setData(Uri.parse(url));
        }
        DownloaderActivity activity =
                Robolectric.buildActivity(DownloaderActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Both measure specs are EXACTLY, so the root view takes this fixed pixel size whatever it
        // would ask for itself.
        int width = 1080, height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.png", "target/screen.png"));
        // Creates the output folder, such as target for the default path, when it does not exist
        // yet.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Prints the absolute path so whoever ran the start command can find the image.
        System.out.println("screen: " + png.getAbsolutePath());
    }
}

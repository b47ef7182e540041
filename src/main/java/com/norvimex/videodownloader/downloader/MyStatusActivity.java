/*
 * Shows the saved statuses in a grid. The statuses folder is listed newest first once, when the
 * screen is created, and the absolute paths are handed to VideoListAdapter.
 */
package com.norvimex.videodownloader.downloader;

import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvimex.videodownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.download.ui.VideoListAdapter;
import app.util.AppFileUtils;
import storage.StoragePaths;

/**
 * The statuses saved into the statuses folder, to share or delete.
 */
public class MyStatusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_status);
        List<String> paths = new ArrayList<>();
        // A missing folder gives an empty list, so the grid is simply empty. Files saved later
        // appear only when the screen is created again.
        for (File file : AppFileUtils.listNewestFirst(StoragePaths.statusDirectory)) {
            paths.add(file.getAbsolutePath());
        }
        GridView grid = findViewById(R.id.savedGrid);
        grid.setAdapter(new VideoListAdapter(this, paths));
    }
}

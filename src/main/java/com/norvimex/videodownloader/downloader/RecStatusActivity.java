/*
 * Shows the status saver screen by placing a StatusPhotosFragment in the statusContainer view of
 * its layout when the activity is first created.
 */
package com.norvimex.videodownloader.downloader;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvimex.videodownloader.R;

import app.status.StatusPhotosFragment;

/**
 * The status saver: hosts the grid of the statuses in the granted folder.
 */
public class RecStatusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec_status);
        // A saved state means the fragment manager is already restoring the earlier fragment;
        // adding another here would stack a second grid over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.statusContainer, new StatusPhotosFragment())
                    .commit();
        }
    }
}

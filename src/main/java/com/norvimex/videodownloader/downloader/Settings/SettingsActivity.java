/*
 * Shows the settings screen: sets the layout and title, then puts a SettingsFragment into
 * settingsContainer on first creation.
 */
package com.norvimex.videodownloader.downloader.Settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvimex.videodownloader.R;

import app.settings.SettingsFragment;

/**
 * Hosts the settings screen.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setTitle(R.string.settings);
        // Skipped on recreation because the fragment manager restores the fragment already in
        // settingsContainer.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settingsContainer, new SettingsFragment())
                    .commit();
        }
    }
}

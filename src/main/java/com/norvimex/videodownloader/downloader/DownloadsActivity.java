/*
 * Screen with a pager of media lists and a tab strip, linked by TabLayoutMediator so that swiping
 * pages and tapping tabs stay in step.
 */
package com.norvimex.videodownloader.downloader;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.norvimex.videodownloader.R;

import app.download.ui.MediaPagerAdapter;

/**
 * The downloaded files, one tab per media type.
 */
public class DownloadsActivity extends AppCompatActivity {
    /**
     * Titles by tab position: 0 video, 1 audio, 2 image. MediaPagerAdapter must give the same
     * count and order, or the lookup goes out of range.
     */
    private static final int[] TAB_TITLES = {R.string.tab_video, R.string.tab_audio, R.string.tab_image};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        ViewPager2 pager = findViewById(R.id.downloadsPager);
        pager.setAdapter(new MediaPagerAdapter(this));
        TabLayout tabs = findViewById(R.id.downloadsTabs);
        // attach fills the tabs from the adapter's items and then follows its changes.
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(TAB_TITLES[position])).attach();
    }
}

/*
 * Feeds a ViewPager2 three pages, each a MediaFragment for one media type, with fragment state
 * handled by FragmentStateAdapter.
 */
package app.download.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.download.model.MediaType;
import app.status.MediaFragment;

public class MediaPagerAdapter extends FragmentStateAdapter {
    public MediaPagerAdapter(@NonNull FragmentActivity fragmentActivity){ super(fragmentActivity); }

    @NonNull @Override
    public Fragment createFragment(int pos){
        if(pos == 0) return MediaFragment.newInstance(MediaType.VIDEO);
        if(pos == 1) return MediaFragment.newInstance(MediaType.AUDIO);
        // The order is video, audio, image; position 2, or any position past it, falls through to
        // the image page.
        return MediaFragment.newInstance(MediaType.IMAGE);
    }
    /**
     * Must stay in step with the three positions createFragment handles.
     */
    @Override public int getItemCount(){ return 3; }
}

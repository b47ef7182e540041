/*
 * Three-slide intro built on AppIntro. Each slide is a HowToSlide holding a system icon and two
 * string resources, added in the order find, play, download.
 */
package com.norvimex.videodownloader.downloader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvimex.videodownloader.R;

import app.intro.AppIntro;
import app.intro.SlideFragment;

/**
 * The how-to intro: how to find a video and download it.
 */
public class NewUserIntroActivity extends AppIntro {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides appear in the order they are added.
        addSlide(HowToSlide.of(android.R.drawable.ic_menu_search, R.string.howto_find_title, R.string.howto_find_text));
        addSlide(HowToSlide.of(android.R.drawable.ic_media_play, R.string.howto_play_title, R.string.howto_play_text));
        addSlide(HowToSlide.of(android.R.drawable.ic_menu_save, R.string.howto_download_title, R.string.howto_download_text));
    }

    /** A slide with a picture, a title and a line of text. */
    public static class HowToSlide extends SlideFragment {
        private static final String ARG_CONTENT = "content";

        /**
         * The three resource ids are stored in the arguments bundle rather than in fields, so a
         * slide recreated by the fragment manager after a configuration change still has them.
         */
        static HowToSlide of(int picture, int title, int text) {
            HowToSlide slide = new HowToSlide();
            Bundle args = new Bundle();
            // Order matters: onCreateView reads index 0 as the picture, 1 as the title and 2 as
            // the text.
            args.putIntArray(ARG_CONTENT, new int[] {picture, title, text});
            slide.setArguments(args);
            return slide;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // requireArguments throws when the slide was not made through of, because then no
            // arguments were set.
            int[] content = requireArguments().getIntArray(ARG_CONTENT);
            // attachToRoot is false because the fragment adds the returned view to the container
            // itself.
            View view = inflater.inflate(R.layout.intro_slide, container, false);
            ((ImageView) view.findViewById(R.id.slideImage)).setImageResource(content[0]);
            ((TextView) view.findViewById(R.id.slideTitle)).setText(content[1]);
            ((TextView) view.findViewById(R.id.slideText)).setText(content[2]);
            return view;
        }
    }
}

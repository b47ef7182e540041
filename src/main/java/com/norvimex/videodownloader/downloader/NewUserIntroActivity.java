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
        addSlide(new FindSlide());
        addSlide(new PlaySlide());
        addSlide(new DownloadSlide());
    }

    /** A slide with a picture, a title and a line of text. */
    public abstract static class HowToSlide extends SlideFragment {
        abstract int getPicture();

        abstract int getTitle();

        abstract int getText();

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.intro_slide, container, false);
            ((ImageView) view.findViewById(R.id.slideImage)).setImageResource(getPicture());
            ((TextView) view.findViewById(R.id.slideTitle)).setText(getTitle());
            ((TextView) view.findViewById(R.id.slideText)).setText(getText());
            return view;
        }
    }

    public static class FindSlide extends HowToSlide {
        int getPicture() { return android.R.drawable.ic_menu_search; }

        int getTitle() { return R.string.howto_find_title; }

        int getText() { return R.string.howto_find_text; }
    }

    public static class PlaySlide extends HowToSlide {
        int getPicture() { return android.R.drawable.ic_media_play; }

        int getTitle() { return R.string.howto_play_title; }

        int getText() { return R.string.howto_play_text; }
    }

    public static class DownloadSlide extends HowToSlide {
        int getPicture() { return android.R.drawable.ic_menu_save; }

        int getTitle() { return R.string.howto_download_title; }

        int getText() { return R.string.howto_download_text; }
    }
}

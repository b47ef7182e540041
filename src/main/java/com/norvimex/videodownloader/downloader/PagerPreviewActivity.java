/*
 * Preview screen over a list of MediaItem paths, each read as a URI string. A ViewPager2 shows one
 * page per item: images load through Glide and videos play in a VideoView. A video starts when its
 * page is attached to the window and stops when the page is detached. The save and delete buttons
 * act on whichever page is current at the time of the tap.
 */
package com.norvimex.videodownloader.downloader;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.norvimex.videodownloader.R;

import java.net.URLConnection;
import java.util.List;

import app.download.model.MediaItem;
import app.util.AppFileUtils;

/**
 * Pages through the statuses handed in as "images", from "position": shows images, plays videos,
 * and saves or deletes the one shown. A delete ends it with result code 10 so the list reloads.
 */
public class PagerPreviewActivity extends AppCompatActivity {
    public static final int RESULT_DELETED = 10;

    private ViewPager2 pager;
    private List<MediaItem> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager_preview);
        items = getIntent().getParcelableArrayListExtra("images");
        pager = findViewById(R.id.previewPager);
        pager.setAdapter(new PreviewAdapter());
        // Without smooth scroll, the pager jumps straight to the starting page. A missing
        // "position" extra starts at 0.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        findViewById(R.id.previewSave).setOnClickListener(v -> saveShown());
        findViewById(R.id.previewDelete).setOnClickListener(v -> deleteShown());
    }

    private void saveShown() {
        // The item's path is a URI string, which saveFile parses and copies into the statuses
        // folder. The toast reports whether the copy succeeded.
        boolean saved = AppFileUtils.saveFile(this, items.get(pager.getCurrentItem()).getPath());
        Toast.makeText(this, saved ? R.string.saved : R.string.not_saved, Toast.LENGTH_SHORT).show();
    }

    private void deleteShown() {
        // The path is parsed as a single-document URI, so the delete goes through the document
        // provider, not the file system.
        DocumentFile file = DocumentFile.fromSingleUri(this, Uri.parse(items.get(pager.getCurrentItem()).getPath()));
        // exists is checked first, so a file that is already gone shows the not-deleted toast. The
        // screen closes only when delete reports success.
        if (file.exists() && file.delete()) {
            Toast.makeText(this, R.string.deleted, Toast.LENGTH_SHORT).show();
            // The result must be set before finish so the caller receives it.
            setResult(RESULT_DELETED);
            finish();
        } else {
            Toast.makeText(this, R.string.not_deleted, Toast.LENGTH_SHORT).show();
        }
    }

    private static boolean isVideo(String path) {
        // The type is guessed from the name's extension alone. An extension with no known type
        // gives null, which counts as not a video.
        String type = URLConnection.guessContentTypeFromName(path);
        return type != null && type.startsWith("video");
    }

    private class PreviewAdapter extends RecyclerView.Adapter<PageHolder> {
        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_preview_page, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            // The path is kept on the holder so onViewAttachedToWindow can start the video later.
            holder.path = items.get(position).getPath();
            boolean video = isVideo(holder.path);
            // Both visibilities are set on every bind, because a recycled holder may switch
            // between an image page and a video page.
            holder.image.setVisibility(video ? View.GONE : View.VISIBLE);
            holder.video.setVisibility(video ? View.VISIBLE : View.GONE);
            if (!video) {
                // Videos get no Glide load. Their URI is set only when the page is attached.
                Glide.with(PagerPreviewActivity.this).load(holder.path).into(holder.image);
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull PageHolder holder) {
            // The visibility set in onBindViewHolder is what marks a video page here; image pages
            // are skipped.
            if (holder.video.getVisibility() == View.VISIBLE) {
                // The URI is set again on every attach, so a page that comes back plays its video
                // from the beginning.
                holder.video.setVideoURI(Uri.parse(holder.path));
                holder.video.start();
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull PageHolder holder) {
            // Playback stops whenever a page leaves the window, so a page that is swiped away
            // stops playing.
            holder.video.stopPlayback();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private class PageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final VideoView video;
        /**
         * Set on every bind, and null until the first bind.
         */
        String path;

        PageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.previewImage);
            video = view.findViewById(R.id.previewVideo);
            // Each holder gets its own controller anchored to its video, built once and kept
            // across rebinds.
            MediaController controller = new MediaController(PagerPreviewActivity.this);
            controller.setAnchorView(video);
            video.setMediaController(controller);
        }
    }
}

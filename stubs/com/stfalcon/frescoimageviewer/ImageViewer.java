// Stand-in for the Fresco image viewer library (com.stfalcon:frescoimageviewer), which no
// registry serves: Builder<T>(Context, T[]) and H() show the images full screen, one page each.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

public class ImageViewer {
    private final Dialog dialog;

    private ImageViewer(Context context, Object[] images) {
        ViewPager2 pager = new ViewPager2(context);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return new RecyclerView.ViewHolder(image) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Each image is loaded with Glide from its String.valueOf, where the library draws
                // its images with Fresco.
                Glide.with(holder.itemView).load(String.valueOf(images[position])).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return images.length;
            }
        });
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(pager);
    }

    public static class Builder<T> {
        private final Context context;
        private final T[] images;

        public Builder(Context context, T[] images) {
            this.context = context;
            this.images = images;
        }

        /** Shows the images full screen. */
        public ImageViewer H() {
            ImageViewer viewer = new ImageViewer(context, images);
            viewer.dialog.show();
            return viewer;
        }
    }
}

/*
 * Backs a grid of media files given as path strings. Each cell shows a Glide-loaded thumbnail
 * sized from the screen width and has share and delete buttons. The paths list is the only source
 * of rows, and it is kept by reference, so removeItem changes the caller's list too before
 * notifying the grid. Sharing goes through a FileProvider URI so the receiving app can read the
 * file.
 */
package app.download.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.norvimex.videodownloader.R;

import java.io.File;
import java.util.List;

public class VideoListAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public Context context;
    public List<String> paths;
    /**
     * Screen width in pixels, read once at construction; every cell's size scales from it.
     */
    public int screenWidth;

    public VideoListAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
    }

    /**
     * Uses an index into the live paths list; an index past its end makes List.remove throw.
     */
    public void removeItem(int position){
        paths.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are read straight from paths by position, so no item object or stable id is
        // supplied.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void shareVideo(String videoPath) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("video/*");
        // The authority is the application package name plus ".provider", so a FileProvider with
        // that authority must be declared; a file outside its configured paths makes getUriForFile
        // throw.
        Uri uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getApplicationContext().getPackageName() + ".provider", new File(videoPath));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(intent, "Share via"));

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is never reused.
        final View gridView = inflater.inflate(R.layout.ins_row_video, null);
        final ImageView gridImage = gridView.findViewById(R.id.gridImageVideo);
        ImageView shareBtn = gridView.findViewById(R.id.share);
        ImageView deleteBtn = gridView.findViewById(R.id.delete);

        Glide.with(context).load(paths.get(position)).into(gridImage);

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is built; notifyDataSetChanged makes the
                // grid rebuild its rows, so later clicks use updated indexes.
                shareVideo(paths.get(position));
            }
        });

        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is removed from disk before the row leaves the list, so the path is
                // read while the index still points to it. A file that stays keeps its row.
                File file = new File(paths.get(position));
                if (file.delete()) {
                    removeItem(position);
                    Toast.makeText(context, "Video Delete Successfully!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Cells are square at 460/1080 of the screen width: a 1080-pixel screen gives 460 by 460,
        // and a 720-pixel screen gives 720*460/1080 = 306 after integer division.
        gridView.setLayoutParams(new AbsListView.LayoutParams(screenWidth * 460 / 1080, screenWidth * 460 / 1080));
        return gridView;
    }
}

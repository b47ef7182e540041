/*
 * Supplies grid cells for a list of MediaItem entries shown in a fragment. Each cell is a square
 * image with a play marker for video paths and a checkbox. Checking a cell writes the state back
 * into the shared list and passes the whole list to the OnItemCheckedListener. Tapping a cell
 * starts PagerPreviewActivity through the fragment, with the list and the position and request
 * code 10. The fragment must be attached when the adapter is built, because its activity supplies
 * the inflater.
 */
package app.download.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.norvimex.videodownloader.R;
import com.norvimex.videodownloader.downloader.PagerPreviewActivity;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import app.download.model.MediaItem;

public class ResultGridAdapter extends BaseAdapter
{

    public Fragment fragment;
    public LayoutInflater inflater;
    public int screenWidth;
    public List<MediaItem> results;
    public OnItemCheckedListener checkListener;



    public ResultGridAdapter(Fragment fragment, List<MediaItem> results, OnItemCheckedListener checkListener)
    {
        this.fragment = fragment;
        this.results = results;
        this.inflater = (LayoutInflater)this.fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Read once at construction, and every cell's size is derived from it.
        this.screenWidth = fragment.getResources().getDisplayMetrics().widthPixels;
        this.checkListener = checkListener;

    }

    public boolean isVideoUrl(String url)
    {
        // Guesses only from the name's extension; a path whose extension maps to a video MIME type
        // returns true, and an unknown extension gives null and so false.
        String type = URLConnection.guessContentTypeFromName(url);
        if (type != null && type.startsWith("video")) {
            return true;
        }
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        android.util.Log.d("MyAdapter", "onActivityResult");
    }

    public int getCount()
    {
        return this.results.size();
    }

    public Object getItem(int position)
    {
        // Returns the boxed position, not the MediaItem at that position.
        return Integer.valueOf(position);
    }

    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Inflates a fresh view on every call and ignores convertView, so no state carries over
        // between cells; the null root drops the XML layout params, which is why they are set
        // below.
        View view = this.inflater.inflate(R.layout.ins_row_status, null);
        ImageView imageView = view.findViewById(R.id.play);
        if (isVideoUrl(this.results.get(position).getPath())) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // Scales each square cell from a 460-of-1080 ratio with integer division; a 1080 px screen
        // gives 460, and 720 gives 331200 / 1080 = 306.
        view.setLayoutParams(new AbsListView.LayoutParams(this.screenWidth * 460 / 1080, this.screenWidth * 460 / 1080));
        ImageView gridImage = view.findViewById(R.id.gridImage);
        Glide.with(this.fragment.getActivity()).load(this.results.get(position).getPath()).into(gridImage);
        CheckBox checkBox = view.findViewById(androidx.appcompat.R.id.checkbox);
        // The listener is attached before setChecked below, so binding an item that is already
        // checked fires it and calls onItemChecked during getView.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                results.get(position).setChecked(isChecked);
                if (checkListener != null) {
                    checkListener.onItemChecked(buttonView, results);
                }
            }
        });
        if (this.results.get(position).isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("click", "click");
                Intent intent = new Intent(fragment.getActivity(), PagerPreviewActivity.class);
                // The cast succeeds only when the list passed to the constructor is an ArrayList.
                intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) results);
                intent.putExtra("position", position);
                intent.putExtra("statusdownload", "");
                // Starting through the fragment routes the result back to that fragment with
                // request code 10.
                fragment.startActivityForResult(intent, 10);
            }
        });
        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Receives the toggled checkbox and the full list, with every item's checked state already
     * updated.
     */
    public interface OnItemCheckedListener{
        void onItemChecked(View v, List<MediaItem> items);
    }
}

/*
 * Bottom sheet for one media type: inflates download_sheet, titles it by type and fills a vertical
 * RecyclerView with a DownloadResultAdapter for that type, built with the hosting activity.
 */
package sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norvimex.videodownloader.R;

import app.download.model.MediaType;
import app.download.ui.DownloadResultAdapter;

/**
 * A bottom sheet listing the current page's media of one type.
 */
public class DownloadSheet extends BottomSheetDialogFragment {
    private final MediaType type;

    public DownloadSheet(MediaType type) {
        this.type = type;
    }

    @Override
    public int getTheme() {
        // Gives the sheet its dialog style instead of the default.
        return R.style.BottomSheetDialogTheme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.download_sheet, container, false);
        TextView title = view.findViewById(R.id.sheet_title);
        // Anything but image or audio, null included, takes the videos title, as
        // MediaCollector.get files such types under videos.
        title.setText(type == MediaType.IMAGE ? R.string.found_images
                : type == MediaType.AUDIO ? R.string.found_audios : R.string.found_videos);
        RecyclerView list = view.findViewById(R.id.sheet_results);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new DownloadResultAdapter(requireActivity(), type, requireActivity()));
        return view;
    }
}

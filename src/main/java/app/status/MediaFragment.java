/*
 * Each instance stores its media type as an enum name in its arguments. Every onResume rebuilds
 * the list from that type's folder through AppFileUtils.listNewestFirst. Tapping a row shares the
 * file through a FileProvider URI with read permission and lets the user pick a viewer. Rows show
 * the file name, with a fixed speaker icon for audio and a Glide-loaded thumbnail otherwise.
 */
package app.status;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.norvimex.videodownloader.R;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Locale;

import app.download.model.MediaType;
import app.util.AppFileUtils;
import storage.StoragePaths;

/**
 * One page of the downloads screen: the files of one media type's folder, newest first.
 */
public class MediaFragment extends Fragment {
    private static final String ARG_TYPE = "type";

    /**
     * The name string, not the enum, goes into the arguments, so the type survives fragment
     * recreation; getType turns it back with valueOf.
     */
    public static MediaFragment newInstance(MediaType type) {
        MediaFragment fragment = new MediaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type.name());
        fragment.setArguments(args);
        return fragment;
    }

    private MediaType getType() {
        return MediaType.valueOf(requireArguments().getString(ARG_TYPE));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = requireView();
        ListView list = view.findViewById(R.id.mediaList);
        // Rebuilding on every resume picks up files added or deleted while the fragment was
        // hidden.
        List<File> files = AppFileUtils.listNewestFirst(StoragePaths.directoryOf(getType()));
        list.setAdapter(new FileAdapter(requireContext(), files));
        list.setEmptyView(view.findViewById(R.id.mediaEmpty));
        // The click handler indexes the same list that was passed to the adapter, so the positions
        // match.
        list.setOnItemClickListener((parent, row, position, id) -> open(files.get(position)));
    }

    private void open(File file) {
        Context context = requireContext();
        // The authority is the package name plus .provider, which must match the FileProvider
        // declared for the app.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        if (mime == null) {
            mime = getType().name().toLowerCase(Locale.ROOT) + "/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime);
        // Grants the chosen app temporary read access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.open_with)));
    }

    private class FileAdapter extends ArrayAdapter<File> {
        FileAdapter(Context context, List<File> files) {
            super(context, R.layout.row_media, files);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.row_media, parent, false);
            File file = getItem(position);
            ((TextView) row.findViewById(R.id.mediaName)).setText(file.getName());
            ImageView thumb = row.findViewById(R.id.mediaThumb);
            // Audio files get a built-in system drawable; videos and images are loaded by Glide,
            // tied to this fragment's lifecycle.
            if (getType() == MediaType.AUDIO) {
                thumb.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
            } else {
                Glide.with(MediaFragment.this).load(file).into(thumb);
            }
            return row;
        }
    }
}

/*
 * Binds RecyclerView rows to results held in ResultRepository for one MediaType, reading the
 * repository by position on every bind instead of keeping its own list. Each row shows a title, a
 * size and a poster, and wires three click targets. The poster opens an ImageViewer for image
 * items. The preview button opens an ItemActionsDialog for video or audio and an ImageViewer for
 * images. The download button opens an ItemInfoDialog. For the dialog clicks, the context given to
 * the constructor must be a FragmentActivity, because it is cast to reach the support
 * FragmentManager.
 */
package app.download.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvimex.videodownloader.R;
import com.stfalcon.frescoimageviewer.ImageViewer;

import app.download.data.ResultRepository;
import app.download.dialog.ItemActionsDialog;
import app.download.dialog.ItemInfoDialog;
import app.download.model.MediaType;
import app.download.model.ResultItem;

public class DownloadResultAdapter extends RecyclerView.Adapter<DownloadResultAdapter.ResultViewHolder>
{
    // get data from repository
    public Context context;
    public Activity activity;
    /**
     * Selects which repository list both getItemCount and onBindViewHolder read, so the two agree
     * on the range of valid positions.
     */
    public MediaType type;

    public DownloadResultAdapter(Context context, MediaType type, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.type = type;
    }

    /**
     * Static accessor that the anonymous click listeners below call with
     * DownloadResultAdapter.this to reach the adapter's context.
     */
    public static Context getContext(DownloadResultAdapter adapter) {
        return adapter.context;
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the returned row itself.
        View view = layoutInflater.inflate(R.layout.download_result_list, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
        // Final so the click listeners created below capture this row's item; every rebind
        // replaces all three listeners, so a recycled row never acts on an older item.
        final ResultItem item = ResultRepository.getItem(type, position);
        // A null or empty size empties the text view, which a recycled row may have filled.
        if (item.getSize() != null && !(item.getSize().equals(""))) holder.sizeView.setText(item.getSize());
        else holder.sizeView.setText("");
        // String concatenation turns any title into its text form, so a null title shows as the
        // word null.
        holder.title.setText(item.getTitle()+"");
        // Images load from their URL; other types show only a thumbnail bitmap, and no picture
        // when none exists.
        if (type == MediaType.IMAGE) Glide.with(context).load(item.getUrl()).into(holder.poster);
        else {
            if (item.getThumbnail() != null) holder.poster.setImageBitmap(item.getThumbnail());
            else holder.poster.setImageDrawable(null);
        }

        holder.poster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tests the item's own type, not the adapter's type; for non-image items a poster
                // click does nothing.
                if (item.getType() == MediaType.IMAGE) {
                    String[] array = {item.getUrl()};
                    new ImageViewer.Builder<>(getContext(DownloadResultAdapter.this), array).H();
                }
            }
        });

        // for download resource
        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException when the adapter's context is not a
                // FragmentActivity.
                FragmentManager fm = ((FragmentActivity) getContext(DownloadResultAdapter.this)).getSupportFragmentManager();
                ItemInfoDialog sortDialog = new ItemInfoDialog(item);
                sortDialog.show(fm, "TAG");
            }
        });

        // for preview resource
        holder.previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Video and audio get the actions dialog, images get the viewer, and any other
                // type ignores the click.
                if (item.getType() == MediaType.VIDEO || item.getType() == MediaType.AUDIO) {
                    FragmentManager fm = ((FragmentActivity) getContext(DownloadResultAdapter.this)).getSupportFragmentManager();
                    ItemActionsDialog sortDialog = new ItemActionsDialog(item);
                    sortDialog.show(fm, "TAG");
                } else if (item.getType() == MediaType.IMAGE) {
                    String[] array = {item.getUrl()};
                    new ImageViewer.Builder<>(getContext(DownloadResultAdapter.this), array).H();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size fresh from the repository for this adapter's type each time it is asked.
        return ResultRepository.getItems(type).size();
    }

    /**
     * Looks up the row's child views once per inflated row, so each bind reuses them instead of
     * searching the layout again.
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView poster;
        public TextView title, sizeView;
        public Button downloadButton, previewButton;

        public ResultViewHolder(@NonNull View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.iv_poster);
            title = itemView.findViewById(R.id.tv_film_name);
            downloadButton = itemView.findViewById(R.id.btnDownload);
            sizeView = itemView.findViewById(R.id.txtVidSize);
            previewButton = itemView.findViewById(R.id.btnPreview);
        }
    }
}

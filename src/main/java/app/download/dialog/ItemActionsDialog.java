/*
 * Builds a dialog from an inflated layout that shows a result item's title and offers two actions:
 * playing the item's link in an app the user chooses, or copying the link to the clipboard. Each
 * action dismisses the dialog when it is done.
 */
package app.download.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvimex.videodownloader.R;

import app.download.model.MediaType;
import app.download.model.ResultItem;

/**
 * For a video or an audio: play it with a viewer app, or copy its link.
 */
public class ItemActionsDialog extends DialogFragment {
    private final ResultItem item;

    public ItemActionsDialog(ResultItem item) {
        this.item = item;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_item_actions, null);
        ((TextView) view.findViewById(R.id.actions_title)).setText(item.getTitle());
        view.findViewById(R.id.actions_play).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(item.getUrl()), item.getType() == MediaType.AUDIO ? "audio/*" : "video/*");
            try {
                // Wrapping the intent in a chooser lets the user pick the viewer; the catch shows
                // a toast when starting it fails with ActivityNotFoundException.
                startActivity(Intent.createChooser(intent, getString(R.string.play)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(requireContext(), R.string.no_player, Toast.LENGTH_SHORT).show();
            }
            // Reached in both the success and the failure case, so the dialog always closes after
            // a play attempt.
            dismiss();
        });
        view.findViewById(R.id.actions_copy_link).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is fixed as link; only the item's URL is copied.
            clipboard.setPrimaryClip(ClipData.newPlainText("link", item.getUrl()));
            Toast.makeText(requireContext(), R.string.link_copied, Toast.LENGTH_SHORT).show();
            dismiss();
        });
        return new AlertDialog.Builder(requireContext()).setView(view).create();
    }
}

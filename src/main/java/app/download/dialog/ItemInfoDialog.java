/*
 * Displays a result item's title, size and URL, and prefills an editable name from
 * DownloadHelper.fileName. The download button hands the item and the trimmed name to a new
 * DownloadHelper, whose listener reports the start and any errors as toasts, then dismisses the
 * dialog.
 */
package app.download.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvimex.videodownloader.R;

import app.download.model.ResultItem;
import download.DownloadHelper;

/**
 * Shows an item's title, size and link with an editable file name, and downloads it.
 */
public class ItemInfoDialog extends DialogFragment {
    private final ResultItem item;

    public ItemInfoDialog(ResultItem item) {
        this.item = item;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_item_info, null);
        ((TextView) view.findViewById(R.id.info_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.info_size)).setText(item.getSize());
        ((TextView) view.findViewById(R.id.info_link)).setText(item.getUrl());
        EditText fileName = view.findViewById(R.id.info_file_name);
        // This is only a suggestion; whatever the field holds when the button is pressed is used
        // instead.
        fileName.setText(DownloadHelper.fileName(item));
        view.findViewById(R.id.info_download).setOnClickListener(v -> {
            // A fresh helper is made on each click, given the dialog's context, and owns the
            // listener set below.
            DownloadHelper helper = new DownloadHelper(requireContext());
            helper.setListener(new DownloadHelper.DownloadListener() {
                @Override
                public void onDownloadStarted(String msg, String url, String name) {
                    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onDownloadError(String message) {
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
            // Trimming drops spaces typed around the name; a field left blank passes an empty
            // string.
            helper.download(item, fileName.getText().toString().trim());
            // Dismisses right after starting, without waiting for the listener callbacks.
            dismiss();
        });
        return new AlertDialog.Builder(requireContext()).setView(view).create();
    }
}

/*
 * Lists the media files of a folder that the user picks through the storage access framework,
 * shows them in a selectable grid, and lets the user save or delete the selected files. Folder
 * access is requested once with an open-document-tree intent, and the granted tree URI is kept
 * through StoragePrefs; an empty stored string means no folder has been picked yet. StatusLoadTask
 * lists the tree off the main thread and hands the items to a new grid adapter.
 * mediaItemsFromFolder is the list the adapter shows, and selectedItems is rebuilt from the items'
 * selected flags. The select-all box, the action bar and the save and delete buttons all read and
 * reset that shared selection state.
 */
package app.status;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvimex.videodownloader.R;
import com.norvimex.videodownloader.downloader.PagerPreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.download.ui.ResultGridAdapter;
import app.download.model.MediaItem;
import app.util.AppFileUtils;
import app.util.StoragePrefs;

/**
 * The fragment is its own adapter listener, so taps in the grid reach the selection state through
 * onItemChecked.
 */
public class StatusPhotosFragment extends Fragment implements ResultGridAdapter.OnItemCheckedListener {
    public GridView statusList;
    public ResultGridAdapter adapter;
    public RelativeLayout loaderLayout, emptyLayout;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout actionLayout, accessButton, downloadButton, deleteButton;
    public CheckBox selectAllCheckBox;
    /**
     * Replaced, not cleared, on each load: onPostExecute and the deletion reload both assign a new
     * list and then build a new adapter around it.
     */
    public ArrayList<MediaItem> mediaItemsFromFolder = new ArrayList<>();
    public ArrayList<MediaItem> selectedItems = new ArrayList<MediaItem>();
    public StatusLoadTask loadTask;
    /**
     * Request code for the folder picker; onActivityResult compares results against this field,
     * while code 10 is handled separately as the preview result.
     */
    public int requestCode = 1001;

    /**
     * Static bridge called from StatusLoadTask's background thread; passes on null when no usable
     * folder is stored.
     */
    public static DocumentFile[] listStatuses(StatusPhotosFragment requestStatusActivity) {
        return requestStatusActivity.getStatusFiles();
    }

    /**
     * Swipe-to-refresh handler. With no stored tree URI it only stops the spinner; otherwise it
     * drops the selection, hides the action bar and starts a new load. The spinner stops at once,
     * and the loader layout then shows the load's progress.
     */
    private void refreshStatuses() {
        if (!StoragePrefs.getStatusTreeUri(getActivity()).equals("")) {
            for (MediaItem statusItem : selectedItems) {
                statusItem.selected = false;
                mediaItemsFromFolder.contains(Boolean.FALSE);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Cleared only after the loop, because the loop iterates over selectedItems itself and
            // must first reset each item's flag.
            selectedItems.clear();
            selectAllCheckBox.setChecked(false);
            actionLayout.setVisibility(View.GONE);
            loadStatuses();
        }
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Opens the system folder picker aimed at the status folder, but only when the package checked
     * by isAppInstalled is present; otherwise it shows a toast. The picked tree arrives in
     * onActivityResult under requestCode.
     */
    private void requestFolderAccess(View view) {
        boolean whatsAppApp = AppFileUtils.isAppInstalled(getActivity(), "com.whatsapp.w4b");
        if (whatsAppApp) {
            Intent intent;
            StorageManager sm = (StorageManager) getActivity().getSystemService(Context.STORAGE_SERVICE);
            String statusPath = getStatusesPath();
            // On API 29 and up the intent comes from the primary storage volume, whose initial URI
            // names a root. Replacing /root/ with /document/ and appending an encoded colon and
            // the path turns it into a document URI inside that volume: /root/X becomes
            // /document/X%3A followed by the status path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                intent = sm.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                Uri uri = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
                String scheme = uri.toString();

                scheme = scheme.replace("/root/", "/document/");


                scheme += "%3A" + statusPath;
                uri = Uri.parse(scheme);
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
            } else {
                // Older versions build the same kind of document URI by hand for the primary
                // volume; %3A is the encoded colon between the volume id and the path.
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                Uri startDir = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + statusPath);
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, startDir);
            }
            // Read, write, prefix and persistable grants are asked for, so the tree can be listed
            // and files deleted later once onActivityResult takes the persistable permission.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            startActivityForResult(intent, requestCode);
        } else {
            Toast.makeText(getActivity(), "Please Install WhatsApp Business For Download Status!!!!!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Rebuilds selectedItems from every item's flag rather than tracking the single tap, so it
     * stays correct however many flags changed. The select-all box is checked when the counts
     * match, e.g. 5 selected of 5; an empty selection unchecks it and hides the action bar.
     */
    @Override
    public void onItemChecked(View v, List<MediaItem> items) {
        selectedItems.clear();
        for (MediaItem mediaItem : items) {
            if (mediaItem.isSelected()) {
                selectedItems.add(mediaItem);
            }
        }
        if (selectedItems.size() == mediaItemsFromFolder.size()) {
            selectAllCheckBox.setChecked(true);
        }
        if (!selectedItems.isEmpty()) {
            actionLayout.setVisibility(View.VISIBLE);
        } else {
            selectAllCheckBox.setChecked(false);
            actionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the stored tree's children, or null when the URI does not resolve to an existing
     * directory that is both readable and writable. Both rights are required, so a read-only grant
     * gives an empty grid.
     */
    public final DocumentFile[] getStatusFiles() {
        String treeUri = StoragePrefs.getStatusTreeUri(getActivity());
        DocumentFile documentFile = DocumentFile.fromTreeUri(requireContext().getApplicationContext(), Uri.parse(treeUri));
        if (documentFile != null && documentFile.exists() && documentFile.isDirectory() && documentFile.canRead() && documentFile.canWrite()) {
            return documentFile.listFiles();
        }
        return null;
    }

    /**
     * Returns the percent-encoded path that follows the volume id in the picker URIs; %2F is an
     * encoded slash. The Android/media location is chosen when that directory exists on external
     * storage, and the top-level location otherwise.
     */
    public String getStatusesPath() {
        File androidDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp.w4b/WhatsApp Business" + File.separator + "Media" + File.separator + ".Statuses");
        String SAF_WHATSAPP_PATH = "WhatsApp Business%2FMedia%2F.Statuses";
        if (androidDirectory.isDirectory()) {
            return "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses";
        }
        return SAF_WHATSAPP_PATH;
    }


    /**
     * Each call starts a fresh task; the field keeps only the latest one, which onDestroy cancels.
     */
    public void loadStatuses() {
        loadTask = new StatusLoadTask();
        loadTask.execute();
    }

    /**
     * Every result goes to the adapter first. Code 10 with RESULT_DELETED from the preview screen
     * reloads the list on the main thread, and this.requestCode with RESULT_OK stores the picked
     * folder and loads it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (adapter != null) {
            adapter.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 10) {
            if (resultCode == PagerPreviewActivity.RESULT_DELETED) {
                // Reload the status list
                mediaItemsFromFolder = new ArrayList<>();
                DocumentFile[] files = getStatusFiles();
                // A folder that can no longer be listed gives null, and so an empty grid.
                for (int i = 0; files != null && i < files.length; i++) {

                    String fileName = files[i].getUri().toString();
                    if (!fileName.contains(".nomedia")) {
                        mediaItemsFromFolder.add(new MediaItem(files[i].getUri().toString()));
                    }
                }
                // Reversed, so the file listed last is shown first; the StatusLoadTask path keeps
                // listing order.
                Collections.reverse(mediaItemsFromFolder);
                // A new adapter is needed because mediaItemsFromFolder now refers to a new list
                // object.
                adapter = new ResultGridAdapter(this, mediaItemsFromFolder, this);
                statusList.setAdapter(adapter);

                // Resets the action bar and the select-all box to match the freshly built list.
                actionLayout.setVisibility(View.GONE);
                selectAllCheckBox.setChecked(false);
            }
        }

        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            Uri treeUri = data.getData();
            Log.e("onActivityResult: ", "" + data.getData());
            // Taking the persistable permission keeps the grant across restarts; a failure is only
            // printed, and the URI is still saved and loaded afterwards.
            try {
                // Persist access permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    final int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                    requireContext().getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Once a URI is stored, onCreateView and refreshStatuses load on their own.
            StoragePrefs.setStatusTreeUri(getActivity(), treeUri.toString());
            loadStatuses();

        }
    }

    /**
     * Binds the views and wires the listeners, then loads at once if a tree URI is already stored;
     * otherwise nothing loads until access is granted through accessButton.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sta_photos, container, false);
        statusList = view.findViewById(R.id.recentGrid);
        loaderLayout = view.findViewById(R.id.loaderLay);
        emptyLayout = view.findViewById(R.id.emptyLay);
        swipeRefresh = view.findViewById(R.id.swipeToRefresh);
        swipeRefresh.setOnRefreshListener(this::refreshStatuses);

        actionLayout = view.findViewById(R.id.actionLay);
        deleteButton = view.findViewById(R.id.deleteIV);
        downloadButton = view.findViewById(R.id.downloadIV);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Saves each selected file that still exists through AppFileUtils.saveFile; a
                // missing file or a failed save counts against the all-saved toast. Only saved
                // items have their flag cleared.
                if (!selectedItems.isEmpty()) {
                    boolean allRecovered = true;
                    ArrayList<MediaItem> recoveredItems = new ArrayList<>();
                    for (MediaItem statusItem : selectedItems) {

                        // Existence is checked through the content URI held in getPath; the File
                        // built from the same string only feeds the log line.
                        boolean isStatusExists = DocumentFile.fromSingleUri(getActivity(), Uri.parse(statusItem.getPath())).exists();
                        File statusAbsPath = new File(statusItem.getPath());
                        if (isStatusExists) {
                            Log.e("again: ", "" + statusAbsPath.getAbsolutePath());
                            boolean isStatusRecovered = AppFileUtils.saveFile(getActivity(), statusItem.getPath());
                            if (!isStatusRecovered) {
                                allRecovered = false;
                            } else {
                                recoveredItems.add(statusItem);
                            }
                        } else {
                            allRecovered = false;
                        }

                    }
                    selectedItems.clear();
                    for (MediaItem recoveredItem : recoveredItems) {
                        recoveredItem.selected = false;
                        mediaItemsFromFolder.contains(Boolean.FALSE);
                    }
                    adapter.notifyDataSetChanged();
                    if (allRecovered) {
                        Toast.makeText(getActivity(), "All Status Are Saved Successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "Couldn't Saved Some Files", Toast.LENGTH_SHORT).show();
                    }
                    actionLayout.setVisibility(View.GONE);


                }

            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation before deleting, which needs the write grant requested
                // with the picker.
                if (!selectedItems.isEmpty()) {
                    new AlertDialog.Builder(getContext())
                            .setMessage("Are you sure , You want to delete selected files?")
                            .setCancelable(true)
                            .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    boolean allDeleted = true;
                                    ArrayList<MediaItem> deletedItems = new ArrayList<>();
                                    for (MediaItem statusItem : selectedItems) {
                                        DocumentFile file = DocumentFile.fromSingleUri(getActivity(), Uri.parse(statusItem.getPath()));
                                        // A file counts as deleted only if it existed and delete()
                                        // returned true; only those items leave
                                        // mediaItemsFromFolder, so files that failed stay in the
                                        // grid.
                                        if (file.exists() && file.delete()) {
                                            deletedItems.add(statusItem);

                                        } else {
                                            allDeleted = false;
                                        }

                                    }
                                    selectedItems.clear();

                                    for (MediaItem deletedItem : deletedItems) {
                                        mediaItemsFromFolder.remove(deletedItem);
                                    }
                                    adapter.notifyDataSetChanged();
                                    if (allDeleted) {
                                        Toast.makeText(getActivity(), "Deleted successfully", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getContext(), "Couldn't Delete Some Files", Toast.LENGTH_SHORT).show();
                                    }

                                    actionLayout.setVisibility(View.GONE);
                                    selectAllCheckBox.setChecked(false);
                                }
                            }).setPositiveButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                }
            }
        });

        selectAllCheckBox = view.findViewById(R.id.selectAll);
        selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // isPressed tells a user tap apart from the setChecked calls made elsewhere in
                // this class, which also fire this listener.
                if (compoundButton.isPressed()) {
                    selectedItems.clear();
                    // shouldSelectAll ends up true whenever any item is unselected, whatever
                    // isChecked says. A tap therefore clears the selection only when every item was
                    // already selected. With an empty list, isChecked decides.
                    boolean shouldSelectAll = isChecked;
                    for (int i = 0; i < mediaItemsFromFolder.size(); i++) {
                        if (!mediaItemsFromFolder.get(i).selected) {
                            shouldSelectAll = true;
                            break;
                        }
                    }
                    // Example: with 3 items of which 2 are selected, a tap marks all 3 and
                    // selectedItems ends with 3 entries in list order.
                    if (shouldSelectAll) {
                        for (int i = 0; i < mediaItemsFromFolder.size(); i++) {
                            mediaItemsFromFolder.get(i).selected = true;
                            selectedItems.add(mediaItemsFromFolder.get(i));
                        }
                        selectAllCheckBox.setChecked(true);
                    } else {
                        for (int i = 0; i < mediaItemsFromFolder.size(); i++) {
                            mediaItemsFromFolder.get(i).selected = false;
                        }
                        actionLayout.setVisibility(View.GONE);
                    }

                    adapter.notifyDataSetChanged();
                }
            }
        });
        accessButton = view.findViewById(R.id.sAccessBtn);
        accessButton.setOnClickListener(this::requestFolderAccess);

        if (!StoragePrefs.getStatusTreeUri(getActivity()).equals("")) {
            loadStatuses();
        }


        return view;
    }

    /**
     * Cancelling interrupts doInBackground and keeps onPostExecute from running, so a load that
     * ends after the fragment is destroyed does not replace the list.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    /**
     * Inner class, so it reaches the fragment's views and fields. onPreExecute shows the loader on
     * the main thread, doInBackground lists the tree, and onPostExecute swaps in the list, then
     * shows it after 100 ms.
     */
    public class StatusLoadTask extends AsyncTask<Void, Void, Void> {
        public DocumentFile[] files = null;
        // Filled off the main thread, and taken as the fragment's list on it in onPostExecute.
        public ArrayList<MediaItem> items = new ArrayList<>();

        @Override
        public Void doInBackground(Void... voids) {
            files = null;
            files = listStatuses(StatusPhotosFragment.this);
            // A null listing leaves items empty, so showResults later shows the empty layout.
            if (files == null) {
                return null;
            }
            for (int i = 0; i < files.length; i++) {
                String fileName = files[i].getUri().toString();
                // The test runs on the whole URI string, so any entry whose URI contains .nomedia
                // is skipped.
                if (!fileName.contains(".nomedia")) {
                    items.add(new MediaItem(files[i].getUri().toString()));
                }
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loaderLayout.setVisibility(View.VISIBLE);
            statusList.setVisibility(View.GONE);
            accessButton.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        }


        /**
         * Skips the adapter and grid updates when getActivity() is null, that is, when the
         * fragment is detached; the empty layout is still updated.
         */
        private void showResults() {
            if (getActivity() != null) {
                adapter = new ResultGridAdapter(StatusPhotosFragment.this, mediaItemsFromFolder, StatusPhotosFragment.this);
                statusList.setAdapter(adapter);

                loaderLayout.setVisibility(View.GONE);
                statusList.setVisibility(View.VISIBLE);
            }

            if (mediaItemsFromFolder == null || mediaItemsFromFolder.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // The list is swapped in on the main thread, after doInBackground has finished filling
            // it.
            mediaItemsFromFolder = items;

            // Handler() binds to the looper of the current thread, the main thread here, so
            // showResults also runs on it, 100 ms later.
            new Handler().postDelayed(this::showResults, 100);

        }
    }
}

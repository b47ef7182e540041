/*
 * Reads all entries from a HistoryStore once, closes the store, and shows them in a ListView whose
 * rows carry title, URL and decoded icon. A tap returns the tapped entry's URL to the caller and
 * finishes. The store, title, result code and extra name come from four overridable methods, so a
 * subclass can reuse the whole screen over another store.
 */
package com.norvimex.videodownloader.downloader.history_book;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.norvimex.videodownloader.R;

import java.util.List;

import history.HistoryEntry;
import history.HistoryStore;

/**
 * Lists the visited pages, newest first. Tapping one finishes with result code 1 and the page's
 * URL as "historyUrl", which DownloaderActivity opens in the active tab.
 */
public class HistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setTitle(titleId());

        HistoryStore store = openStore();
        List<HistoryEntry> entries = store.getAll();
        // The entries are already in memory, so the store can close before the list is built; the
        // list does not refresh while the screen is open.
        store.close();

        ListView list = findViewById(R.id.entryList);
        // With no entries the list hides and emptyText shows instead.
        list.setEmptyView(findViewById(R.id.emptyText));
        list.setAdapter(new ArrayAdapter<HistoryEntry>(this, R.layout.history_row, entries) {
            @NonNull
            @Override
            public View getView(int position, View row, @NonNull ViewGroup parent) {
                // Rows are recycled: a passed-in row is reused and every field is set again.
                if (row == null) {
                    row = LayoutInflater.from(getContext()).inflate(R.layout.history_row, parent, false);
                }
                HistoryEntry entry = entries.get(position);
                ((TextView) row.findViewById(R.id.entryTitle)).setText(entry.title);
                ((TextView) row.findViewById(R.id.entryUrl)).setText(entry.url);
                ImageView icon = row.findViewById(R.id.entryIcon);
                // Setting null for an entry without an icon clears the bitmap a recycled row still
                // holds from an earlier entry.
                icon.setImageBitmap(entry.icon == null ? null
                        : BitmapFactory.decodeByteArray(entry.icon, 0, entry.icon.length));
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(resultCode(), new Intent().putExtra(urlExtra(), entries.get(position).url));
            finish();
        });
    }

    /**
     * Hooks read in onCreate; subclasses override them to list another store under another title,
     * result code and extra.
     */
    protected HistoryStore openStore() {
        return new HistoryStore(this);
    }

    protected int titleId() {
        return R.string.history;
    }

    protected int resultCode() {
        return 1;
    }

    protected String urlExtra() {
        return "historyUrl";
    }
}

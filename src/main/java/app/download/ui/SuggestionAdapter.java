/*
 * Feeds an address-bar dropdown by filtering history through a Filter. findMatches scans every
 * stored entry case-insensitively and keeps the URLs whose URL or title contains the typed text,
 * and publishResults replaces the adapter's contents with that list.
 */
package app.download.ui;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import history.HistoryEntry;
import history.HistoryStore;

/**
 * Address-bar suggestions: the URLs of the pages in history whose URL or title contains the typed
 * text, newest first.
 */
public class SuggestionAdapter extends ArrayAdapter<String> {

    public final HistoryStore historyStore;

    public SuggestionAdapter(Context context, int resource) {
        super(context, resource, new ArrayList<>());
        historyStore = new HistoryStore(context);
    }

    /** The history URLs that match {@code typed}. */
    public List<String> findMatches(CharSequence typed) {
        List<String> matches = new ArrayList<>();
        // Null or empty input yields no suggestions rather than the whole history.
        if (typed == null || typed.length() == 0) {
            return matches;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language, e.g. it avoids the
        // Turkish dotless i.
        String query = typed.toString().toLowerCase(Locale.ROOT);
        for (HistoryEntry entry : historyStore.getAll()) {
            // && binds tighter than ||, so each side needs its own null check. Matches keep the
            // order getAll returns, and duplicate history URLs stay duplicated.
            boolean hit = entry.url != null && entry.url.toLowerCase(Locale.ROOT).contains(query)
                    || entry.title != null && entry.title.toLowerCase(Locale.ROOT).contains(query);
            if (hit) {
                matches.add(entry.url);
            }
        }
        return matches;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<String> matches = findMatches(constraint);
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Clearing before adding makes the list show only the latest query's matches.
                clear();
                addAll((List<String>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}

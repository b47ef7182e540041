/*
 * Checks an address against the excluded_sites array by plain substring, so a site matches
 * anywhere in it, path and query included.
 */
package media;

import android.content.Context;

import com.norvimex.videodownloader.R;

/**
 * Sites whose page resources are not scanned for media (array/excluded_sites).
 */
public final class UrlFilter {
    private UrlFilter() {
    }

    /** True when the address contains one of the excluded sites. */
    public static boolean isExcluded(Context context, String address) {
        // The array is read on each call; an empty array excludes nothing.
        for (String site : context.getResources().getStringArray(R.array.excluded_sites)) {
            if (address.contains(site)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Builds the settings screen from the preferences XML and wires click handlers to three
 * preferences by key. The privacy policy and terms entries each open a dialog that shows a bundled
 * HTML asset in a WebView with a Close button. The cookie entry opens a confirmation dialog whose
 * OK button clears cookies through DownloaderActivity. Each handler returns true, which marks the
 * click as handled.
 */
package app.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.norvimex.videodownloader.R;
import com.norvimex.videodownloader.downloader.DownloaderActivity;

public class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {


        setPreferencesFromResource(R.xml.preferences, rootKey);

        // findPreference returns null for a key that is absent from the XML, so each key used here
        // must exist or this line throws NullPointerException.
        findPreference("clear_cookies_cache").setOnPreferenceClickListener(this::clearCookiesCache);

        findPreference("privacy_policy").setOnPreferenceClickListener(this::showPrivacyPolicy);

        findPreference("terms").setOnPreferenceClickListener(this::showTerms);

        // Replaces the listener set above for the same preference
        findPreference("clear_cookies_cache").setOnPreferenceClickListener(this::showClearCookiesDialog);
    }

    private boolean showPrivacyPolicy(Preference preference) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(getString(R.string.PrivacyPolicy));
        WebView wv = new WebView(getActivity());
        wv.loadUrl("file:///android_asset/privacypolicy.html");
        // Attaching a WebViewClient, even an empty one, keeps link navigation inside the dialog's
        // WebView instead of handing it to a browser app.
        wv.setWebViewClient(new WebViewClient() {

        });
        builder.setView(wv);
        builder.setNegativeButton(getString(R.string.Close), (dialog, which) -> dialog.dismiss());
        builder.show();
        return true;
    }

    private boolean showTerms(Preference preference) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(getString(R.string.Terms));
        WebView wv = new WebView(getActivity());
        wv.loadUrl("file:///android_asset/terms.html");
        wv.setWebViewClient(new WebViewClient() {

        });
        builder.setView(wv);
        builder.setNegativeButton(getString(R.string.Close), (dialog, which) -> dialog.dismiss());
        builder.show();
        return true;
    }

    /**
     * Uses the AppCompat dialog builder, unlike the two asset dialogs; cancel passes a null
     * listener, so it only dismisses the dialog.
     */
    private boolean showClearCookiesDialog(Preference preference) {
        TextView message = new TextView(getActivity());
        message.setText("");
        message.setTypeface(Typeface.DEFAULT_BOLD);
        message.setTextSize(20);
        message.setGravity(Gravity.CENTER_HORIZONTAL);

        new androidx.appcompat.app.AlertDialog.Builder(requireActivity())
                .setTitle("Clear Cookies Cache")
                .setPositiveButton(android.R.string.ok, (d, w) -> DownloaderActivity.clearCookies())
                .setNegativeButton(android.R.string.cancel, null).setView(message).show();
        return true;
    }

    /**
     * Casts the host activity, so it throws ClassCastException if this fragment is hosted by any
     * activity other than DownloaderActivity.
     */
    private boolean clearCookiesCache(Preference preference) {
        ((DownloaderActivity) requireActivity()).clearCookies();
        return true;
    }

}

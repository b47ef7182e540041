/*
 * Hosts a tabbed in-app browser that watches pages for video, audio and image links and offers
 * them for download through floating buttons. Each tab is a TabSession holding one CustomWebView.
 * The sessions live in the static TabSession.sessions list and their views are stacked in the
 * webviews FrameLayout. currentTabIndex picks the tab on show, and getActiveWebView resolves
 * through that pair, so the list, the container and the index must change together whenever tabs
 * open or close. Each page load runs onPageStarted, which resets the buttons and replaces
 * ResultRepository.instance with a fresh MediaCollector. onLoadResource then passes every resource
 * URL to a MediaFetchTask, and onPageFinished records history and may rescan the HTML. Typed
 * addresses, popups, the bottom sheet and long-press menus all end in openUrl, which loads into a
 * tab or hands the address to another app.
 */
package com.norvimex.videodownloader.downloader;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.norvimex.videodownloader.R;
import com.norvimex.videodownloader.activities.MainActivity;
import com.norvimex.videodownloader.downloader.Settings.SettingsActivity;
import com.norvimex.videodownloader.downloader.history_book.HistoryActivity;
import com.norvimex.videodownloader.downloader.history_book.bookmark.BookmarkActivity;

import app.db.BookmarkDatabase;
import config.AppConfig;
import config.BuildFlags;
import download.DownloadHelper;
import history.HistoryEntry;
import history.HistoryStore;
import media.HtmlMediaParser;
import media.MediaFetchTask;
import media.UrlFilter;
import model.DetectedMedia;
import model.MediaCollector;
import app.download.model.MediaType;
import app.download.data.ResultRepository;
import sheet.DownloadSheet;
import storage.StoragePaths;
import app.download.ui.SuggestionAdapter;
import tabs.TabSession;
import app.download.AppRaterDialog;
import app.download.DownloadUtils;
import app.download.HostsBlocker;
import app.download.SearchEngineStore;
import app.download.ToolsTopPopup;
import app.download.ToolsTopPopupV2;
import app.web.CustomWebView;
import app.web.FullscreenChromeClient;
import app.web.ScrollVisibilityHandler;
import app.web.VideoChromeClient;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * The OnClickListener side serves the tools popup views and the undo row of the tabs popup,
 * dispatched by view id in onClick. The top bar, tab list and bottom bar buttons use
 * ToolsMenuClickListener instead.
 */
public class DownloaderActivity extends AppCompatActivity
        implements CustomWebView.DownloadCallback, View.OnClickListener {

    // -----------------------------------------------------------------
    // constants
    // -----------------------------------------------------------------
    public static final String TAG = DownloaderActivity.class.getSimpleName();

    /**
     * Value currentTabIndex reaches when the last tab is closed: an empty list has size 0, and 0
     * minus 1 gives -1. closeCurrentTab and the adapter's delete handler test for it and open a
     * fresh blank tab.
     */
    public static final int    NO_INDEX       = -1;
    /**
     * Address of the empty start page. Checks use contains rather than equality, so an address
     * that merely includes it, such as one with a query appended, also counts as blank: the home
     * layout shows and the address bar stays empty.
     */
    public static final String BLANK_URL      = "about:blank";
    /**
     * Platform text that configureUserAgent places between the parentheses of the WebView's own
     * agent to build the desktop agent.
     */
    public static final String DESKTOP_PLATFORM   = "X11; Linux x86_64";
    /**
     * Complete desktop agent, used only when the WebView's default agent does not match
     * USER_AGENT_PATTERN and cannot be rebuilt.
     */
    public static final String DESKTOP_USER_AGENT =
            "Mozilla/5.0 (" + DESKTOP_PLATFORM + ") AppleWebKit/537.36 "
                    + "(KHTML, like Gecko) Chrome/37.0.2049.0 Safari/537.36";

    /**
     * Splits an agent into three groups. Group 1 is everything up to and including the first ' ('.
     * Group 2 is the platform text inside the parentheses. Group 3 runs from ') ' to the end. For
     * 'Mozilla/5.0 (Linux; Android 10; wv) AppleWebKit/537.36 ...', group 2 is 'Linux; Android 10;
     * wv'. matches() requires the whole agent to fit.
     */
    public static final String USER_AGENT_PATTERN = "([^)]+ \\()([^)]+)(\\) .*)";

    /**
     * Id of the notification channel that onCreate creates on Android O and later.
     */
    public static String notificationChannelId = "1";
    /**
     * Computed once when the class loads. performSearch reads the instance field searchEngine
     * instead, which onCreate takes from SearchEngineStore.
     */
    public static int    defaultSearchEngine   = getDefaultSearchEngine();


    /**
     * Host part of a fixed address, computed by extractHost when the class loads.
     * handleUrlOverride compares each link's host with it when BuildFlags.externalLinks is set.
     */
    public static String blogHost = extractHost("https://blog.example");

    /**
     * Static, so all instances share one loaded ad. loadInterstitialAd sets it on success. It is
     * cleared when a load fails and as soon as the ad has been shown, and showInterstitialAd
     * checks it before showing.
     */
    public static InterstitialAd interstitialAd;

    /** The channel push notifications are posted on: MainApp creates it at start. */
    public static final String CHANNEL_ID = com.norvimex.videodownloader.MainApp.CHANNEL_ID;
    /** One id for every push notification, so a new one replaces the last. */
    public static final int NOTIFICATION_ID = 1;

    // -----------------------------------------------------------------
    // web / browser state
    // -----------------------------------------------------------------
    public CustomWebView webView;

    /** Index of the tab currently displayed. */
    public int currentTabIndex;

    /**
     * Both agents are rebuilt by configureUserAgent each time a tab is created. applyDesktopMode
     * picks one of them.
     */
    public String mobileUserAgent;   // populated in configureUserAgent()
    public String desktopUserAgent;  // populated in configureUserAgent()
    /**
     * One flag for all tabs. applyDesktopMode sets it when the switch changes, and createWebView
     * applies it to each new tab, so a new tab opens in the last chosen mode.
     */
    public boolean desktopMode = false;   // updated via applyDesktopMode()

    /**
     * onPageStarted sets it to false, and onPageFinished stops the timer, refreshes the buttons
     * and scans the HTML only while it is false.
     */
    public boolean loading;

    /**
     * Passed to openUrl as its counter. Once the counter exceeds 2, openUrl sends the user to the
     * launcher home screen and sets this back to 0.
     */
    public int redirectCount = 0;

    // -----------------------------------------------------------------
    // persistence
    // -----------------------------------------------------------------
    public HistoryStore    historyStore;
    /**
     * Bookmark table. The add_bookmarks click writes HistoryEntry rows to it in the same
     * replace-then-insert way that onPageFinished writes history.
     */
    public BookmarkDatabase bookmarkStore;

    /**
     * Activity-private preferences holding the 'ad_blocking' flag. It is read when each tab is
     * created and written from the tools popup switch.
     */
    public SharedPreferences activityPreferences;

    public SharedPreferences.Editor prefsEditor;
    /**
     * Default shared preferences of the app, loaded in onCreate.
     */
    public SharedPreferences preferences;

    // -----------------------------------------------------------------
    // UI – top bar
    // -----------------------------------------------------------------
    public AutoCompleteTextView urlInput;

    /**
     * Page-info button. It is visible only when the active page has an SSL certificate (see
     * updateCertificateButtons), and it opens showPageInfoDialog, as webControlButton2 also does.
     */
    public ImageButton webControlButton;
    public ImageButton webControlButton2;
    /**
     * Shown only while the address bar has focus, in place of the page-info and menu buttons. A
     * tap clears the typed text.
     */
    public ImageButton clearSearchButton;
    public ImageButton menuButton;

    // -----------------------------------------------------------------
    // UI – tabs
    // -----------------------------------------------------------------
    public TextView                  tabCountView;
    /**
     * Overlay holding the tab thumbnails. The tab-count button shows it, and it is hidden after a
     * tab is picked, added, closed or restored.
     */
    public RelativeLayout            tabListLayout;
    public AppCompatImageButton      addTabButton;
    public AppCompatImageButton      menuButton2;
    public RecyclerView              tabRecyclerView;
    /**
     * Recreated every time the tab list is shown. It wraps the live TabSession.sessions list
     * rather than a copy of it.
     */
    public TabAdapter                tabAdapter;

    /**
     * Stack of closed tabs for undo, newest at index 0. Blank tabs and tabs without an address are
     * not recorded. Entries are removed when restored and last only as long as this activity.
     */
    public final ArrayList<ClosedTab> closedTabs = new ArrayList<>();

    /**
     * Title and address of a closed tab. The title labels the undo dialog item, and the address is
     * loaded into a new tab on restore.
     */
    public static class ClosedTab {
        public String title;
        public String url;
    }

    // -----------------------------------------------------------------
    // UI – bottom web-tool bar (nav + FABs)
    // -----------------------------------------------------------------
    public RelativeLayout webToolLayout;
    /**
     * Bottom-bar reload button. It reloads when the page reports progress 100 and stops loading
     * otherwise.
     */
    public ImageButton     reloadButton;
    public ImageButton     forwardButton;
    public ImageButton     homeButton;

    // -----------------------------------------------------------------
    // Download FAB system
    // -----------------------------------------------------------------
    public FloatingActionButton downloadFab;
    /**
     * The three media buttons and their count labels are shown and hidden together by toggleFabs,
     * enabled by updateDownloadButtonsState and disabled again by resetFabs.
     */
    public FloatingActionButton downloadVideoFab;
    public FloatingActionButton downloadAudioFab;
    public FloatingActionButton downloadImagesFab;
    public TextView             videoCountText;
    public TextView             audioCountText;
    public TextView             imageCountText;

    /**
     * Boxed Boolean that onCreate sets to false. toggleFabs unboxes it, so it must be set before
     * the main button can be tapped.
     */
    public Boolean fabsVisible;
    public boolean pendingLoad=false;

    // -----------------------------------------------------------------
    // search / find-in-page – flat fields
    // -----------------------------------------------------------------

    public EditText findInput;
    /**
     * Shows the find-in-page result as a one-based 'index / total', or 'Not found', filled in by
     * updateFindCount.
     */
    public TextView searchCountText;

    /**
     * Engine number from 1 to 11 that performSearch switches on. onCreate replaces this default
     * with the stored choice, and any number outside the range loads nothing.
     */
    public int searchEngine = 1;

    // -----------------------------------------------------------------
    // toolbar / center content
    // -----------------------------------------------------------------
    public ImageView      toolsButtonImage;
    /**
     * Start page with the site shortcut buttons. updateLayout shows it instead of the web view
     * container whenever the active address contains BLANK_URL.
     */
    public LinearLayout   homeLayout;

    /**
     * Popups anchored under the top bar: toolsPopup serves the menu button and tabsPopup the menu
     * inside the tab list. Each is created once in onCreate and shown again on each tap.
     */
    public ToolsTopPopup toolsPopup;
    public ToolsTopPopupV2 tabsPopup;

    // -----------------------------------------------------------------
    // ad blocking
    // -----------------------------------------------------------------
    public boolean adBlockingEnabled;

    // -----------------------------------------------------------------
    // downloads
    // -----------------------------------------------------------------
    public DownloadSheet downloadSheet;
    /**
     * Replaced by each createWebView call and attached to that newest web view.
     */
    public DownloadHelper dlHelper;

    public SecureRandom random = new SecureRandom();



    // -----------------------------------------------------------------
    // loading progress
    // -----------------------------------------------------------------
    public ProgressBar progressBar;
    /**
     * Created on every page start by startLoadingTimer and cancelled by stopLoadingTimer. It stays
     * null until the first page has started.
     */
    public CountDownTimer progressTimer;
    /**
     * Captured in onCreate before any MediaFetchTask runs. Each task's onComplete restores it as
     * the process-wide HTTPS default.
     */
    public SSLSocketFactory defaultSocketFactory;

    // -----------------------------------------------------------------
    // context / misc
    // -----------------------------------------------------------------
    public Context appContext;
    /**
     * Must be set just before each showSnackbar call, which reads it.
     */
    public String  snackbarMessage;
    /**
     * Filled in asynchronously by onTokenReceived, so it stays null until the first token request
     * succeeds.
     */
    public String  fcmToken;
    /**
     * Working values for the add-shortcut flow: the dialog sets the label, then createShortcutIcon
     * draws shortcutIcon from it.
     */
    public String  shortcutLabel;
    public IconCompat shortcutIcon;

    public FrameLayout webViewContainer;

    public VideoChromeClient webChromeClient;
    public AppCompatActivity hostActivity;

    // -----------------------------------------------------------------
    // activity-result launchers
    // -----------------------------------------------------------------
    public ActivityResultLauncher<Intent> historyLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), DownloaderActivity::onHistoryResult);
    /**
     * Both launchers are registered in field initialisers, so registration happens during
     * construction, before the activity is started, as the result API requires. Their callbacks
     * only log the returned address when the matching result code arrives.
     */
    public ActivityResultLauncher<Intent> bookmarkLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), DownloaderActivity::onBookmarkResult);

    public Boolean debugMode = !BuildFlags.debugEnabled;


    // -----------------------------------------------------------------
    // lifecycle
    // -----------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are looked up before the first addTab, because createWebView and openUrl use the
        // progress bar, the layouts and the address bar. The history and bookmark stores are
        // created afterwards, and history is written only from onPageFinished, which runs after
        // onCreate returns.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_downloader);
        appContext = this;

        // Saved before any fetch task can swap the HTTPS default, so that every onComplete has the
        // original factory to restore.
        defaultSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();

        homeLayout = findViewById(R.id.homeLayout);
        webViewContainer = findViewById(R.id.webviews);
        toolsButtonImage = findViewById(R.id.tools_button);

        tabListLayout = findViewById(R.id.mListViewLayout);
        urlInput = findViewById(R.id.searchTextInput);

        webControlButton = findViewById(R.id.webViewControlButton);
        webControlButton2 = findViewById(R.id.webViewControlButton2);
        clearSearchButton = findViewById(R.id.clearSearchTextButton);

        menuButton = findViewById(R.id.menuButton);
        tabCountView = findViewById(R.id.number_tab);
        addTabButton = findViewById(R.id.add_new_page);
        menuButton2 = findViewById(R.id.menuButton2);
        AppCompatImageButton tabClose = findViewById(R.id.tab_back);
        AppCompatImageButton tabUndo = findViewById(R.id.undo_Tabs);

        webToolLayout = findViewById(R.id.web_tool_lt);
        reloadButton = findViewById(R.id.reload);
        forwardButton = findViewById(R.id.go_forward);
        homeButton = findViewById(R.id.home_button);
        // Index 0 is the first session, which addTab below appends to an empty list. The list is
        // static, so the tabs of an earlier instance of this screen are dropped first.
        TabSession.sessions.clear();
        currentTabIndex = 0;

        // Starts the asynchronous token request. The returned value is dropped here, because the
        // token only arrives later in onTokenReceived.
        fetchFcmToken();

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored engine choice replaces the default of 1 used by performSearch.
        searchEngine = new SearchEngineStore(this).getSelectedEngine();


        Intent launchIntent = getIntent();
        Uri intentData = launchIntent.getData();

        // A launch carrying data, such as a pinned shortcut built by showAddShortcutDialog, opens
        // that address in the first tab. Otherwise the first tab starts blank.
        if (intentData != null) {
            addTab(intentData.toString());
        } else {
            addTab("about:blank");
        }

        // addTab leaves every new web view GONE, so the first one is made visible here.
        // currentTabIndex 0 already points at it.
        getActiveWebView().setVisibility(View.VISIBLE);
        getActiveWebView().requestFocus();


        historyStore = new HistoryStore(this);
        bookmarkStore = new BookmarkDatabase(this);

        toolsPopup = new ToolsTopPopup(this);
        tabsPopup = new ToolsTopPopupV2(this);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, so earlier versions skip this block
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(getString(R.string.notification_channel_desc));
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // While the address bar has focus, only the clear button shows beside it. When focus
        // leaves, the menu button and the certificate buttons come back and the text is reset to
        // the active page's address, so an edit that was not submitted is dropped.
        urlInput.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (v.isFocused()) {
                            webControlButton.setVisibility(View.GONE);
                            webControlButton2.setVisibility(View.GONE);
                            clearSearchButton.setVisibility(View.VISIBLE);
                            menuButton.setVisibility(View.GONE);
                        } else {
                            clearSearchButton.setVisibility(View.GONE);
                            menuButton.setVisibility(View.VISIBLE);
                            updateCertificateButtons();
                            String url = getActiveWebView().getUrl();
                            if (url.contains(BLANK_URL)) {
                                urlInput.setText("");
                            } else {
                                urlInput.setText(url);
                            }
                        }
                    }
                });


        // Suggestion list for the address bar, using the platform's one-line list item layout.
        SuggestionAdapter suggestionAdapter =
                new SuggestionAdapter(appContext, android.R.layout.simple_list_item_1);

        urlInput.setAdapter(suggestionAdapter);

        urlInput.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        urlInput.setCursorVisible(true);
                        if (actionId == EditorInfo.IME_ACTION_GO) {
                            Editable text = urlInput.getText();
                            Objects.requireNonNull(text);
                            // An empty submit puts the current address back instead of loading
                            // anything. The blank page shows as an empty bar.
                            if (text.toString().isEmpty()) {
                                String url = getActiveWebView().getUrl();
                                if (url.contains(BLANK_URL)) {
                                    urlInput.setText("");
                                } else {
                                    urlInput.setText(url);
                                }
                            } else {
                                String str = urlInput.getText().toString();
                                if (str.contains("http://") || str.contains("https://")) {
                                    openUrl(str, false, redirectCount, getActiveWebView());
                                } else if (str.contains("www")) {
                                    openUrl("http://" + str, false, redirectCount, getActiveWebView());
                                } else if (str.contains(".")) {
                                    openUrl("http://" + str, false, redirectCount, getActiveWebView());
                                } else {
                                    performSearch(str, getActiveWebView());
                                }
                            }
                            // Focus is cleared first so the focus listener restores the buttons
                            // and the address. toggleSoftInput then flips the keyboard between
                            // shown and hidden.
                            urlInput.clearFocus();
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            Objects.requireNonNull(inputMethodManager);

                            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                            return true;
                        }
                        // Other actions return false, so the default editor handling still applies
                        // to them.
                        return false;
                    }
                });


        // A single listener instance serves every top-bar, tab-list and bottom-bar button and
        // tells them apart by view id.
        ToolsMenuClickListener toolsMenuClickListener = new ToolsMenuClickListener();

        tabCountView.setOnClickListener(toolsMenuClickListener);
        addTabButton.setOnClickListener(toolsMenuClickListener);
        menuButton2.setOnClickListener(toolsMenuClickListener);
        tabClose.setOnClickListener(toolsMenuClickListener);

        tabClose.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorBlackTheme));


        tabUndo.setOnClickListener(toolsMenuClickListener);
        webControlButton.setOnClickListener(toolsMenuClickListener);
        reloadButton.setOnClickListener(toolsMenuClickListener);
        forwardButton.setOnClickListener(toolsMenuClickListener);
        homeButton.setOnClickListener(toolsMenuClickListener);
        webControlButton2.setOnClickListener(toolsMenuClickListener);
        clearSearchButton.setOnClickListener(toolsMenuClickListener);
        menuButton.setOnClickListener(toolsMenuClickListener);
        toolsButtonImage.setOnClickListener(toolsMenuClickListener);


        //findInPage
        findInput     = findViewById(R.id.searchEdit);
        // Each change to the text restarts the search in the active tab. findAllAsync reports
        // through the FindListener set in createWebView, which updates the count label.
        findInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                getActiveWebView().findAllAsync(s.toString());
            }
            @Override public void afterTextChanged(Editable s) {}
        });
        searchCountText = findViewById(R.id.searchCount);
        // Next, previous and close act on whichever tab is active when tapped, so after a tab
        // switch they work on the new tab.
        findViewById(R.id.searchFindNext).setOnClickListener(this::findNextMatch);
        findViewById(R.id.searchFindPrev).setOnClickListener(this::findPrevMatch);
        findViewById(R.id.searchClose).setOnClickListener(this::closeSearchPane);


        // initialise FABs
        downloadFab = findViewById(R.id.download_fab);
        // bringToFront raises each button above its siblings in the parent's drawing order, so the
        // buttons stay on top of other content in the same parent.
        downloadFab.bringToFront();
        downloadVideoFab = findViewById(R.id.download_video_fab);
        downloadVideoFab.bringToFront();
        downloadAudioFab = findViewById(R.id.download_audio_fab);
        downloadAudioFab.bringToFront();
        downloadImagesFab = findViewById(R.id.download_images_fab);
        downloadImagesFab.bringToFront();
        videoCountText = findViewById(R.id.download_video_fab_text);
        audioCountText = findViewById(R.id.download_audio_fab_text);
        imageCountText = findViewById(R.id.download_images_fab_text);

        // The main button only shows or hides the three media buttons. The sheets are opened from
        // those buttons.
        downloadFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFabs();
            }
        });

        // Each media button opens a new DownloadSheet for its kind. The new sheet replaces the
        // field, and the tag names the sheet in the fragment manager.
        downloadVideoFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadSheet = new DownloadSheet(MediaType.VIDEO);
                downloadSheet.show(getSupportFragmentManager(), "Videos");
            }
        });

        downloadImagesFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadSheet = new DownloadSheet(MediaType.IMAGE);
                downloadSheet.show(getSupportFragmentManager(), "Images");
            }
        });

        downloadAudioFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadSheet = new DownloadSheet(MediaType.AUDIO);
                downloadSheet.show(getSupportFragmentManager(), "Audios");
            }
        });


        // Must be set before the first toggleFabs call, which unboxes it.
        fabsVisible = false;

        // check for required permission
        requestStoragePermission();

        //load AD
        loadInterstitialAd();


        // The rating prompt is set up with thresholds of 2 launches and 5 days, text resources for
        // its title, message and three buttons, this package's store page, and the preference keys
        // it keeps its counters under. It is then asked to show on every create.
        AppRaterDialog appRaterDialog = new AppRaterDialog(this);
        appRaterDialog.setLaunchesUntilPrompt(2);
        appRaterDialog.setDaysUntilPrompt(5);
        appRaterDialog.setTexts(
                R.string.rate_title,
                R.string.rate_explanation,
                R.string.rate_now,
                R.string.rate_later,
                R.string.rate_never);
        appRaterDialog.setStoreUrl("https://play.google.com/store/apps/details?id=" + getPackageName());
        appRaterDialog.setPreferenceKeys(
                "app_rater",
                "flag_dont_show",
                "launch_count",
                "first_launch_time");
        appRaterDialog.show();
    }

    /**
     * Every child of the container is cast to CustomWebView, so only tab views may ever be added
     * to webViewContainer.
     */
    @Override
    public void onDestroy() {
        // The view of every tab this screen holds is released.
        for (int i = 0; i < webViewContainer.getChildCount(); i++) {
            ((CustomWebView) webViewContainer.getChildAt(i)).release();
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public void onPause() {
        super.onPause();
    }

    /**
     * Code 950 matches the request sent by requestStoragePermission. An empty result array, as
     * after a cancelled request, counts as a denial. Folders are created only after a grant.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 950) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(appContext, getString(R.string.Permissiondenied), Toast.LENGTH_LONG).show();
            } else {
                createDownloadFolders();
            }
        }
    }

    /**
     * Resumes the view held in the webView field, which is the most recently created tab. It then
     * sets the recents-screen entry to the app name, the launcher icon and the primary colour.
     */
    @Override
    @SuppressLint("NewApi")
    public void onResume() {
        super.onResume();

        webView.onResume();

        Bitmap bitmap = BitmapFactory.decodeResource(
                getResources(), R.mipmap.ic_launcher);

        setTaskDescription(new ActivityManager.TaskDescription(
                getString(R.string.app_name),
                bitmap,
                getColor(R.color.colorPrimary)));
    }


    /** Creates a brand-new tab and loads {@code url} inside it. */
    public final void addTab(String url) {
        // New tabs start hidden and are appended at the end, so a caller that wants to display one
        // must call showTabAt with size minus 1. The session, the container child and the count
        // update happen together, which keeps list index and tab order aligned.
        CustomWebView webView = createWebView();
        webView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        webView.setVisibility(View.GONE);

        TabSession session = new TabSession(webView);
        TabSession.sessions.add(session);

        webViewContainer.addView(webView);

        updateTabCount(TabSession.sessions.size());
        openUrl(url, false, redirectCount, webView);
    }

    /**
     * Throws IndexOutOfBoundsException if currentTabIndex is outside the list, so code that
     * removes tabs must correct the index before the next call.
     */
    public TabSession getCurrentTab() {
        return TabSession.sessions.get(currentTabIndex);
    }

    public final CustomWebView getActiveWebView() {
        return getCurrentTab().webView;
    }

    /**
     * Image and plain-link presses carry their address in getExtra. For unknown, email and
     * image-link types, the addresses are read from the 'url' and 'src' entries of the message
     * bundle, where an empty string means absent. A menu appears only if one of them is present,
     * and returning true consumes the long press.
     */
    private boolean handleWebLongPress(View v) {
        WebView wv = (WebView) v;
        WebView.HitTestResult result = wv.getHitTestResult();
        int type = result.getType();

        String linkUrl  = null;
        String imageUrl = null;

        if (type == WebView.HitTestResult.IMAGE_TYPE) {
            // pure image
            showLongPressMenu(null, result.getExtra());
            return true;

        } else if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            // plain link
            showLongPressMenu(result.getExtra(), null);
            return true;

        } else if (type == WebView.HitTestResult.UNKNOWN_TYPE
                || type == WebView.HitTestResult.EMAIL_TYPE
                || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

            // requestFocusNodeHref writes the focused node's link and image addresses into this
            // message's data, which is read back straight away.
            Message href = new Handler().obtainMessage();
            wv.requestFocusNodeHref(href);
            String u = href.getData().getString("url");
            if (!"".equals(u)) linkUrl = u;

            String src = href.getData().getString("src");
            if (!"".equals(src)) imageUrl = src;

        } else {
            // other types don't show a context menu
            return false;
        }

        // For the image-link case both values may be set, which gives showLongPressMenu its
        // four-item form.
        if (linkUrl != null || imageUrl != null) {
            showLongPressMenu(linkUrl, imageUrl);
            return true;
        }
        return false;
    }

    @Override
    @SuppressLint("NewApi")
    public void onDownloadStarted(String url, String ua, String cd,
                                  long size, String mime, String hdrs) {
    }

    @Override
    public void onDownloadError(int id, String url, String error) {

    }

    // --------------- FAB TOGGLE --------------------
    public final void toggleFabs() {
        // Shows or hides the three media buttons and their count labels together and flips
        // fabsVisible. The count values themselves are left untouched.
        if (!fabsVisible) {
            downloadVideoFab.show();
            downloadAudioFab.show();
            downloadImagesFab.show();
            videoCountText.setVisibility(View.VISIBLE);
            audioCountText.setVisibility(View.VISIBLE);
            imageCountText.setVisibility(View.VISIBLE);
            fabsVisible = true;
        } else {
            downloadVideoFab.hide();
            downloadAudioFab.hide();
            downloadImagesFab.hide();
            videoCountText.setVisibility(View.GONE);
            audioCountText.setVisibility(View.GONE);
            imageCountText.setVisibility(View.GONE);
            fabsVisible = false;
        }
    }

    /**
     * Hides the keyboard, then steps backward through the matches that findAllAsync found.
     */
    private void findPrevMatch(View view) {
        hideKeyboard();
        getActiveWebView().findNext(false);
    }

    /**
     * Hides the keyboard, then steps forward through the matches in the active tab.
     */
    private void findNextMatch(View view) {
        hideKeyboard();
        getActiveWebView().findNext(true);
    }

    /**
     * Removes the match highlights, empties the query, returns focus to the page, and hides both
     * the pane and the keyboard.
     */
    private void closeSearchPane(View view) {
        getActiveWebView().clearMatches();
        findInput.setText("");
        getActiveWebView().requestFocus();
        findViewById(R.id.searchPane).setVisibility(View.GONE);
        hideKeyboard();
    }

    /** Hides the soft keyboard. */
    public final void hideKeyboard() {
        // Uses the address bar's window token. Every view of this window shares the same token, so
        // the keyboard hides whichever field opened it.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(urlInput.getWindowToken(), 0);
    }

    /**
     * Clearing the text first fires the find watcher with an empty query before the pane becomes
     * visible and the keyboard is toggled.
     */
    public final void openSearchPaneAndFocus() {
        findInput.setText("");
        findViewById(R.id.searchPane).setVisibility(View.VISIBLE);
        findInput.requestFocus();
        showKeyboard();

    }

    /**
     * index arrives zero-based, so the third of seven matches shows as '3 / 7'. A count of 0 shows
     * 'Not found'.
     */
    private void updateFindCount(int index, int count, boolean done) {
        searchCountText.setText(
                count == 0 ? "Not found"
                        : String.format("%d / %d", index + 1, count)
        );
    }


    /**
     * Reads the size of the shared collector's image list. Any exception, such as a missing
     * collector, is printed and the label keeps its old value.
     */
    @SuppressLint("SetTextI18n")
    public final void updateImageCount() {
        try {
            imageCountText.setText("" + ResultRepository.instance.getImages().size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for the video list. It runs on the UI thread because it is posted through
     * runOnUiThread or called from UI callbacks.
     */
    @SuppressLint("SetTextI18n")
    public final void updateVideoCount() {
        try {
            videoCountText.setText("" + ResultRepository.instance.getVideos().size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for the audio list. updateDownloadButtonsState calls it whenever any media was
     * found.
     */
    @SuppressLint("SetTextI18n")
    public final void updateAudioCount() {
        try {
            audioCountText.setText("" + ResultRepository.instance.getAudios().size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks for storage write access at run time with request code 950, answered in
     * onRequestPermissionsResult. If access is already granted, the folders are created straight
     * away. The rationale check only logs.
     */
    public final void requestStoragePermission() {
        // requesting permission at run-time
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Log.d("Permission Allowed", "true");
            }
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 950);
        } else {
            // create folders to store media files
            createDownloadFolders();
        }
    }

    /**
     * Creates the video, image, audio and status folders named in StoragePaths. Any exception is
     * printed, and the folders not yet created are then skipped.
     */
    public final void createDownloadFolders() {
        try {
            ensureDirectory(new File(StoragePaths.videoDirectory));
            ensureDirectory(new File(StoragePaths.imageDirectory));
            ensureDirectory(new File(StoragePaths.audioDirectory));
            ensureDirectory(new File(StoragePaths.statusDirectory));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void ensureDirectory(File dir) {
        if (!dir.exists()) {
            // mkdir creates only the last path segment, so each folder's parent must already
            // exist. Its boolean result is not checked.
            dir.mkdir();
        }
    }


    /**
     * Maps 1 to fine location, 2 to storage write and 3 to camera. Any other number stays
     * PERMISSION_DENIED and returns false.
     */
    public boolean hasPermission(int permission) {
        int check = PackageManager.PERMISSION_DENIED;
        switch (permission) {
            case 1:
                check = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case 2:
                check = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case 3:
                check = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                break;
        }
        return check == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reads snackbarMessage, so callers set that first. The snackbar attaches to the coordinator
     * layout, and its background is tinted and its text recoloured before it shows.
     */
    public final void showSnackbar() {
        View view = findViewById(R.id.coordinatorLayout);
        Snackbar snack = Snackbar.make(view, snackbarMessage, Snackbar.LENGTH_SHORT);
        View view2 = snack.getView();

        //  custom background
        Drawable backgroundDrawable = view2.getBackground();
        // Tints the snackbar's own background drawable, so the rounded shape is kept while the
        // colour changes.
        DrawableCompat.setTint(backgroundDrawable, ContextCompat.getColor(this, R.color.colorPrimaryVariant));

        // change text color
        TextView txtv = view2.findViewById(R.id.snackbar_text);
        txtv.setTextColor(ContextCompat.getColor(this, R.color.gray));

        // now show the snack bar
        snack.show();
    }


    /**
     * Builds one tab's web view and also stores it in the webView field, which therefore always
     * names the most recent tab. The user agent is derived from the new view's default, then the
     * current desktop mode is applied, so new tabs follow the last choice. The ad-blocking flag is
     * read again and the hosts list load started for every tab.
     */
    @SuppressLint("DefaultLocale")
    public final CustomWebView createWebView() {
        webView = new CustomWebView(this);
        webView.attach(this, this);

        webView.setGeolocationEnabled(false);
        webView.setMixedContentAllowed(true);
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);

        WebSettings settings = webView.getSettings();
        configureUserAgent(settings);
        // Applies the shared desktopMode flag, so the new tab matches the mode last chosen in the
        // tools popup.
        applyDesktopMode(webView, desktopMode);

        // Every tab's page callbacks drive this one progress bar, found again here on each call.
        progressBar = findViewById(R.id.mProgressBar);
        // Scrolling in the page slides the bottom tool bar out of view or back in.
        webView.setScrollHandler(webView, new ScrollVisibilityHandler() {
            @Override public void onHide() { slideOutLayout(webToolLayout); }
            @Override public void onShow() { slideInLayout (webToolLayout); }
        });
        HostsBlocker.loadHostsAsync(this);
        activityPreferences = getPreferences(MODE_PRIVATE);
        // Defaults to true, so blocking stays on until the user switches it off.
        adBlockingEnabled = activityPreferences.getBoolean("ad_blocking", true);

        webView.setWebViewClient(new WebViewClient() {
            // One cache per WebViewClient, so one per tab. It is keyed by the full request URL,
            // which means each URL is checked against HostsBlocker once. Entries are never
            // evicted. adBlockingEnabled is checked before the cache, so switching blocking off
            // takes effect immediately. WebView fills it from several threads at once.
            public final Map<String, Boolean> blockCache = new ConcurrentHashMap<>();

           // Runs for every resource the page loads, starting one MediaFetchTask per resource URL.
           // The exclusion test uses the address bar text, not the resource URL, so an excluded
           // page skips all of its resources.
           @Override
            public void onLoadResource(WebView view, String url) {
                // Collect media URLs found among the page resources,
                // unless the current address is excluded.
                if (!UrlFilter.isExcluded(appContext, urlInput.getText().toString())) {

                    // Each task gets the resource URL together with the address and title of the
                    // page that loaded it.
                    MediaFetchTask mFetchTask = new MediaFetchTask(appContext, url, view.getUrl(), view.getTitle()) {
                        @Override
                        public void onPrepare() {
                        }

                        @Override
                        public void onVideoFound(String size, String type, String link, String name, String page,
                                                 boolean chunked, String website, boolean audioOnly) {
                            // Views are changed only inside runOnUiThread, which runs at once on
                            // the main thread and posts the work from any other thread.
                            ResultRepository.instance.addPrimary(size, type, link, name, page);

                            if (ResultRepository.instance.getVideos().size() > 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateVideoCount();
                                        updateDownloadButtonsState();
                                    }
                                });
                            }

                        }


                        @Override
                        public void onAudioFound(String size, String type, String link, String name, String page,
                                                 boolean chunked, String website, boolean audioOnly) {

                            // Only the audio path is wrapped in try. An exception there is
                            // printed, and the count is not refreshed.
                            try {
                                ResultRepository.instance.addSecondary(size, type, link, name, page);

                                if (ResultRepository.instance.getAudios().size() > 0) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            updateAudioCount();
                                            updateDownloadButtonsState();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Restores the HTTPS socket factory saved in onCreate, because that
                        // default is process-wide and shared with every other connection.
                        @Override
                        public void onComplete(boolean from) {
                            // restore the default socket factory
                            HttpsURLConnection.setDefaultSSLSocketFactory(defaultSocketFactory);
                        }

                        @Override
                        public void onImageFound(String size, String type, String link, String name, String page,
                                                 boolean chunked, String website, boolean audioOnly) {
                            ResultRepository.instance.addItem(size, type, link, name, page);

                            if (ResultRepository.instance.getImages().size() > 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateImageCount();
                                        updateDownloadButtonsState();
                                    }
                                });


                            }
                        }
                    };

                    mFetchTask.start();
                }


            }

            // The String form of the callback. Every decision goes to handleUrlOverride with the
            // view cast to CustomWebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrlOverride((CustomWebView) view, url);
            }

            // 'fcm:' links are consumed and replaced by a blank page that carries the token as a
            // query. fetchFcmToken starts a new request but returns the value stored by an earlier
            // one.
            public boolean handleUrlOverride(CustomWebView webView, String url) {
                if (url.startsWith("fcm:")) {
                    String newUrl = "about:blank?fcm=" + fetchFcmToken();
                    openUrl(newUrl, Boolean.FALSE, redirectCount, webView);
                    Log.d("OFFLINE_FCM_TOKEN", "LOADED");
                    return true;
                }
                // With the flag on, a link to another host is also passed to openUrl with newTab
                // true, which opens it outside this web view.
                if (BuildFlags.externalLinks) {
                    // links leaving the blog host open outside this browser
                    String host = extractHost(url);
                    if (!host.equals(blogHost)) {
                        openUrl(url, Boolean.TRUE, redirectCount, webView);
                    }
                }
                // The base implementation returns false, so the web view itself goes on to load
                // the link.
                return super.shouldOverrideUrlLoading(webView, url);
            }


            // Hides the progress bar and syncs the layout, address bar and certificate buttons.
            // Then the collector is named after the page, and it is created first if none exists.
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                updateLayout();

                if (url.contains(BLANK_URL)) {
                    urlInput.setText("");
                } else {
                    urlInput.setText(url);
                }
                updateCertificateButtons();

                if (ResultRepository.instance == null) {
                    ResultRepository.instance = new MediaCollector();
                }
                ResultRepository.instance.setPageTitle(view.getTitle());

                // While loading is false, the timer stops, the buttons are refreshed and the HTML
                // is scanned. The main button then shakes if media already enabled it.
                if (!loading) {
                    stopLoadingTimer();
                    updateDownloadButtonsState();
                    scanPageForMediaUrls();
                    if (downloadFab.isEnabled()) {
                        // The Tada animation runs for 300 ms and is repeated 5 times to draw the
                        // eye to the enabled button.
                        YoYo.with(Techniques.Tada).duration(300).repeat(5).playOn(findViewById(R.id.download_fab));
                    }
                }

                // The finished page's title becomes the history entry's title.
                String pageTitle = view.getTitle();
                // A fixed launcher icon, not the page's favicon, is stored as the entry image. It
                // is PNG-encoded, and PNG ignores the quality value of 100.
                Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.ic_launcher_round);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();


                // Inserting Row
                Log.d("Insert: ", "Inserting ..");

                // An existing row for the address is deleted before the insert, so each address
                // keeps one row with its latest visit time. The 'list' argument is passed through
                // to HistoryStore as given.
                if (historyStore.hasUrl(url, "list")) {
                    historyStore.deleteByUrl(url, "list");

                    historyStore.insert(new HistoryEntry(pageTitle,url,System.currentTimeMillis(),byteArray));
                } else {
                    historyStore.insert(new HistoryEntry(pageTitle,url,System.currentTimeMillis(),byteArray));

                }

            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The timer start resets the buttons and zeroes the counts first. The collector is
                // replaced at the end, so results of the previous page are dropped before this
                // page's resources are reported.
                startLoadingTimer();
                progressBar.setVisibility(View.VISIBLE);
                updateLayout();
                if (url.contains(BLANK_URL)) {
                    urlInput.setText("");
                } else {
                    urlInput.setText(url);
                }
                // Cleared on every page start, which lets onPageFinished run its refresh and scan.
                loading = false;

                // Clearing focus runs the focus listener, which puts the buttons back and rewrites
                // the address bar from the page.
                if (urlInput.hasFocus()) {
                    urlInput.clearFocus();
                }

                // Fresh results for the new page. Later callbacks and scans add to this collector.
                ResultRepository.instance = new MediaCollector();
            }

            // ---- Ad-blocking hook (cached) ----
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Called on a WebView background thread for each request, so the cache must be
                // concurrent. A blocked URL gets HostsBlocker.emptyResponse instead of network
                // data. Otherwise the base method returns null and WebView loads the request
                // normally.
                String reqUrl = request.getUrl().toString();

                if (adBlockingEnabled) {
                    boolean blocked;

                    // Check cache first
                    if (!blockCache.containsKey(reqUrl)) {
                        // Two threads may miss at the same moment and both compute the answer.
                        // They store the same result, so the race only costs one extra lookup.
                        blocked = HostsBlocker.isBlockedUrl(reqUrl);
                        blockCache.put(reqUrl, blocked); // store result
                    } else {
                        // Boolean.TRUE.equals returns false for a null entry instead of throwing.
                        blocked = Boolean.TRUE.equals(blockCache.get(reqUrl));
                    }

                    return blocked
                            ? HostsBlocker.emptyResponse()
                            : super.shouldInterceptRequest(view, request);
                }

                return super.shouldInterceptRequest(view, request);
            }
            // ---- Ad-blocking hook end ----
        });


        webChromeClient = new VideoChromeClient(hostActivity, webView, progressBar);
        webView.setWebChromeClient(webChromeClient);
        // The fullscreen client supplies the video poster and handles entering and leaving
        // fullscreen. exitFullscreen receives the view in the webView field, which is the latest
        // tab created.
        webView.setWebChromeClient(new FullscreenChromeClient(this) {
            @Override
            public Bitmap getDefaultVideoPoster() {
                return createVideoPoster();
            }

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                enterFullscreen(view, callback);
            }

            @Override
            public void onHideCustomView() {
                exitFullscreen(DownloaderActivity.this.webView);
            }
        });

        // A new helper for each tab, attached to that tab's view. Its listener shows a toast when
        // a download starts and shows the error text when one fails.
        dlHelper = new DownloadHelper(this);
        dlHelper.attach(webView);
        dlHelper.setListener(new DownloadHelper.DownloadListener() {
            @Override
            public void onDownloadStarted(String msg, String url, String name) {
                Toast.makeText(DownloaderActivity.this, "Download has Started...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDownloadError(String e) {
                Toast.makeText(DownloaderActivity.this, e, Toast.LENGTH_SHORT).show();
            }
        });

        // Find results and long presses of this tab are routed to the activity's shared handlers.
        webView.setFindListener((index, count, done) -> updateFindCount(index, count, done));
        webView.setOnLongClickListener(v ->handleWebLongPress(v));

        return webView;
    }

    /**
     * Result code returned by {@link HistoryActivity}.
     */
    static final int historyResultCode = 1;

    /**
     * Result code returned by {@link BookmarkActivity}.
     */
    public static final int bookmarkResultCode = 2;


    /**
     * Static, so it cannot reach the tabs. It only logs the returned address when the result code
     * is 1, and for that code getData must not be null.
     */
    public static void onHistoryResult(ActivityResult result) {
        if (result.getResultCode() == historyResultCode) {
            Log.e("DownloaderActivity", result.getData().getStringExtra("historyUrl"));
        }
    }

    /**
     * Same as the history callback, for code 2 and the 'bookmarkUrl' extra.
     */
    public static void onBookmarkResult(ActivityResult result) {
        if (result.getResultCode() == bookmarkResultCode) {
            Log.e("DownloaderActivity", result.getData().getStringExtra("bookmarkUrl"));
        }
    }

    /**
     * Dispatches on the clicked view's id. Ids not listed here are ignored.
     */
    public class ToolsMenuClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // event handler for Dialogue button's click

            if (v.getId() == R.id.number_tab) {
                // The list is rebuilt before the overlay is shown, so the thumbnails reflect the
                // current pages.
                showTabList();
                tabListLayout.setVisibility(View.VISIBLE);

            } else if (v.getId() == R.id.add_new_page) {
                // addTab appends the tab, and showTabAt then selects it as the last index.
                addTab(BLANK_URL);
                showTabAt(TabSession.sessions.size() - 1);      // jump to the new tab
                tabListLayout.setVisibility(View.GONE);

            } else if (v.getId() == R.id.menuButton2) {
                // A freshly inflated layout serves as the anchor for showing the popup, offset by
                // the tools image height. The undo row is then wired to the activity's onClick as
                // recent_tabs_deleted_2.
                LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                        .getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.pop_window_tools_top_2, null);
                tabsPopup.showAtLocation(popupView, Gravity.TOP | Gravity.END, 10, toolsButtonImage.getHeight());

                LinearLayout undoTabs = (LinearLayout) tabsPopup.findView(R.id.recent_tabs_deleted_2);
                undoTabs.setOnClickListener(DownloaderActivity.this);

            } else if (v.getId() == R.id.tab_back) {
                tabListLayout.setVisibility(View.GONE);

            } else if (v.getId() == R.id.undo_Tabs) {
                showClosedTabsDialog();

            } else if (v.getId() == R.id.webViewControlButton) {
                showPageInfoDialog();

            } else if (v.getId() == R.id.reload) {
                // Progress 100 means loaded, so the button reloads. At any other value it stops
                // the load in progress.
                if (getActiveWebView().getProgress() == 100) {
                    getActiveWebView().reload();
                } else {
                    getActiveWebView().stopLoading();
                }

            } else if (v.getId() == R.id.go_forward) {
                if (getActiveWebView().canGoForward()) {
                    getActiveWebView().goForward();
                }

            } else if (v.getId() == R.id.home_button) {
                // Loading the blank page into the active tab makes updateLayout show the home
                // layout.
                openUrl(BLANK_URL, Boolean.FALSE, redirectCount, getActiveWebView());

            } else if (v.getId() == R.id.webViewControlButton2) {
                showPageInfoDialog();

            } else if (v.getId() == R.id.clearSearchTextButton) {
                // Clears the text in place. requireNonNull fails fast if the field has no
                // Editable.
                Editable editable = urlInput.getText();
                Objects.requireNonNull(editable);
                editable.clear();

            } else if (v.getId() == R.id.menuButton) {
                showToolsMenu();

            } else if (v.getId() == R.id.tools_button) {

                // A new sheet is built on every tap. Each item acts and then dismisses the sheet.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DownloaderActivity.this, R.style.BottomSheetDialogTheme);
                View bottomView = LayoutInflater.from(getApplicationContext())
                        .inflate(
                                R.layout.reorderdialog,
                                findViewById(R.id.dialog_container)
                        );
                bottomView.findViewById(R.id.filemenucencel)
                        .setOnClickListener(filemenucencel -> dismissSheet(bottomSheetDialog, filemenucencel));

                bottomView.findViewById(R.id.nav_new_tab)
                        .setOnClickListener(nav_new_tab -> openNewTab(bottomSheetDialog, nav_new_tab));

                bottomView.findViewById(R.id.nav_history)
                        .setOnClickListener(nav_history -> openHistory(bottomSheetDialog, nav_history));
                bottomView.findViewById(R.id.nav_show_bookmark)
                        .setOnClickListener(nav_show_bookmark -> openBookmarks(bottomSheetDialog, nav_show_bookmark));
                bottomView.findViewById(R.id.nav_find_on_page)
                        .setOnClickListener(nav_find_on_page -> openFindOnPage(bottomSheetDialog, nav_find_on_page));
                bottomView.findViewById(R.id.actionvpn)
                        .setOnClickListener(actionvpn -> openVpn(bottomSheetDialog, actionvpn));
                bottomView.findViewById(R.id.nav_manage_download)
                        .setOnClickListener(nav_manage_download -> openDownloads(bottomSheetDialog, nav_manage_download));
                bottomView.findViewById(R.id.nav_how_to)
                        .setOnClickListener(nav_how_to -> openHowTo(bottomSheetDialog, nav_how_to));
                bottomView.findViewById(R.id.statussaver)
                        .setOnClickListener(statussaver -> openStatusSaver(bottomSheetDialog, statussaver));
                bottomView.findViewById(R.id.statussaversaved)
                        .setOnClickListener(statussaversaved -> openSavedStatus(bottomSheetDialog, statussaversaved));
                bottomView.findViewById(R.id.exite)
                        .setOnClickListener(exite -> showExitDialog(bottomSheetDialog, exite));

                bottomSheetDialog.setContentView(bottomView);
                bottomSheetDialog.show();
            }
        }


        /**
         * Dismiss bottom sheet dialog.
         *
         * @param bottomSheetDialog Dialog to dismiss.
         * @param filemenucencel    the clicked view
         */
        private void dismissSheet(BottomSheetDialog bottomSheetDialog, View filemenucencel) {
            bottomSheetDialog.dismiss();
        }

        /**
         * Open a new tab.
         *
         * @param bottomSheetDialog Dialog to dismiss.
         * @param nav_new_tab       the clicked view
         */
        private void openNewTab(BottomSheetDialog bottomSheetDialog, View nav_new_tab) {
            // Same steps as the add-tab button: append a blank tab, select the last index, then
            // close the sheet.
            addTab(BLANK_URL);
            showTabAt(TabSession.sessions.size() - 1);
            bottomSheetDialog.dismiss();
        }

        /**
         * Show exit dialog.
         *
         * @param bottomSheetDialog Dialog to dismiss.
         * @param exite             the clicked view
         */
        private void showExitDialog(BottomSheetDialog bottomSheetDialog, View exite) {

            // Three buttons. RATE US opens the store page, trying the market scheme first and
            // falling back to the web page when no app handles it. YES moves the task back and
            // ends the process. NO only closes the dialog.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(DownloaderActivity.this);

            builder.setTitle("Leave Application?");
            builder.setMessage("Are you sure you want to leave the application?");
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setPositiveButton("RATE US", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    final String appName = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }

                }
            });


            builder.setNeutralButton("YES", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //----code for exit
                    DownloaderActivity.this.moveTaskToBack(true);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    finish();
                }
            });


            builder.setNegativeButton("NO", null);

            Dialog exitDialog = builder.show();

            int titleDividerId = exitDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            exitDialog.findViewById(titleDividerId);

            int alertTitleId = exitDialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
            TextView textView = exitDialog.findViewById(alertTitleId);

            bottomSheetDialog.dismiss();
        }

        /**
         * Open a history activity.
         *
         * @param bottomSheetDialog Dialog to dismiss.
         * @param nav_history       the clicked view
         */
        private void openHistory(BottomSheetDialog bottomSheetDialog, View nav_history) {

            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), HistoryActivity.class);
            // Launched through historyLauncher, whose callback receives the result.
            historyLauncher.launch(intent);
            bottomSheetDialog.dismiss();

        }

        /**
         * Open a bookmarks activity.
         *
         * @param bottomSheetDialog Dialog to dismiss.
         * @param nav_bookmarks     the clicked view
         */
        private void openBookmarks(BottomSheetDialog bottomSheetDialog, View nav_bookmarks) {

            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), BookmarkActivity.class);
            // Launched through bookmarkLauncher, whose callback receives the result.
            bookmarkLauncher.launch(intent);
            bottomSheetDialog.dismiss();

        }

        /**
         * Find on page.
         *
         * @param bottomSheetDialog Dialog to dismiss.
         * @param nav_find_on_page  the clicked view
         */
        private void openFindOnPage(BottomSheetDialog bottomSheetDialog, View nav_find_on_page) {

            // Opens the find pane with an empty query and brings up the keyboard before the sheet
            // is closed.
            openSearchPaneAndFocus();
            bottomSheetDialog.dismiss();
        }

        /**
         * Open a vpn activity.
         *
         * @param bottomSheetDialog Dialog to dismiss.
         * @param actionvpn         the clicked view
         */
        private void openVpn(BottomSheetDialog bottomSheetDialog, View actionvpn) {


            // Starts MainActivity, then shows the interstitial ad if one has loaded.
            Intent i = new Intent(DownloaderActivity.this, MainActivity.class);
            DownloaderActivity.this.startActivity(i);
            showInterstitialAd();

            bottomSheetDialog.dismiss();
        }

        /**
         * Open a downloads activity.
         *
         * @param bottomSheetDialog    Dialog to dismiss.
         * @param nav_manage_downloads the clicked view
         */
        private void openDownloads(BottomSheetDialog bottomSheetDialog, View nav_manage_downloads) {


            // Opens the downloads screen as a new activity on top of this one.
            Intent i = new Intent(DownloaderActivity.this, DownloadsActivity.class);
            DownloaderActivity.this.startActivity(i);

            bottomSheetDialog.dismiss();
        }

        /**
         * Open how to activity.
         *
         * @param bottomSheetDialog Dialog to dismiss.
         * @param nav_how_to        the clicked view
         */
        private void openHowTo(BottomSheetDialog bottomSheetDialog, View nav_how_to) {


            Intent i = new Intent(DownloaderActivity.this, NewUserIntroActivity.class);
            DownloaderActivity.this.startActivity(i);

            bottomSheetDialog.dismiss();
        }


        /**
         * Open status saver activity.
         *
         * @param bottomSheetDialog Dialog to dismiss.
         * @param nav_how_to        the clicked view
         */
        private void openStatusSaver(BottomSheetDialog bottomSheetDialog, View nav_how_to) {


            Intent i = new Intent(DownloaderActivity.this, RecStatusActivity.class);
            DownloaderActivity.this.startActivity(i);

            bottomSheetDialog.dismiss();
        }

        /**
         * Open saved status activity.
         *
         * @param bottomSheetDialog Dialog to dismiss.
         * @param nav_how_to        the clicked view
         */
        private void openSavedStatus(BottomSheetDialog bottomSheetDialog, View nav_how_to) {

            Intent i = new Intent(DownloaderActivity.this, MyStatusActivity.class);           DownloaderActivity.this.startActivity(i);

            bottomSheetDialog.dismiss();
        }
    }

    /** Switches the UI to the tab at {@code index}.
     *  Only the selected tab is VISIBLE; the previously active one becomes GONE. */
    public final void showTabAt(int index) {

        // Hide the currently visible tab
        getActiveWebView().setVisibility(View.GONE);

        // The old tab is hidden before the index moves, because getActiveWebView follows
        // currentTabIndex. index must be valid in TabSession.sessions.
        currentTabIndex = index;

        // Show the tab the user tapped / switched to
        getActiveWebView().setVisibility(View.VISIBLE);

        // Refresh address bar
        String url = getActiveWebView().getUrl();
        if (url.contains(BLANK_URL)) {
            urlInput.setText("");
        } else {
            urlInput.setText(url);
        }

        // Switches between home layout and web views to match the newly shown tab's address.
        updateLayout();
        getActiveWebView().requestFocus();
    }

    /** Closes the active tab and remembers it for undo. */
    public final void closeCurrentTab() {

        //save the tab before closing it for UndoTabs
         if (getActiveWebView().getUrl() != null && !getActiveWebView().getUrl().equals(BLANK_URL)) {
           // Only tabs with a real address are saved for undo, newest first.
           ClosedTab ct = new ClosedTab();
           ct.title = getActiveWebView().getTitle();
           ct.url   = getActiveWebView().getUrl();
           closedTabs.add(0, ct);
         }

        // detach from container
        ((FrameLayout) findViewById(R.id.webviews)).removeView(getActiveWebView());
        // The view is detached from the container before it is destroyed.
        getActiveWebView().destroy();

        // remove from list
        TabSession.sessions.remove(currentTabIndex);

        // shift selection
        if (currentTabIndex >= TabSession.sessions.size()) {
            // Closing the last tab in the list moves the selection to the new last tab. Otherwise
            // the next tab slides into the same index. Example: with three tabs, closing index 2
            // selects index 1, and closing index 0 selects the tab that was at index 1.
            currentTabIndex = TabSession.sessions.size() - 1;
        }

        // always keep at least ONE tab
        if (currentTabIndex == NO_INDEX) {
            // With no tabs left the index is -1. addTab then appends a blank tab to the empty
            // list, which makes it index 0.
            addTab(BLANK_URL);
            currentTabIndex = 0;
        }

        // surface the chosen tab
        getActiveWebView().setVisibility(View.VISIBLE);

        // update url-bar to reflect newly-active tab
        String url = getActiveWebView().getUrl();
        // The null check covers a new tab whose page has not started loading yet.
        if (url != null && url.contains(BLANK_URL)) {
            urlInput.setText("");
        } else {
            urlInput.setText(url);
        }

        // The count is refreshed after any blank replacement tab has been added.
        updateTabCount(TabSession.sessions.size());
        getActiveWebView().requestFocus();
        updateLayout();
    }

    /**
     * which is the index of the tapped dialog item, and it matches closedTabs because the dialog
     * lists the titles in that order. The entry is removed before its address opens in a new last
     * tab.
     */
    private void restoreClosedTab(DialogInterface dialog, int which) {
        ClosedTab ct = closedTabs.get(which);
        closedTabs.remove(which);
        addTab(ct.url);                     // reopen in a new tab
        showTabAt(TabSession.sessions.size() - 1);
        tabListLayout.setVisibility(View.GONE);
    }

    /**
     * An empty stack shows a toast. Otherwise the titles are listed newest first.
     */
    public final void showClosedTabsDialog() {
        if (closedTabs.isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.UndoTabs), Toast.LENGTH_SHORT).show();
        } else {
            String[] items = new String[closedTabs.size()];
            for (int i = 0; i < closedTabs.size(); i++) {
                items[i] = closedTabs.get(i).title;
            }
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle("Undo closed tabs")
                    .setItems(items, (d, w) ->restoreClosedTab(d, w))
                    .show();
        }
    }

    /** Shows the open-tab count on the tab button. */
    public final void updateTabCount(int count) {
        // The null check lets the count be set even if the view has not been found yet.
        if (tabCountView != null) tabCountView.setText(String.valueOf(count));
    }



      // ---------------- search engine ------------------------
    public static int getDefaultSearchEngine() {
        // Fixed at 1, the first engine number that performSearch handles.
        return 1;              // Google
    }

    /** Returns the host part of {@code url}, without scheme, port and path. */
    public static String extractHost(String url) {
        if (url != null && url.length() != 0) {
            int start = url.indexOf("//");
            if (start == -1) {
                start = 0;
            } else {
                start += 2;
            }
            int end = url.indexOf('/', start);
            if (end < 0) {
                end = url.length();
            }
            // A colon counts as a port only before the path, so a colon inside the path leaves end
            // where it is.
            int portStart = url.indexOf(':', start);
            if (portStart > 0 && portStart < end) {
                end = portStart;
            }
            Log.w("URL Host: ", url.substring(start, end));
            return url.substring(start, end);
        }
        return "";
    }

    /**
     * Only spaces are rewritten, each to '+', so 'red fox' becomes 'red+fox'. Engine numbers 1 to
     * 11 each map to one search page. Any other number falls through the switch and nothing loads.
     */
    public void performSearch(String str, CustomWebView webView) {
        switch (searchEngine) {
            case 1:
                webView.loadUrl("https://www.google.com/search?q=" + str.replace(" ", "+"));
                break;
            case 2:
                webView.loadUrl("http://www.bing.com/search?q=" + str.replace(" ", "+"));
                break;
            case 3:
                webView.loadUrl("https://search.yahoo.com/search?p=" + str.replace(" ", "+"));
                break;
            case 4:
                webView.loadUrl("https://duckduckgo.com/?q=" + str.replace(" ", "+"));
                break;
            case 5:
                webView.loadUrl("http://www.ask.com/web?q=" + str.replace(" ", "+"));
                break;
            case 6:
                webView.loadUrl("http://www.wow.com/search?s_it=search-thp&v_t=na&q=" + str.replace(" ", "+"));
                break;
            case 7:
                webView.loadUrl("https://search.aol.com/aol/search?s_chn=prt_ticker-test-g&q=" + str.replace(" ", "+"));
                break;
            case 8:
                webView.loadUrl("https://www.webcrawler.com/serp?q=" + str.replace(" ", "+"));
                break;
            case 9:
                webView.loadUrl("http://search.infospace.com/search/web?q=" + str.replace(" ", "+"));
                break;
            case 10:
                webView.loadUrl("https://www.yandex.com/search/?text=" + str.replace(" ", "+"));
                break;
            case 11:
                webView.loadUrl("https://www.startpage.com/do/search?q=" + str.replace(" ", "+"));
                break;
        }
    }


    @Override
    public void onActivityResult(int request, int result, Intent data) {
        // Result code 1 carries 'historyUrl' and code 2 'bookmarkUrl'. Either address opens in the
        // active tab. The file result is then passed to the view in the webView field.
        if (result == historyResultCode) {
            openUrl(data.getStringExtra("historyUrl"), Boolean.FALSE, redirectCount, getActiveWebView());
        } else if (result == bookmarkResultCode) {
            openUrl(data.getStringExtra("bookmarkUrl"), Boolean.FALSE, redirectCount, getActiveWebView());
        }
        super.onActivityResult(request, result, data);
        webView.handleFileResult(request, result, data);
    }

    @Override
    public void onBackPressed() {
        // Back works in steps: leave the address bar, go back in the tab's history, close the tab
        // while more than one is open, and only then ask whether to leave.
        if (urlInput.hasFocus()) {
            urlInput.clearFocus();
        } else {
            if (getActiveWebView().canGoBack()) {
                getActiveWebView().goBack();
            } else if (TabSession.sessions.size() > 1) {   // keep ≥1 tab alive
                closeCurrentTab();
                tabListLayout.setVisibility(View.GONE);
            } else {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

                builder.setTitle("Leave Application?");
                builder.setMessage("Are you sure you want to leave the application?");
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setPositiveButton("RATE US", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String appName = getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        }

                    }
                });


                builder.setNeutralButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //----code for exit

                        DownloaderActivity.this.moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        finish();
                    }
                });


                builder.setNegativeButton("NO", null);

                Dialog exitDialog = builder.show();

                int titleDividerId = exitDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
                exitDialog.findViewById(titleDividerId);

                int alertTitleId = exitDialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
                TextView textView = exitDialog.findViewById(alertTitleId);}
        }
    }

    /**
     * Static failure callback. It only logs, and fcmToken keeps its previous value.
     */
    public static void onTokenFailure(Exception e) {
        Log.d("REQ_FCM_TOKEN", "FAILED");
    }

    /**
     * Stores the token. When debugMode is true, it is also written as a cookie for a fixed site,
     * after cookies are explicitly allowed.
     */
    private void onTokenReceived(InstanceIdResult pushToken) {
        fcmToken = pushToken.getToken();
        if (debugMode) {
            CookieManager cm = CookieManager.getInstance();
            cm.setAcceptCookie(true);   // explicit, don't rely on the default
            cm.setCookie("https://blog.example", "FCM_TOKEN=" + fcmToken);
            Log.d("FCM_BAKED", "YES");
        }
        Log.d("REQ_FCM_TOKEN", "RECEIVED");
    }


    /**
     * Returns whatever token an earlier request stored, which is null at first. The new value
     * arrives later through onTokenReceived, and the success listener is bound to this activity's
     * lifecycle.
     */
    public String fetchFcmToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, DownloaderActivity.this::onTokenReceived).addOnFailureListener(DownloaderActivity::onTokenFailure);
        return fcmToken;
    }

      public final void scanPageForMediaUrls() {

        // Addresses in the address bar that contain this host take a separate path, which reads
        // the page's og:video meta tag.
        if (urlInput.getText().toString().contains("facebook.com")) {
            // Reads the page HTML of the active tab through JavaScript. evaluateJavascript hands
            // back the result as a JSON-encoded string literal, so it is unescaped with JsonReader
            // before parsing.
            getActiveWebView().evaluateJavascript("(function() {" +
                    "return document.getElementsByTagName('html')[0].outerHTML;" +
                    "})();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {


                    // A null value means no result came back from the script, and nothing changes.
                    if (value != null) {
                        JsonReader reader = null;
                        try {
                            reader = new JsonReader(new StringReader(value));
                            reader.setLenient(true);
                            try {
                                if (reader.peek() == JsonToken.STRING) {
                                    String html = reader.nextString();
                                    if (html != null) {
                                        Document document = Jsoup.parse(html);
                                        // first() returns null when the page has no such meta tag.
                                        // The resulting exception is caught by the outer catch,
                                        // and the results stay unchanged.
                                        String videoUrl = document.select("meta[property=\"og:video\"]").first().attr("content");

                                        // The video list is emptied, and the tag's address is then
                                        // added through addItem with type 'video'.
                                        ResultRepository.instance.setVideos(new ArrayList<>());
                                        ResultRepository.instance.addItem(null, "video", videoUrl, "Video", "page");

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                updateImageCount();
                                                updateDownloadButtonsState();
                                            }
                                        });

                                    }
                                }
                            } catch (IOException e) {
                                // ignored
                            }
                        } catch (Exception ex) {
                            // ignored
                        }


                    }


                }
            });

        }
        // Every entry of the customised_searches array is tested as a substring of the address bar
        // text. Any match sends the page HTML through HtmlMediaParser.
        String[] customisedSearches = appContext.getResources().getStringArray(R.array.customised_searches);
        boolean matchesCustomisedSearch = false;
        for (String customisedSearch : customisedSearches) {
            if (urlInput.getText().toString().contains(customisedSearch)) {
                matchesCustomisedSearch = true;
            }
        }
        // Parse the HTML of the page for media content
        if (matchesCustomisedSearch) {
            getActiveWebView().evaluateJavascript("(function() {" +
                    "return document.getElementsByTagName('html')[0].outerHTML;" +
                    "})();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // value is the raw result returned by evaluateJavascript, passed to the parser
                    // together with the address bar text.
                    List<DetectedMedia> medias = HtmlMediaParser.parse(appContext, urlInput.getText().toString(), value);

                    // Start a fresh collection when the page yields media
                    if (medias.size() > 0) {
                        // A new collector replaces the one filled by onLoadResource only when the
                        // parser found something, so an empty parse keeps the earlier results.
                        ResultRepository.instance = new MediaCollector();
                    }

                    // Iterate through the extracted media and add them to the collection
                    for (DetectedMedia media : medias) {

                        if (media.getUrl() != null && !media.getUrl().isEmpty()) {
                            // Playlists flagged by isM3u8 are added with type 'm3u8' and all other
                            // entries with type 'video'. Entries with an empty or null address are
                            // skipped.
                            if (media.isM3u8()) {
                                ResultRepository.instance.addItem(null, "m3u8", media.getUrl(), "Video", "page");
                            } else {

                                if (ResultRepository.instance == null) {
                                    ResultRepository.instance = new MediaCollector();
                                }
                                ResultRepository.instance.addItem(null, "video", media.getUrl(), "Video", "page");

                            }

                        }
                    }
                    // The counts and button states are refreshed even when the parser found
                    // nothing.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateImageCount();
                            updateDownloadButtonsState();
                        }
                    });
                }
            });

        }

    }

    /**
     * Enables the download FABs for the media found on the page.
     */
    public final void updateDownloadButtonsState() {

        // Buttons are only ever enabled here, never disabled. Disabling happens in resetFabs at
        // each page start. ResultRepository.instance must not be null when this runs.
        if (ResultRepository.instance.getVideos().size() > 0 || ResultRepository.instance.getAudios().size() > 0 || ResultRepository.instance.getImages().size() > 0) {
            enableAudioFab();
            enableMainFab();
            updateAudioCount();
        }
        // The video button needs a non-empty video list of its own.
        if (ResultRepository.instance.getVideos().size() > 0) {
            enableVideoFab();
            updateVideoCount();
        }
        // The image button needs a non-empty image list of its own.
        if (ResultRepository.instance.getImages().size() > 0) {
            enableImageFab();
            updateImageCount();
        }
    }

    /**
     * The main button both enables and makes itself clickable, so taps reach toggleFabs.
     */
    public final void enableMainFab() {
        downloadFab.setEnabled(true);
        downloadFab.setClickable(true);

    }

    /**
     * Enabling any media button also enables the main one, because that is the only way to reach
     * it.
     */
    public final void enableVideoFab() {
        enableMainFab();
        downloadVideoFab.setEnabled(true);
        downloadVideoFab.setClickable(true);


    }

    public final void enableAudioFab() {
        enableMainFab();
        downloadAudioFab.setEnabled(true);
        downloadAudioFab.setClickable(true);
    }

    public final void enableImageFab() {
        enableMainFab();
        downloadImagesFab.setEnabled(true);
        downloadImagesFab.setClickable(true);

    }

    /**
     * Disables/hides all FABs
     */
    public final void resetFabs() {
        // The menu is collapsed through toggleFabs so that fabsVisible stays in step with what is
        // on screen. Then every button is disabled and the counts are zeroed.
        if (fabsVisible) {
            toggleFabs();
        }

        downloadFab.setEnabled(false);
        downloadFab.setClickable(false);
        audioCountText.setText("0");
        videoCountText.setText("0");
        imageCountText.setText("0");

        downloadAudioFab.setEnabled(false);
        downloadImagesFab.setEnabled(false);
        downloadVideoFab.setEnabled(false);
    }

    /** Resets the FABs and advances the progress bar while the page loads. */
    public final void startLoadingTimer() {
        resetFabs();
        progressBar.setProgress(0);
        // A 1100 ms countdown with a 1000 ms interval. Each tick adds 8 to the bar while it is
        // below 80, so the timer alone never takes it past 80.
        progressTimer = new CountDownTimer(1100, 1000) {
            @Override
            public final void onTick(long millisUntilFinished) {
                if (progressBar.getProgress() < 80) {
                    progressBar.setProgress(progressBar.getProgress() + 8);
                }
            }

            @Override
            public final void onFinish() {}
        };
        progressTimer.start();
        progressBar.setVisibility(View.VISIBLE);
    }

    /** Completes the progress bar and hides it shortly afterwards. */
    public final void stopLoadingTimer() {
        try {
            // progressTimer is null until a page has started, and the try block absorbs that case.
            progressTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressBar.setProgress(100);
        // The full bar stays for 500 ms, then resets to 0 and hides. It is posted on this thread's
        // looper, which is the main thread when called from onPageFinished.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
            }
        }, 500);
    }

    public void updateCertificateButtons() {

        // A null certificate means the page did not load over HTTPS, and both buttons are hidden.
        // webControlButton2 stays hidden in both branches.
        if (getActiveWebView().getCertificate() == null) {
            webControlButton2.setVisibility(View.GONE);
            webControlButton.setVisibility(View.GONE);
        } else {
            webControlButton2.setVisibility(View.GONE);
            webControlButton.setVisibility(View.VISIBLE);
        }
    }

    public final void loadInterstitialAd() {
        // Runs only when AppConfig.adsEnabled is set. The load is asynchronous and fills the
        // static field when it succeeds.
        if (AppConfig.adsEnabled) {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd loadedAd) {
                    interstitialAd = loadedAd;
                    Log.e(TAG, "onAdLoaded");
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.e("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.e("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown; drop the
                            // reference so the ad is not shown a second time.
                            interstitialAd = null;
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Handle the error
                    Log.e(TAG, loadAdError.getMessage());
                    interstitialAd = null;
                }
            });
        }

    }

    /**
     * A null field means no ad has loaded yet or the last one was already shown. Then only a log
     * line is written.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    public final void updateLayout() {

        // show the home layout for blank pages, the web views otherwise
        if (getActiveWebView() != null && getActiveWebView().getUrl() != null) {
            // The null checks leave visibility unchanged while a tab has no address yet.
            if (getActiveWebView().getUrl().contains(BLANK_URL)) {
                homeLayout.setVisibility(View.VISIBLE);
                webViewContainer.setVisibility(View.GONE);
            } else {
                homeLayout.setVisibility(View.GONE);
                webViewContainer.setVisibility(View.VISIBLE);
            }
        }

        // The home layout's listeners are set again on every call. Setting a listener replaces the
        // previous one, so repeated calls do not stack handlers.
        EditText urlET = findViewById(R.id.urlET);
        LinearLayout instagramBtn = findViewById(R.id.instagramBtn);
        LinearLayout facebookBtn = findViewById(R.id.facebookBtn);
        LinearLayout tiktokBtn = findViewById(R.id.tiktokBtn);
        LinearLayout googleBtn = findViewById(R.id.googleBtn);
        LinearLayout izleseneBtn = findViewById(R.id.izleseneBtn);
        LinearLayout dailymotionBtn = findViewById(R.id.dailymotionBtn);
        LinearLayout vpnBtn = findViewById(R.id.vpnBtn);

        urlET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String url = urlET.getText().toString();

                    if (!url.isEmpty()) {
                        if (!url.contains("www.")) {
                            url = "www.google.com/search?q=" + url;
                        }
                        loadSearchUrl(url);
                        urlET.setText(""); // Clear the input after search
                    }
                }
                // Returns false even after a search, so the editor's default action handling still
                // runs.
                return false;
            }
        });

        instagramBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSearchUrl("www.instagram.com");
            }
        });

        facebookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSearchUrl("www.facebook.com/watch/");
            }
        });

        tiktokBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSearchUrl("www.tiktok.com");
            }
        });

        googleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSearchUrl("www.google.com");
            }
        });

        izleseneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSearchUrl("www.izlesene.com");
            }
        });

        dailymotionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSearchUrl("www.dailymotion.com");
            }
        });

        vpnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same as the VPN item in the bottom sheet: start MainActivity, then show an ad if
                // one is loaded.
                Intent i = new Intent(DownloaderActivity.this, MainActivity.class);
                DownloaderActivity.this.startActivity(i);
                showInterstitialAd();


            }
        });

    }

    /** Loads {@code url} in the currently-active tab. */
    public final void loadSearchUrl(String url) {
        // An address without a scheme gets "http://", as the address bar gives it.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        openUrl(url, Boolean.FALSE, redirectCount, getActiveWebView());
    }

    /**
     * toggleSoftInput flips the keyboard state, so it shows the keyboard only when it is currently
     * hidden.
     */
    public final void showKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    public final void showLongPressMenu(String linkUrl, String imageUrl) {
        // build items
        String[] baseOptions = {
                "Open in new tab",
                "Copy URL",
                "Show full URL"
        };
        String[] options;
        String targetUrl;
        // There are three cases. Link only keeps three items on the link. Image only titles the
        // dialog 'Image: ' plus the address and aims the items at the image. Both aims the items
        // at the link and adds a fourth item that reopens the menu for the image alone. Both null
        // throws.
        if (imageUrl == null) {
            if (linkUrl == null) {
                // shouldn’t happen
                throw new IllegalArgumentException("Bad null arguments in showLongPressMenu");
            }
            // link only
            options = baseOptions;
            targetUrl = linkUrl;
        } else if (linkUrl == null) {
            // image only
            linkUrl = "Image: " + imageUrl; // header title
            options = baseOptions;
            targetUrl = imageUrl;
        } else {
            // both
            options = new String[4];
            System.arraycopy(baseOptions, 0, options, 0, 3);
            options[3] = "Image Options";
            targetUrl = linkUrl;
        }

        // A final copy for the item lambda, since the branches above reassign the local variables.
        final String finalLinkUrl = targetUrl; // needed for lambda
        new AlertDialog.Builder(this)
                .setTitle(linkUrl)
                .setItems(options, (dialog, which) -> {
                    switch (which) {
                        case 0: // open in new tab
                            // Opens the address in a new last tab and switches to it.
                            addTab(finalLinkUrl);
                            showTabAt(TabSession.sessions.size() - 1);
                            break;

                        case 1: // copy link
                            ClipboardManager cm =
                                    (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("URL", finalLinkUrl);
                            cm.setPrimaryClip(clip);
                            Toast.makeText(getApplicationContext(),
                                    getString(R.string.url_copied),
                                    Toast.LENGTH_LONG).show();
                            break;

                        // Shows the address that can be cut off in the menu title in full.
                        case 2: // show full url
                            new AlertDialog.Builder(this)
                                    .setTitle("Full URL")
                                    .setMessage(finalLinkUrl)
                                    .setPositiveButton("OK", DownloaderActivity::dismissFullUrl)
                                    .show();
                            break;

                        case 3: // image options: re-open the menu for the image alone
                            // Reopens the same menu in its image-only form, so the three items
                            // then act on the image address.
                            showLongPressMenu(null, imageUrl);
                            break;
                    }
                })
                .show();
    }

    /**
     * The OK button needs a listener. The dialog closes itself after any button click, so the body
     * is empty.
     */
    public static void dismissFullUrl(DialogInterface d, int w) {
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void showTabList() {
        // The adapter is rebuilt over the live sessions list and scrolled to the current tab. The
        // vertical layout manager set first is replaced by the horizontal one.
        tabRecyclerView = findViewById(R.id.yt_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        tabRecyclerView.setLayoutManager(linearLayoutManager);

        tabAdapter = new TabAdapter(TabSession.sessions, getApplicationContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        tabRecyclerView.setLayoutManager(mLayoutManager);
        tabRecyclerView.setAdapter(tabAdapter);
        tabAdapter.notifyDataSetChanged();
        tabRecyclerView.scrollToPosition(currentTabIndex);
    }


    public void slideInLayout(RelativeLayout layout) {
        // Slides the layout up from one height below its place to its place over 500 ms. fillAfter
        // keeps the end position once the animation is done.
        TranslateAnimation animate = new TranslateAnimation(
                0,0,
                layout.getHeight(),0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        layout.startAnimation(animate);
        layout.setVisibility(View.VISIBLE);
    }


    public void slideOutLayout(RelativeLayout layout) {
        // Slides the layout down by its own height over 500 ms, and the view is set GONE at the
        // same moment.
        TranslateAnimation animate = new TranslateAnimation(
                0,0,
                0,layout.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        layout.startAnimation(animate);
        layout.setVisibility(View.GONE);
    }

    public void openUrl(String url, Boolean newTab, int counter, CustomWebView ws) {

        // There are three paths. A counter above 2 sends the user to the launcher home and resets
        // redirectCount. newTab true hands the address to Custom Tabs when enabled, or to any app
        // for ACTION_VIEW. Otherwise the address loads in ws. Example: counter 3 goes home,
        // counter 2 still loads.
        int REDIRECT_LIMIT = 2;
        if (counter > REDIRECT_LIMIT) {
            redirectCount = 0;
            goHome();
        } else if (newTab) {
            if (BuildFlags.customTabsEnabled) {
                CustomTabsIntent.Builder customTabsIntent = new CustomTabsIntent.Builder();
                customTabsIntent.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                customTabsIntent.setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                customTabsIntent.setStartAnimations(this, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                customTabsIntent.setExitAnimations(this, android.R.anim.slide_in_left, android.R.anim.slide_out_right);

                // and launch the desired Url with CustomTabsIntent
                CustomTabsIntent customTabs = customTabsIntent.build();
                // Custom Tabs are styled with the app colours and a slide animation before launch.
                try {
                    customTabs.launchUrl(this, Uri.parse(url));
                } catch (ActivityNotFoundException e) {
                    // CustomTabs provider not found on device — fall back to a plain browser intent
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
            } else {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        } else {
            ws.loadUrl(url);
        }

        // Exceptions from updateLayout are ignored, so a failed layout refresh never stops a load
        // that has already begun.
        try {
            updateLayout();
        } catch (Exception e) {
            // ignored
        }
    }

    public void goHome() {
        // The home intent needs FLAG_ACTIVITY_NEW_TASK to start the launcher in its own task.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);

    }

    public void showToolsMenu() {
        // The popup is shown first, and its views are then looked up through toolsPopup.findView
        // and wired to the activity.
        View popupView = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.pop_window_tools_top, null);
        toolsPopup.showAtLocation(popupView, Gravity.TOP | Gravity.END, 10, toolsButtonImage.getHeight());

        ImageView backMenu = (ImageButton) toolsPopup.findView(R.id.goBackTop);
        ImageView action_shareContent = (ImageButton) toolsPopup.findView(R.id.shareContent);
        ImageView action_add_bookmarks = (ImageButton) toolsPopup.findView(R.id.add_bookmarks);
        ImageView pageinfo = (ImageButton) toolsPopup.findView(R.id.action_pageinfo);

        LinearLayout clear_browsing = (LinearLayout) toolsPopup.findView(R.id.action_clear_browsing_data);
        LinearLayout action_add_shortcut = (LinearLayout) toolsPopup.findView(R.id.action_add_shortcut);
        LinearLayout undo_tabs_closed = (LinearLayout) toolsPopup.findView(R.id.recent_tabs_deleted);
        LinearLayout action_settings = (LinearLayout) toolsPopup.findView(R.id.action_settings);
        LinearLayout action_share_app = (LinearLayout) toolsPopup.findView(R.id.action_share_app);
        Switch ad_blocking = (Switch) toolsPopup.findView(R.id.action_toggle_ad_blocking);
        Switch desktopMode = (Switch) toolsPopup.findView(R.id.action_dekstop_site);


        ((Switch) toolsPopup.findView(R.id.action_dekstop_site)).setChecked(isDesktopMode());
        // Turning the switch applies the chosen agent and viewport settings to the active tab and
        // reloads it. Other open tabs keep the agent they already have.
        desktopMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    applyDesktopMode(getActiveWebView(), true);
                    getActiveWebView().reload();
                } else {
                    applyDesktopMode(getActiveWebView(), false);
                    getActiveWebView().reload();
                }
            }
        });

        ((Switch) toolsPopup.findView(R.id.action_toggle_ad_blocking)).setChecked(adBlockingEnabled);
        ad_blocking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Store the updated state in a shared preference
                adBlockingEnabled = !adBlockingEnabled;

                // The choice is saved under 'ad_blocking' and read by tabs created later. Open
                // tabs read the field on each request, so they follow the change at once.
                prefsEditor = activityPreferences.edit();
                prefsEditor.putBoolean("ad_blocking", adBlockingEnabled);
                prefsEditor.apply();

                // Display a message to the user
                snackbarMessage = getString(adBlockingEnabled ? R.string.ad_blocking_enabled : R.string.ad_blocking_disabled);
                showSnackbar();
                buttonView.setChecked(adBlockingEnabled);
                getActiveWebView().reload();
            }
        });


        // These views go to the activity's onClick, which also dismisses the popup for most of
        // them.
        backMenu.setOnClickListener(this);
        action_shareContent.setOnClickListener(this);
        action_add_bookmarks.setOnClickListener(this);
        pageinfo.setOnClickListener(this);
        clear_browsing.setOnClickListener(this);
        undo_tabs_closed.setOnClickListener(this);
        action_add_shortcut.setOnClickListener(this);
        action_settings.setOnClickListener(this);
        action_share_app.setOnClickListener(this);
    }

    @Override
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public void onClick(View clicked) {
        switch (clicked.getId()) {

            // Goes back only when the tab has history, then closes the popup.
            case R.id.goBackTop:
                //goBack
                if (getActiveWebView().canGoBack()) {
                    getActiveWebView().goBack();
                }
                toolsPopup.dismiss();
                break;

            // Shares the current address as plain text through the system chooser.
            case R.id.shareContent:
                //Share current url
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, getActiveWebView().getUrl());
                startActivity(Intent.createChooser(i, getString(R.string.chooser_share)));
                toolsPopup.dismiss();
                break;

            case R.id.add_bookmarks:
                //add the current page to the bookmarks

                final String title = getActiveWebView().getTitle();
                // Title and address are read from the active tab when the item is tapped.
                final String url = getActiveWebView().getUrl();

                    Bitmap iconBitmap = BitmapFactory.decodeResource(this.getResources(),
                            R.drawable.ic_launcher_round);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    iconBitmap.compress(Bitmap.CompressFormat.PNG, 50, stream);
                    byte[] byteArray = stream.toByteArray();


                    // Inserting Row
                    Log.d("Insert: ", "Inserting ..");

                    // Same replace-then-insert as history, so each address keeps one bookmark. The
                    // stored image is the fixed launcher icon compressed as PNG.
                    if (bookmarkStore.hasUrl(url, "list")) {
                        bookmarkStore.deleteByUrl(url, "list");

                        bookmarkStore.insert(new HistoryEntry(title,url,System.currentTimeMillis(),byteArray));
                    } else {
                        bookmarkStore.insert(new HistoryEntry(title,url,System.currentTimeMillis(),byteArray));

                    }
                    Toast.makeText(getApplicationContext(), "Bookmark Added", Toast.LENGTH_SHORT).show();


                break;

            case R.id.action_pageinfo:
                //show details about certificate
                showPageInfoDialog();
                toolsPopup.dismiss();
                break;

            case R.id.action_clear_browsing_data:
                // Clears the cache, history and stored data. See clearBrowsingData for what
                // applies to one tab and what applies to all.
                clearBrowsingData();
                toolsPopup.dismiss();
                break;

            case R.id.recent_tabs_deleted:
                showClosedTabsDialog();
                toolsPopup.dismiss();
                break;

            case R.id.recent_tabs_deleted_2:
                showClosedTabsDialog();
                tabsPopup.dismiss();
                break;

            case R.id.action_add_shortcut:
                // Add the current website to the shortcuts
                if (ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
                    showAddShortcutDialog();
                } else {
                    snackbarMessage = getString(R.string.shortcuts_not_supported);
                    showSnackbar();
                }
                toolsPopup.dismiss();
                break;

            case R.id.action_settings:
                // launch SettingsActivity
                Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
                startActivity(intent);
                toolsPopup.dismiss();
                break;
            // Shares a promotional text that ends with this package's store page address.
            case R.id.action_share_app:
                final Intent intent_share = new Intent(Intent.ACTION_SEND);
                intent_share.setType("text/plain");
                String shareBody = "Hi \nPlease check this Awesome Application. '" + getResources().getString(R.string.app_name) + "'\n" + "You'll love it. \n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                intent_share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.hithere));
                intent_share.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(intent_share, getString(R.string.Shareusing)));
                toolsPopup.dismiss();
                break;
        }


    }

    public boolean isDesktopMode() {
        return desktopMode;
    }

    public void applyDesktopMode(@NonNull CustomWebView wv, boolean enable) {
        // Sets the shared flag and the chosen agent on wv. Wide viewport and overview mode are on
        // only in desktop mode, so pages are laid out wide and zoomed out to fit the screen.
        desktopMode = enable;
        WebSettings s = wv.getSettings();
        s.setUserAgentString(enable ? desktopUserAgent : mobileUserAgent);
        s.setUseWideViewPort(enable);      // fit wide pages
        s.setLoadWithOverviewMode(enable); // zoom-out to full width
    }

    /** Derives the mobile and desktop user agents from the WebView's default one. */
    public final void configureUserAgent(WebSettings settings) {
        // Example: the platform 'Linux; Android 10; wv' loses '; wv' and becomes 'Linux; Android
        // 10' for the mobile agent. The desktop agent puts DESKTOP_PLATFORM in its place and turns
        // ' Mobile ' in the rest into a single space.
        String userAgent = settings.getUserAgentString();
        Matcher matcher = Pattern.compile(USER_AGENT_PATTERN).matcher(userAgent);
        if (matcher.matches()) {
            String platform = matcher.group(2);
            Objects.requireNonNull(platform);
            String mobilePlatform = platform.replace("; wv", "");
            mobileUserAgent = matcher.group(1) + mobilePlatform + matcher.group(3);
            String prefix = matcher.group(1);
            String suffix = matcher.group(3);
            Objects.requireNonNull(suffix);
            desktopUserAgent = prefix + DESKTOP_PLATFORM + suffix.replace(" Mobile ", " ");
            settings.setUserAgentString(mobilePlatform);
        } else {
            // With no match, the view's own agent serves as the mobile one and the fixed desktop
            // agent is used.
            Log.e(TAG, "Couldn't parse the user agent: " + userAgent);
            mobileUserAgent = settings.getUserAgentString();
            desktopUserAgent = DESKTOP_USER_AGENT;
        }
    }

    /**
     * The OK listener can stay empty because the dialog closes itself on any button.
     */
    public static void dismissPageInfo(DialogInterface d, int w) {}

    public final void showPageInfoDialog() {
        // Lists the address and the title, followed by either 'Not secure' when there is no
        // certificate or the certificate's details.
        String content = "URL: " + getActiveWebView().getUrl() + "\n";
        content += "Title: " + getActiveWebView().getTitle() + "\n\n";
        SslCertificate cert = getActiveWebView().getCertificate();
        content += cert == null ? "Not secure"
                : "Certificate: " + " Secure" + "\n"
                + describeCertificate(cert);
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle("Page info")
                .setMessage(content).setPositiveButton("OK", DownloaderActivity::dismissPageInfo).show();
    }

    @SuppressLint("DefaultLocale")
    public static String describeCertificate(SslCertificate cert) {
        // Each line appears only when its part is present. %tF prints year-month-day, %tT
        // hours:minutes:seconds, and %tz the numeric zone offset.
        if (cert == null) {
            return null;
        }
        String info = "";
        SslCertificate.DName issuedTo = cert.getIssuedTo();
        if (issuedTo != null) {
            info = "Issued to: " + issuedTo.getDName() + "\n";
        }
        SslCertificate.DName issuedBy = cert.getIssuedBy();
        if (issuedBy != null) {
            info = info + "Issued by: " + issuedBy.getDName() + "\n";
        }
        final Date issuedOn = cert.getValidNotBeforeDate(); // Can be null
        if (issuedOn != null) {
            info = info + String.format("Issued on: %tF %tT %tz\n", issuedOn, issuedOn, issuedOn);
        }
        final Date expiresOn = cert.getValidNotAfterDate(); // Can be null
        return expiresOn != null
                ? info + String.format("Expires on: %tF %tT %tz\n", expiresOn, expiresOn, expiresOn)
                : info;
    }

    public void clearBrowsingData() {
        // History is cleared for the active tab only. Cookies and web storage are shared by all
        // WebViews in the process, so those go for every tab.
        WebView wv = getActiveWebView();

        wv.clearCache(true);
        wv.clearFormData();
        wv.clearHistory();
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
        Toast.makeText(getApplicationContext(), getString(R.string.clear_browser_data), Toast.LENGTH_LONG).show();

    }


    /** Removes every cookie; SettingsFragment's clear cookies dialog calls it. */
    public static void clearCookies() {
        // Static, so it can be called without an instance of this activity.
        CookieManager.getInstance().removeAllCookies(null);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void showAddShortcutDialog() {
        // The label field starts with the page title, and a blank entry falls back to the title.
        // The shortcut starts this activity with the page address as data, which onCreate opens in
        // the first tab. The snackbar confirmation is shown only below API 26.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setBackground(getDrawable(R.drawable.background_round_corners));
        builder.setTitle(R.string.action_add_shortcut);

        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.add_shortcut_layout, null);
        TextInputEditText v = dialogLayout.findViewById(R.id.TextInput);
        v.setText(getActiveWebView().getTitle());

        builder.setView(dialogLayout);
        builder.setPositiveButton(R.string.add, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                Editable s = v.getText();
                Objects.requireNonNull(s);
                shortcutLabel = s.toString().trim().isEmpty() ? getActiveWebView().getTitle() : v.getText().toString().trim();
                // Must run after shortcutLabel is set, because the icon is drawn from the label's
                // first characters.
                createShortcutIcon();

                Intent intent = new Intent(DownloaderActivity.this, DownloaderActivity.class);
                intent.setData(Uri.parse(getActiveWebView().getUrl()));
                intent.setAction(Intent.ACTION_MAIN);

                ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(DownloaderActivity.this, shortcutLabel).setShortLabel(shortcutLabel)
                        .setLongLabel(shortcutLabel).setIcon(shortcutIcon).setIntent(intent).build();
                ShortcutManagerCompat.requestPinShortcut(DownloaderActivity.this, shortcut, null);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    snackbarMessage = getString(R.string.shortcut_added);
                    showSnackbar();
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public final void createShortcutIcon() {
        // Draws the first two characters of the label, or one if it is shorter, in white bold at
        // text size 128. They are centred on a 432-pixel square filled with the shortcut colour
        // and wrapped as an adaptive icon.
        int size = 432;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int color = ContextCompat.getColor(getApplicationContext(), R.color.colorShortcuts);
        canvas.drawColor(color);

        String str;
        if (shortcutLabel.length() >= 2) {
            str = shortcutLabel.substring(0, 2);
        } else {
            str = shortcutLabel.substring(0, 1);
        }

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));
        paint.setTextSize(128);
        paint.setFakeBoldText(true);
        paint.setTextAlign(Paint.Align.CENTER);

        float xPos = (canvas.getWidth() / 2.0f);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // by half the text height. Example: ascent -120 and descent 30 give yPos = 216 + 45 = 261.
        float yPos = ((canvas.getHeight() / 2.0f) - ((paint.descent() + paint.ascent()) / 2.0f));

        canvas.drawText(str, xPos, yPos, paint);

        shortcutIcon = IconCompat.createWithAdaptiveBitmap(bitmap);
    }


    /**
     * Shows one card per session with its title and a thumbnail drawn from the live web view. It
     * holds the same list object as TabSession.sessions, so tab changes appear after
     * notifyDataSetChanged.
     */
    public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {
        public Context ownerContext;
        public Context context;
        public final ArrayList<TabSession> tabs;

        public TabAdapter(ArrayList<TabSession> tabs, Context context) {
            this.context = context;
            this.tabs = tabs;
        }

        @NonNull
        @Override
        public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tabs_listview, parent, false);
            return new TabViewHolder(view);
        }


        @Override
        public void onBindViewHolder(TabViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Every bind draws a new thumbnail, which reflects the page as it looks at that
            // moment.
            final TabSession session = tabs.get(position);
            holder.titleView.setText(session.webView.getTitle());


            // The thumbnail bitmap is 144 by 108 dp, converted to pixels for this screen.
            int bitmapWidth = getResources().getDimensionPixelSize(R.dimen.layout_width_144dp);
            int bitmapHeight = getResources().getDimensionPixelSize(R.dimen.layout_height_108dp);
            float scaledWidth = getResources().getDimensionPixelSize(R.dimen.layout_width_144dp);
            float scaledHeight = getResources().getDimensionPixelSize(R.dimen.layout_height_108dp);
            //accelerated rendering for thumbnails
            session.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            Bitmap copyBitmap = Bitmap.createBitmap(
                    bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

            Canvas copyCanvas = new Canvas(copyBitmap);

            int viewLeft = session.webView.getLeft();
            int viewTop = session.webView.getTop();

            // The save count lets restoreToCount undo the translate and scale after the view has
            // been drawn.
            int saveCount = copyCanvas.save();
            copyCanvas.translate(-viewLeft, -viewTop);

            // Scale factor from view width to thumbnail width. Example: a 1080-pixel view and a
            // 432-pixel thumbnail give 0.4.
            float widthScale = scaledWidth / session.webView.getWidth();
            float heightScale = scaledHeight / session.webView.getHeight();

            copyCanvas.scale(widthScale, widthScale, heightScale, heightScale);

            // Draws the live view into the bitmap through the transformed canvas.
            session.webView.draw(copyCanvas);
            copyCanvas.restoreToCount(saveCount);

            //paint a one-pixel transparent border around the thumbnail
            Paint paint = new Paint();
            paint.setColor(Color.TRANSPARENT);
            copyCanvas.drawRect(0, 0, 1, scaledHeight, paint); // clip left
            copyCanvas.drawRect(scaledWidth - 1, 0, scaledWidth, scaledHeight, paint); // clip right
            copyCanvas.drawRect(0, 0, scaledWidth, 1, paint); // clip top
            copyCanvas.drawRect(0, scaledHeight - 1, scaledWidth, scaledHeight, paint); // clip bottom
            // Detaches the bitmap from the canvas before the bitmap is handed to the image view.
            copyCanvas.setBitmap(null);

            holder.faviconView.setImageBitmap(copyBitmap);


            // position is captured at bind time. Any removal calls notifyDataSetChanged, which
            // rebinds the rows with fresh positions.
            holder.faviconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTabAt(position);
                    tabListLayout.setVisibility(View.GONE);
                }
            });

            // The tapped tab is selected first, because the close steps act on the active tab. The
            // steps then match closeCurrentTab, with the address bar update wrapped in try.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onClick(View v) {
                    showTabAt(position);
                    if (getActiveWebView().getUrl() != null && !getActiveWebView().getUrl().equals(BLANK_URL)) {
                        ClosedTab closedTab = new ClosedTab();
                        closedTab.title = getActiveWebView().getTitle();
                        closedTab.url   = getActiveWebView().getUrl();
                        closedTabs.add(0, closedTab);
                    }

                    // detach from container
                    ((FrameLayout) findViewById(R.id.webviews)).removeView(getActiveWebView());
                    getActiveWebView().destroy();

                    // remove from list
                    TabSession.sessions.remove(currentTabIndex);

                    // shift selection
                    if (currentTabIndex >= TabSession.sessions.size()) {
                        currentTabIndex = TabSession.sessions.size() - 1;
                    }

                    // always keep at least ONE tab
                    if (currentTabIndex == NO_INDEX) {
                        addTab(BLANK_URL);
                        currentTabIndex = 0;
                    }

                    // surface the chosen tab
                    getActiveWebView().setVisibility(View.VISIBLE);

                    // update url-bar to reflect newly-active tab
                    try {
                        String url = getActiveWebView().getUrl();
                        if (url.contains(BLANK_URL)) {
                            urlInput.setText("");
                        } else {
                            urlInput.setText(url);
                        }
                    } catch (Exception ignored) {
                    }

                    updateTabCount(TabSession.sessions.size());
                    getActiveWebView().requestFocus();
                    updateLayout();
                    // Rebinds every row, since positions after the removed one have shifted.
                    tabAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the live list, so the count follows TabSession.sessions.
            return tabs.size();
        }

        /**
         * Holds the title, close button and thumbnail views found once per inflated row.
         */
        public class TabViewHolder extends RecyclerView.ViewHolder {
            public final TextView titleView;
            public final ImageView deleteButton;
            public final ImageView faviconView;

            public TabViewHolder(View view) {
                super(view);

                titleView = view.findViewById(R.id.textTab);
                deleteButton = view.findViewById(R.id.deleteAction);
                faviconView = view.findViewById(R.id.faviconTab);

            }
        }
    }


    /**
     * List adapter that marks the row at selectedIndex with a location icon. Every other row gets
     * an empty drawable of the same size, so all texts line up. The row layout must contain
     * android.R.id.text1.
     */
    public static class HighlightArrayAdapter<T> extends ArrayAdapter<T>{
        public int selectedIndex;

        public HighlightArrayAdapter(@NonNull Context context, int resource, @NonNull T[] objects, int selected) {
            super(context, resource, objects);
            selectedIndex = selected;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View view = super.getView(position, convertView, parent);

            TextView tv = view.findViewById(android.R.id.text1);

            // Put the image on the TextView
            int resId;
            // Only the row whose position equals selectedIndex gets the location icon.
            if(position != selectedIndex) {
                resId = R.drawable.empty;
            } else {
                resId = android.R.drawable.ic_menu_mylocation;
            }
            Drawable drawable = getContext().getResources()
                    .getDrawable(resId,null);

            // 24 dp converted to pixels, for example 72 at density 3. The drawable is set to a
            // square of that size.
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    24, getContext().getResources().getDisplayMetrics());

            drawable.setBounds(0,0, width, width);

            tv.setCompoundDrawablesRelative(drawable, null,null, null);

            // 12 dp of space between icon and text, for example 24 pixels at density 2.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    12, getContext().getResources().getDisplayMetrics());
            tv.setCompoundDrawablePadding(padding);

            return view;
        }
    }
}

/*
 * Drives DownloaderActivity's WebViewClient by hand against a loopback HTTP server. The server
 * answers every probe with headers only: a content type picked from the path's extension and a
 * fixed length of 2048. loadPage swaps in a latch that holds those answers until the page has
 * finished, then pumps the main looper until the video, audio and image counters read the expected
 * text. firstRow opens a media sheet and lays out its list so that a row exists to tap. The tests
 * check what was collected through the shared ResultRepository.instance, and a new page start
 * empties it.
 */
package com.norvimex.videodownloader.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvimex.videodownloader.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import app.download.data.ResultRepository;
import app.download.model.MediaType;
import app.download.ui.DownloadResultAdapter;
import storage.StoragePaths;

/** The media of a page, from its loads to the download sheets, as DownloaderActivity joins them. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderMediaTest {
    /**
     * Bound to the loopback address on port 0, so a free port is picked for each test and base is
     * built from it in setUp.
     */
    private HttpServer server;
    private String base;
    /**
     * Counts every request the server receives, including ones still waiting on the gate, so
     * anExcludedSiteScansNothing can prove that no probe was sent.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /** Holds the server's answers until the test opens it. */
    private volatile CountDownLatch gate = new CountDownLatch(0);
    private DownloaderActivity activity;
    /**
     * The client the activity installed on its first web view; the tests call its callbacks
     * themselves because Robolectric's WebView fetches nothing.
     */
    private WebViewClient client;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Counted before the wait, so a request that is held at the gate still shows in
            // requests.
            requests.incrementAndGet();
            try {
                // The first latch has a count of zero, so this returns at once; loadPage replaces
                // it with a count-one latch, and the field is volatile so the handler threads see
                // the new one.
                gate.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the response below is still sent.
                Thread.currentThread().interrupt();
            }
            String path = exchange.getRequestURI().getPath();
            // Picks the type from the path's ending: /v.mp4 gives video/mp4, while /style.css
            // falls through to text/html, which is counted as no media.
            exchange.getResponseHeaders().set("Content-Type", path.endsWith(".mp4") ? "video/mp4"
                    : path.endsWith(".mp3") ? "audio/mpeg" : path.endsWith(".png") ? "image/png" : "text/html");
            // The length header is what the sheet shows as the size: 2048 / 1024 = "2.00 KB".
            exchange.getResponseHeaders().set("Content-Length", "2048");
            // A length of -1 sends no body, so each check receives the headers only.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // setup() runs the activity through create, start and resume, so webView and the counters
        // exist before client is read.
        activity = Robolectric.buildActivity(DownloaderActivity.class).setup().get();
        client = shadowOf(activity.webView).getWebViewClient();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    /** The page's start, as the web view reports it. */
    private void start(String pageUrl) {
        // Loads the URL first so the web view holds the new page, then reports the start, on which
        // the activity drops the previous page's media.
        activity.webView.loadUrl(pageUrl);
        client.onPageStarted(activity.webView, pageUrl, null);
    }

    /**
     * Loads the resources of a page, which finishes before their checks answer, and waits until
     * the video, audio and image counts read counts.
     */
    private void loadPage(String pageUrl, String counts, String... resources) throws Exception {
        // A fresh count-one latch for every call, so no check can answer until countDown below,
        // which comes after onPageFinished.
        gate = new CountDownLatch(1);
        start(pageUrl);
        for (String resource : resources) {
            client.onLoadResource(activity.webView, base + resource);
        }
        client.onPageFinished(activity.webView, pageUrl);
        gate.countDown();
        // Waits up to 10 s for the three counter texts joined in order to equal counts, e.g. "111"
        // for one of each or "200" for two videos; on timeout it just returns and the caller's
        // assertions report the actual values.
        long end = System.currentTimeMillis() + 10000;
        do {
            // The checks run on server threads and post their results; the sleep gives them time,
            // and idle runs what they posted to the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!(activity.videoCountText.getText() + "" + activity.audioCountText.getText()
                + activity.imageCountText.getText()).equals(counts) && System.currentTimeMillis() < end);
    }

    /**
     * Taps a type's fab, finds its sheet by fabTag and lays out the RecyclerView at 1000 by 1000
     * px; without that layout no children are bound and getChildAt(0) is null.
     */
    private View firstRow(String fabTag, int fab) {
        activity.findViewById(fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(fabTag);
        RecyclerView list = sheet.requireView().findViewById(R.id.sheet_results);
        // A height spec of 0 is UNSPECIFIED with size 0, which lets the list take the height its
        // rows need.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1000, 1000);
        return list.getChildAt(0);
    }

    @Test
    public void pageMediaIsCountedListedAndDownloaded() throws Exception {
        // Four resources, but the stylesheet is served as text/html, so the expected counts are
        // "111".
        loadPage(base + "/page.html", "111", "/v.mp4", "/a.mp3", "/i.png", "/style.css");
        assertEquals("1", activity.videoCountText.getText().toString());
        assertEquals("1", activity.audioCountText.getText().toString());
        assertEquals("1", activity.imageCountText.getText().toString());
        assertTrue(activity.downloadFab.isEnabled());

        // The main download fab is tapped before firstRow taps the video fab.
        activity.downloadFab.performClick();
        View row = firstRow("Videos", R.id.download_video_fab);
        // The size comes from the server's Content-Length of 2048.
        assertEquals("2.00 KB", ((TextView) row.findViewById(R.id.txtVidSize)).getText().toString());
        row.findViewById(R.id.btnDownload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The download dialog is the fragment under the tag "TAG".
        Dialog info = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG")).requireDialog();
        ((EditText) info.findViewById(R.id.info_file_name)).setText("my clip.mp4");
        info.findViewById(R.id.info_download).performClick();
        // The request at index 0 is the first one the shadow DownloadManager recorded; its
        // destination must use the typed name inside the video directory.
        DownloadManager.Request request = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        ShadowDownloadManager.ShadowRequest shadow = shadowOf(request);
        assertEquals(base + "/v.mp4", shadow.getUri().toString());
        assertEquals(Uri.fromFile(new File(StoragePaths.videoDirectory, "my clip.mp4")), shadow.getDestination());

        // The image sheet's preview button must show a dialog.
        firstRow("Images", R.id.download_images_fab).findViewById(R.id.btnPreview).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A new page start drops the previous page's media.
        start(base + "/other.html");
        assertEquals(0, ResultRepository.instance.getVideos().size());
        assertEquals("0", activity.videoCountText.getText().toString());
    }

    @Test
    public void aPageWithOneKindOfMediaCountsItAndEnablesTheDownloadButton() throws Exception {
        // Each row holds two resource paths and the counts they should give, e.g. two .png files
        // give "002".
        String[][] pages = {{"/v1.mp4", "/v2.mp4", "200"}, {"/a1.mp3", "/a2.mp3", "020"}, {"/i1.png", "/i2.png", "002"}};
        for (String[] page : pages) {
            // Every pass starts the same page again, and that start clears the previous pass's
            // media, so the counts do not add up across passes.
            loadPage(base + "/page.html", page[2], page[0], page[1]);
            assertEquals(page[0], page[2], activity.videoCountText.getText() + "" + activity.audioCountText.getText()
                    + activity.imageCountText.getText());
            assertTrue(page[0], activity.downloadFab.isEnabled());
        }
    }

    @Test
    public void aRecycledRowShowsNoSizeOfThePreviousItem() {
        // Starts a page so that the items added below belong to it.
        start(base + "/page.html");
        // The first argument is the size; the second item has none (null).
        ResultRepository.instance.addPrimary("2.00 KB", "video/mp4", base + "/v1.mp4", "one", "");
        ResultRepository.instance.addPrimary(null, "video/mp4", base + "/v2.mp4", "two", "");
        DownloadResultAdapter adapter = new DownloadResultAdapter(activity, MediaType.VIDEO, activity);
        // Builds one holder on a bare FrameLayout parent so that it can be bound twice.
        DownloadResultAdapter.ResultViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Binding the same holder first to item 0 and then to item 1 is what a recycled row goes
        // through; the size "2.00 KB" must not remain for the item without a size.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("", row.sizeView.getText().toString());
    }

    @Test
    public void anExcludedSiteScansNothing() throws Exception {
        // The page start is on a site the activity excludes, so the resource below must never be
        // probed.
        start("https://www.youtube.com/watch?v=1");
        client.onLoadResource(activity.webView, base + "/v.mp4");
        // Gives a probe 500 ms to reach the server; requests must still be 0.
        Thread.sleep(500);
        assertEquals(0, requests.get());
        assertEquals(0, ResultRepository.instance.getVideos().size());
    }

    @Test
    public void aDownloadThePageStartsGoesToDownloadManager() {
        // The cookie is stored for the server's origin so that the download request can carry it.
        CookieManager.getInstance().setCookie(base, "session=42");
        // Calls the download listener as the WebView would; the Content-Disposition gives the name
        // song.mp3, and the type audio/mpeg sends it to the audio directory.
        shadowOf(activity.webView).getDownloadListener().onDownloadStart(base + "/get?id=7", "TestAgent",
                "attachment; filename=\"song.mp3\"", "audio/mpeg", 2048);
        ShadowDownloadManager.ShadowRequest shadow = shadowOf(shadowOf(
                (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0));
        assertEquals(Uri.fromFile(new File(StoragePaths.audioDirectory, "song.mp3")), shadow.getDestination());
        assertEquals("audio/mpeg", shadow.getMimeType().toString());
        // The header values are checked only through the headers' string form: the cookie and the
        // user agent must both appear.
        assertTrue(shadow.getRequestHeaders().toString().contains("session=42"));
        assertTrue(shadow.getRequestHeaders().toString().contains("TestAgent"));
        assertEquals("Download has Started...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFacebookPageTakesItsOgVideoInPlaceOfTheVideosFound() {
        // The page is in the first tab, made active again after a second tab was opened.
        WebView first = activity.webView;
        // Opening a tab and going back to tab 0 makes the first view active again; client is still
        // the first view's client.
        activity.addTab("about:blank");
        activity.showTabAt(0);
        first.loadUrl("https://www.facebook.com/watch/1");
        client.onPageStarted(first, "https://www.facebook.com/watch/1", null);
        // A video that is found before the page finishes; the og:video value must replace it.
        ResultRepository.instance.addPrimary(null, "video/mp4", base + "/v.mp4", "", "");
        client.onPageFinished(first, "https://www.facebook.com/watch/1");
        // Answers the last evaluateJavascript call with the page's HTML, JSON-quoted as
        // evaluateJavascript delivers its result.
        shadowOf(first).getLastEvaluatedJavascriptCallback().onReceiveValue(
                "\"<head><meta property='og:video' content='https://cdn.test/f.mp4'></head>\"");
        // Runs the repository and counter updates that were posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ResultRepository.instance.getVideos().size());
        assertEquals("https://cdn.test/f.mp4", ResultRepository.instance.getVideos().get(0).getUrl());
    }

    @Test
    public void aCustomisedSiteListsTheVideosOfItsHtml() throws Exception {
        start("https://vimeo.com/watch/1");
        client.onPageFinished(activity.webView, "https://vimeo.com/watch/1");
        // Three forms of link: a relative video src, an anchor href and a bare URL in text that
        // ends in .m3u8; the results keep this order, so index 2 has the format "m3u8".
        shadowOf(activity.webView).getLastEvaluatedJavascriptCallback().onReceiveValue(
                "\"<video src='/a.mp4'></video><a href='https://cdn.test/b.mp4'></a><p>https://cdn.test/c.m3u8</p>\"");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ResultRepository.instance.getVideos().size());
        assertEquals("m3u8", ResultRepository.instance.getVideos().get(2).getFormat());
        assertEquals("3", activity.videoCountText.getText().toString());
    }
}

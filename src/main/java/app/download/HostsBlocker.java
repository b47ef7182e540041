/*
 * Blocks web requests by host: a raw resource is read line by line into a shared static set, and
 * URLs are checked by looking up their host and each parent domain in it. The set must be loaded,
 * in the foreground or on a background task, before lookups can match.
 */
package app.download;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.WorkerThread;

import com.norvimex.videodownloader.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * HostsBlocker: This class is responsible for reading a list of blocked hosts from a local hosts file,
 * which enables the app to block web content from these hosts.
 *
 */
public class HostsBlocker {
    public final static int hostsRawResId = R.raw.hosts;
    /**
     * Shared by all callers and filled only by readHosts, one verbatim line per entry, so a lookup
     * matches only a line exactly equal to the host; repeated loads add nothing new.
     */
    public final static Set<String> blockedHosts = new HashSet<>();

    public static void loadHosts(Context context) throws IOException {
        readHosts(context);
    }

    public static WebResourceResponse emptyResponse() {
        return new WebResourceResponse("text/plain", "utf-8",
            new ByteArrayInputStream(("").getBytes()));
    }

    /**
     * Returns at once, so until the task ends lookups see a partial set; an IOException is
     * dropped, keeping whatever was already read.
     */
    public static void loadHostsAsync(final Context context) {
        new AsyncTask<Void, Void, Void>() {
            @Override public Void doInBackground(Void... voids) {
                try {
                    loadHosts(context);
                } catch (IOException ignored) {

                }
                return null;
            }
        }.execute();
    }

    /**
     * Unparseable URLs are never blocked; a URL without a host yields an empty string, which
     * isBlockedHost also rejects.
     */
    public static boolean isBlockedUrl(String url) {
         try {
            String host = new URL(url).getHost();
            return isBlockedHost(host);
        } catch (MalformedURLException e) {
            return false;
        }
    }

    public static boolean isBlockedHost(String host) {
        if (TextUtils.isEmpty(host)) return false;
        int dotIndex = host.indexOf('.');
        if (dotIndex < 0) return false;
        // Strips one label per call: a.ads.example.com checks itself, then ads.example.com, then
        // example.com; com has no dot and returns false, so single-label hosts never match.
        return blockedHosts.contains(host) ||
            (dotIndex + 1 < host.length() && isBlockedHost(host.substring(dotIndex + 1)));
    }

    @WorkerThread
    public static void readHosts(Context context) throws IOException {
        // 打开 hosts 文件
        InputStream in = context.getResources().openRawResource(hostsRawResId);
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));

        // 读取每一行的配置
        String line;
        while ((line = reader.readLine()) != null) {
            blockedHosts.add(line);
        }

        // 关闭文件
        reader.close();
        in.close();
    }
}

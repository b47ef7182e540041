/*
 * Decodes the JSON string evaluateJavascript returns, unescapes slashes, splits the HTML into
 * tokens and keeps those whose path ends in .mp4, .webm or .m3u8. Each kept token is resolved
 * against the page URL and added once, in order of first appearance.
 */
package media;

import android.content.Context;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.StringReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import app.download.DownloadUtils;
import model.DetectedMedia;

/**
 * Finds the video links in a page's HTML as evaluateJavascript hands it back (a JSON string).
 */
public final class HtmlMediaParser {
    /** Attribute values, JSON strings and links in text lie between these. */
    private static final Pattern DELIMITERS = Pattern.compile("[\"'\\s<>()]+");

    private HtmlMediaParser() {
    }

    public static List<DetectedMedia> parse(Context context, String pageUrl, String value) {
        List<DetectedMedia> result = new ArrayList<>();
        String html = decode(value);
        if (html == null) {
            return result;
        }
        // Links inside scripts are often JSON with escaped slashes.
        html = DownloadUtils.removeBackslashes(html);
        Set<String> seen = new LinkedHashSet<>();
        for (String token : DELIMITERS.split(html)) {
            // Query, fragment and case are dropped only for the test: "v.MP4?sig=1" matches as
            // "v.mp4", yet the link keeps the original token.
            String path = token.replaceFirst("[?#].*", "").toLowerCase();
            if (path.endsWith(".mp4") || path.endsWith(".webm") || path.endsWith(".m3u8")) {
                String link = resolve(pageUrl, token.replace("&amp;", "&"));
                if (link != null && seen.add(link)) {
                    result.add(new DetectedMedia(link, path.endsWith(".m3u8")));
                }
            }
        }
        return result;
    }

    /** The string a JSON string literal holds, or null when value is none. */
    private static String decode(String value) {
        if (value == null) {
            return null;
        }
        try {
            JsonReader reader = new JsonReader(new StringReader(value));
            reader.setLenient(true);
            // Lenient parsing accepts a bare top-level value; a page yielding null or any
            // non-string gives null, and so an empty result.
            return reader.peek() == JsonToken.STRING ? reader.nextString() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static String resolve(String pageUrl, String link) {
        try {
            return URI.create(pageUrl).resolve(link).toString();
        } catch (Exception e) {
            // When the page URL is null or either part is malformed, only a link starting with
            // http survives.
            return link.startsWith("http") ? link : null;
        }
    }
}

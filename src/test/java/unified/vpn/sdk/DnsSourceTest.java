/*
 * Checks DnsSource and its subclasses in two ways. Each one is written to a Parcel and read back
 * through its parcel constructor, keeping its key, params and own field. resolveFile turns each
 * into a file: domain lists, assets and raw resources are written into the cache directory, a file
 * source returns its stored path, and the base class returns null.
 */
package unified.vpn.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvimex.videodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class DnsSourceTest {

    private static <T extends Parcelable> T roundTrip(T source, Function<Parcel, T> reader) {
        Parcel parcel = Parcel.obtain();
        source.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound before reading.
        parcel.setDataPosition(0);
        T copy = reader.apply(parcel);
        // Recycled only after the copy is fully built from it.
        parcel.recycle();
        return copy;
    }

    @Test
    public void parcelsKeepKeyParamsAndTheirOwnField() {
        Map<String, Object> params = new HashMap<>();
        // The map's one Integer value must come back equal, so the parcelled map keeps value
        // types.
        params.put("ttl", 60);
        DnsSource base = roundTrip(new DnsSource("base", params), DnsSource::new);
        assertEquals("base", base.getKey());
        assertEquals(params, base.getParams());
        assertEquals("/data/hosts", roundTrip(new DnsSource.FileSource("f", params, "/data/hosts"),
                DnsSource.FileSource::new).path);
        assertEquals(Arrays.asList("a.com", "b.com"), roundTrip(new DnsSource.DomainListSource("d", params,
                Arrays.asList("a.com", "b.com")), DnsSource.DomainListSource::new).domains);
        DnsSource.AssetSource asset = roundTrip(new DnsSource.AssetSource("a", params, "terms.html"),
                DnsSource.AssetSource::new);
        assertEquals("terms.html", asset.assetName);
        assertEquals(params, asset.getParams());
        assertEquals(R.raw.hosts, roundTrip(new DnsSource.RawResourceSource("r", params, R.raw.hosts),
                DnsSource.RawResourceSource::new).resId);
    }

    @Test
    public void resolveFileWritesOrCopiesTheContent() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File cache = context.getCacheDir();
        Map<String, Object> params = new HashMap<>();

        File list = new DnsSource.DomainListSource("d", params, Arrays.asList("a.com", "b.com"))
                .resolveFile(context, cache);
        // One domain per line, each ending in a newline: two domains give "a.com\nb.com\n".
        assertEquals("a.com\nb.com\n", new String(Files.readAllBytes(list.toPath())));

        File asset = new DnsSource.AssetSource("a", params, "terms.html").resolveFile(context, cache);
        // Asset and raw resource contents must be copied byte for byte.
        assertArrayEquals(read(context.getAssets().open("terms.html")), Files.readAllBytes(asset.toPath()));
        File raw = new DnsSource.RawResourceSource("r", params, R.raw.hosts).resolveFile(context, cache);
        assertArrayEquals(read(context.getResources().openRawResource(R.raw.hosts)), Files.readAllBytes(raw.toPath()));

        // FileSource returns a File for its stored path as given.
        assertEquals("/data/hosts", new DnsSource.FileSource("f", params, "/data/hosts")
                .resolveFile(context, cache).getPath());
        // The base class has nothing to resolve, so it yields null.
        assertNull(new DnsSource("base", params).resolveFile(context, cache));
    }

    private static byte[] read(InputStream in) throws IOException {
        // The stream is closed after reading, even when the read throws.
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }
}

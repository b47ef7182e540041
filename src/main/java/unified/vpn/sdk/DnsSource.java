/*
 * Describes where a DNS list comes from: a key and a parameter map, with subclasses that point at
 * a file path, hold domains in memory, or name an app asset or raw resource. resolveFile turns a
 * source into a File on disk. The base class yields null, a path source wraps its path, and the
 * other three copy their content into a new temp file under the given cache directory. Each
 * subclass parcels the base key and map first and then its own field, and its parcel constructor
 * reads them back in that same order.
 */
package unified.vpn.sdk;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * DNS source with a key and a map of params.
 * Subclasses can write their content to a file.
 */
public class DnsSource implements Parcelable {

    @NonNull
    public static final Creator<DnsSource> CREATOR = new Creator<DnsSource>() {
        @NonNull
        @Override
        public DnsSource createFromParcel(
                @NonNull Parcel in
        ) {
            return new DnsSource(in);
        }

        @NonNull
        @Override
        public DnsSource[] newArray(int size) {
            return new DnsSource[size];
        }
    };
    /**
     * Identifies the source; it is written to the parcel before the map.
     */
    @NonNull
    public final String key;
    /**
     * Public and reassignable. getParams only guards the returned view, not this field itself.
     */
    @NonNull
    public Map<String, Object> params;

    /**
     * The map is read into a new HashMap, so the parcelled copy does not share state with the
     * sender's map.
     */
    public DnsSource(
            @NonNull Parcel in
    ) {
        key = in.readString();
        params = new HashMap<>();
        in.readMap(params, HashMap.class.getClassLoader());
    }

    public DnsSource(
            @NonNull String key,
            @NonNull Map<String, Object> params
    ) {
        this.key = key;
        this.params = params;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    /**
     * Returns a read-only view: callers can't change it, but later changes to params still show
     * through it.
     */
    @NonNull
    public Map<String, Object> getParams() {
        return Collections.unmodifiableMap(params);
    }

    /**
     * A plain source has no file content, so it yields null and callers must handle that case.
     */
    @Nullable
    public File resolveFile(
            @NonNull Context context,
            @NonNull File cacheDir
    ) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Subclasses call this first and then append their own field, which is why their parcel
     * constructors call super(in) before reading that field.
     */
    @Override
    public void writeToParcel(
            @NonNull Parcel dest,
            int flags
    ) {
        dest.writeString(key);
        dest.writeMap(params);
    }

    /**
     * Source backed by an existing file path that is used as is.
     */
    static public class FileSource extends DnsSource {

        public final String path;

        public FileSource(
                @NonNull String key,
                @NonNull Map<String, Object> params,
                @NonNull String path
        ) {
            super(key, params);
            this.path = path;
        }

        public FileSource(
                @NonNull Parcel in
        ) {
            super(in);
            path = in.readString();
        }


        /**
         * Wraps the stored path without touching the disk; context and cacheDir are ignored and
         * the file may not exist.
         */
        @NonNull
        @Override
        public File resolveFile(
                @NonNull Context context,
                @NonNull File cacheDir
        ) {
            return new File(path);
        }

        @Override
        public void writeToParcel(
                @NonNull Parcel dest,
                int flags
        ) {
            super.writeToParcel(dest, flags);
            dest.writeString(path);
        }
    }

    /**
     * Source backed by an in-memory list of domain names.
     */
    static public class DomainListSource extends DnsSource {

        @NonNull
        public final List<String> domains;

        public DomainListSource(
                @NonNull String key,
                @NonNull Map<String, Object> params,
                @NonNull List<String> domainList
        ) {
            super(key, params);
            this.domains = domainList;
        }

        public DomainListSource(
                @NonNull Parcel in
        ) {
            super(in);
            // The list must exist before readStringList fills it in place.
            domains = new LinkedList<>();
            in.readStringList(domains);
        }

        @Nullable
        @Override
        public File resolveFile(
                @NonNull Context context,
                @NonNull File cacheDir

        ) {
            // Each call creates a new temp file named with prefix domains and suffix dns. Each
            // domain is written as its own line in the platform default charset, so a list of
            // a.com and b.org produces the text a.com, newline, b.org, newline. An empty list
            // gives an empty file.
            try {
                File out = File.createTempFile(
                        "domains",
                        "dns",
                        cacheDir
                );
                try (FileOutputStream outputStream = new FileOutputStream(
                        out
                )) {
                    for (String domain : domains) {
                        outputStream.write(domain.getBytes());
                        outputStream.write("\n".getBytes());
                    }
                }
                return out;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void writeToParcel(
                @NonNull Parcel dest,
                int flags
        ) {
            super.writeToParcel(dest, flags);
            dest.writeStringList(domains);
        }
    }

    /**
     * Source backed by a file bundled in the app's assets.
     */
    static public class AssetSource extends DnsSource {
        public final String assetName;

        public AssetSource(
                @NonNull String key,
                @NonNull Map<String, Object> params,
                @NonNull String assetName
        ) {
            super(key, params);
            this.assetName = assetName;
        }

        public AssetSource(
                @NonNull Parcel in
        ) {
            super(in);
            assetName = in.readString();
        }

        @Nullable
        @Override
        public File resolveFile(
                @NonNull Context context,
                @NonNull File cacheDir
        ) {
            // Opens the asset first, so a missing asset fails before any temp file is created; the
            // method then returns null.
            try (InputStream input = context.getAssets().open(assetName)) {
                File out = File.createTempFile(
                        "assets",
                        "dns",
                        cacheDir
                );
                try (FileOutputStream outputStream = new FileOutputStream(
                        out
                )) {
                    // Copies the asset through a 10 KiB buffer until read returns 0 or -1.
                    byte[] buf = new byte[10 * 1024];
                    int len = 0;
                    while ((len = input.read(buf)) > 0) {
                        outputStream.write(buf, 0, len);
                    }
                }
                return out;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void writeToParcel(
                @NonNull Parcel dest,
                int flags
        ) {
            super.writeToParcel(dest, flags);
            dest.writeString(assetName);
        }
    }

    /**
     * Source backed by a raw resource id.
     */
    static public class RawResourceSource extends DnsSource {

        public final int resId;

        public RawResourceSource(
                @NonNull String key,
                @NonNull Map<String, Object> params,
                @NonNull int resId
        ) {
            super(key, params);
            this.resId = resId;
        }

        public RawResourceSource(
                @NonNull Parcel in
        ) {
            super(in);
            resId = in.readInt();
        }

        @Nullable
        @Override
        public File resolveFile(
                @NonNull Context context,
                @NonNull File cacheDir
        ) {
            // Same copy as AssetSource, reading from openRawResource. Its temp files also use the
            // assets prefix, so the two kinds can't be told apart by name.
            try (InputStream input = context.getResources().openRawResource(resId)) {
                File out = File.createTempFile(
                        "assets",
                        "dns",
                        cacheDir
                );
                try (FileOutputStream outputStream = new FileOutputStream(
                        out
                )) {
                    byte[] buf = new byte[10 * 1024];
                    int len = 0;
                    while ((len = input.read(buf)) > 0) {
                        outputStream.write(buf, 0, len);
                    }
                }
                return out;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void writeToParcel(
                @NonNull Parcel dest,
                int flags
        ) {
            super.writeToParcel(dest, flags);
            dest.writeInt(resId);
        }
    }
}

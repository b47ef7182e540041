/*
 * Static helpers that check whether a package is installed, copy a content URI into the statuses
 * folder, and list a folder's files by modification time. saveFile writes into
 * StoragePaths.statusDirectory, which is also the folder the status screen passes to
 * listNewestFirst.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import storage.StoragePaths;

/**
 * File helpers of the status saver and the downloads screens.
 */
public final class AppFileUtils {

    private AppFileUtils() {
    }

    /**
     * Answers by asking the package manager for the package's info. Only NameNotFoundException
     * means not installed; any other exception propagates.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Copies the document at the content URI into the statuses folder under its own name; answers
     * whether the copy was made.
     */
    public static boolean saveFile(Context context, String uriString) {
        Uri uri = Uri.parse(uriString);
        // The display name comes from the document provider. When the provider has none, the URI's
        // last path segment is used instead.
        String name = DocumentFile.fromSingleUri(context, uri).getName();
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        File folder = new File(StoragePaths.statusDirectory);
        // Fails early when the path is not a directory and cannot be created.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        // Only the last name element is kept, so a name such as "a/b.mp4" is written as "b.mp4"
        // directly in the folder.
        File target = new File(folder, new File(name).getName());
        // An IOException or SecurityException from opening the stream is caught below and gives
        // false before anything is written.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return false;
            }
            // An existing file with the same name is overwritten.
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // A failed copy removes the partial target, so no truncated file is left in the
                // folder.
                target.delete();
                return false;
            }
            return true;
        } catch (IOException | SecurityException e) {
            return false;
        }
    }

    /** The files of a folder, newest first; empty when the folder is missing. */
    public static List<File> listNewestFirst(String folder) {
        // Only regular files are kept. listFiles gives null when the path is not a readable
        // directory.
        File[] files = new File(folder).listFiles(File::isFile);
        if (files == null) {
            return new ArrayList<>();
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        // The arguments are swapped in the compare, so larger, newer timestamps come first. Files
        // with equal times keep their listing order, because Collections.sort is stable.
        Collections.sort(list, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return list;
    }
}

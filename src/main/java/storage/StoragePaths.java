package storage;

import android.os.Environment;

import java.io.File;

/**
 * The folders that downloads and saved statuses go to, under the public Download folder.
 */
public final class StoragePaths {
    public static final String rootDirectory = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "VideoDownloader").getAbsolutePath();
    public static final String videoDirectory = rootDirectory + "/videos";
    public static final String imageDirectory = rootDirectory + "/images";
    public static final String audioDirectory = rootDirectory + "/audios";
    public static final String statusDirectory = rootDirectory + "/statuses";

    private StoragePaths() {
    }
}

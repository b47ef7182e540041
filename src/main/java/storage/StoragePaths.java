/*
 * Derives every download folder from the public Download directory once, when the class loads;
 * directoryOf maps a media type to its folder.
 */
package storage;

import android.os.Environment;

import app.download.model.MediaType;

/**
 * The folders that downloads and saved statuses go to. Each sits directly in the public Download
 * folder, which the device already has, since DownloaderActivity creates them with mkdir.
 */
public final class StoragePaths {
    public static final String rootDirectory = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    public static final String videoDirectory = rootDirectory + "/VideoDownloader Videos";
    public static final String imageDirectory = rootDirectory + "/VideoDownloader Images";
    public static final String audioDirectory = rootDirectory + "/VideoDownloader Audios";
    public static final String statusDirectory = rootDirectory + "/VideoDownloader Statuses";

    private StoragePaths() {
    }

    /** The folder of one media type's downloads. */
    public static String directoryOf(MediaType type) {
        // Image and audio have their own folders; any other type, null included, goes to the video
        // folder. DownloadHelper uses the root itself for unrecognised MIME types.
        return type == MediaType.IMAGE ? imageDirectory
                : type == MediaType.AUDIO ? audioDirectory : videoDirectory;
    }
}

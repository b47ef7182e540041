/*
 * Keeps a list of every temp file it creates in one directory, so that a single clear call deletes
 * them all. Each connection gets its own manager through Factory.
 */
package app.tempfile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes the temp files of one HTTP session (request bodies too large to keep in memory) and
 * deletes them all when the request is done.
 */
public class TempFileManager {

    /** Hands each connection its own manager. */
    public interface Factory {
        TempFileManager create();
    }

    private final File dir;
    private final List<File> files = new ArrayList<>();

    public TempFileManager(File dir) {
        this.dir = dir;
    }

    /**
     * Creates a uniquely named file with prefix "http-body-" and suffix ".tmp" in dir and
     * remembers it for clear. A null dir makes File.createTempFile use the default temp directory.
     */
    public File createTempFile() throws IOException {
        File file = File.createTempFile("http-body-", ".tmp", dir);
        files.add(file);
        return file;
    }

    /**
     * Deletes every remembered file and then empties the list, so a second call does nothing until
     * new files are created.
     */
    public void clear() {
        for (File file : files) {
            file.delete();
        }
        files.clear();
    }
}

/*
 * Answers the documents-contract calls a client makes on a tree: query for a document or its
 * children, openFile for reading, call for deleteDocument, and getType for MIME. serve writes
 * files whose content is their own name, sets the static root and registers the provider with
 * Robolectric under AUTHORITY. Every method turns a document id into a file by resolving it under
 * root. insert, delete and update change nothing.
 */
package app.status;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;

/**
 * Serves a folder of real files as a documents tree, the way the device's storage provider serves
 * the granted statuses folder. Document ids are paths relative to {@link #root}.
 */
public class StatusTreeProvider extends ContentProvider {
    public static final String AUTHORITY = "test.documents";
    /**
     * Static, so the instance Robolectric creates sees the folder that serve chose; each serve
     * call replaces it.
     */
    public static File root;

    /** Registers the provider over a fresh folder "statuses" under base and answers its tree URI. */
    public static Uri serve(File base, String... names) throws IOException {
        root = base;
        File folder = new File(base, "statuses");
        // mkdirs keeps a folder that already exists along with its files, so a second serve call
        // adds to the earlier files.
        folder.mkdirs();
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                // Each file holds the bytes of its own name, so "a.jpg" is 5 bytes long.
                out.write(name.getBytes());
            }
        }
        // Each call attaches a new provider instance for AUTHORITY.
        Robolectric.setupContentProvider(StatusTreeProvider.class, AUTHORITY);
        // The tree's root document id is "statuses", which is the folder's path relative to root.
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, "statuses");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        String id = DocumentsContract.getDocumentId(uri);
        File file = new File(root, id);
        // The cursor uses the caller's projection; RowBuilder.add by column name does nothing for
        // a column outside it.
        MatrixCursor cursor = new MatrixCursor(projection);
        // A children query lists the folder. Any other query returns the single document, or an
        // empty cursor when that file does not exist.
        if ("children".equals(uri.getLastPathSegment())) {
            for (File child : file.listFiles()) {
                // A child's id is the parent id plus its name, such as "statuses/a.jpg", so ids
                // stay relative paths under root.
                addRow(cursor, id + "/" + child.getName(), child);
            }
        } else if (file.exists()) {
            addRow(cursor, id, file);
        }
        return cursor;
    }

    private static void addRow(MatrixCursor cursor, String id, File file) {
        MatrixCursor.RowBuilder row = cursor.newRow();
        row.add(Document.COLUMN_DOCUMENT_ID, id);
        row.add(Document.COLUMN_DISPLAY_NAME, file.getName());
        row.add(Document.COLUMN_MIME_TYPE, mimeOf(file));
        // Directories report that they support create; files report write and delete.
        row.add(Document.COLUMN_FLAGS, file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE
                : Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE);
        row.add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
        row.add(Document.COLUMN_SIZE, file.length());
    }

    private static String mimeOf(File file) {
        if (file.isDirectory()) {
            return Document.MIME_TYPE_DIR;
        }
        // The type is guessed from the file extension; a name with no known type, such as
        // ".nomedia", falls back to octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type == null ? "application/octet-stream" : type;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The file is always opened read-only, whatever mode is asked for.
        return ParcelFileDescriptor.open(new File(root, DocumentsContract.getDocumentId(uri)),
                ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /** DocumentsContract.deleteDocument arrives here with the document's URI as "uri". */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Any other method is ignored, and every call returns null.
        if ("android:deleteDocument".equals(method)) {
            Uri uri = extras.getParcelable("uri");
            new File(root, DocumentsContract.getDocumentId(uri)).delete();
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // Uses the same id-to-file mapping and MIME rules as the query rows.
        return mimeOf(new File(root, DocumentsContract.getDocumentId(uri)));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}

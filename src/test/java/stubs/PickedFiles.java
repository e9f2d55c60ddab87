package stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Test stand-in for the device's document provider, which a picker's result points at:
 * content://picked/NAME is the file target/picked/NAME, with its name, type and size (no local
 * path, as from a cloud provider, so the app copies what it reads). Register it with
 * Robolectric.setupContentProvider(PickedFiles.class, "picked").
 */
public class PickedFiles extends ContentProvider {

    /** Writes a file of the given size to pick (zeros) and returns its address. */
    public static Uri file(String name, long size) throws IOException {
        File dir = new File("target/picked");
        dir.mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(new File(dir, name), "rw")) {
            f.setLength(0);
            f.setLength(size);
        }
        return Uri.parse("content://picked/" + name);
    }

    private static File of(Uri uri) {
        return new File("target/picked", uri.getLastPathSegment());
    }

    @Override public boolean onCreate() { return true; }

    @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
        MatrixCursor c = new MatrixCursor(new String[] {"_display_name", "mime_type", "_size"});
        c.addRow(new Object[] {of(uri).getName(), getType(uri), of(uri).length()});
        return c;
    }

    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(of(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override public String getType(Uri uri) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
    }

    @Override public Uri insert(Uri uri, ContentValues v) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}

/*
 * Fakes the media content provider for tests. install points the public directories at the
 * external storage root and registers this provider under the media authority. From then on,
 * inserts keep each ContentValues row in memory, queries filter those rows, and openFile maps a
 * row back to a real file. Row ids are list positions plus one, so insert, query and openFile all
 * share the rows list. delete and update change nothing.
 */
package com.zaldara.TrainManageApplication;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the host's MediaStore (authority "media"): an insert names a file under external
 * storage at RELATIVE_PATH/DISPLAY_NAME, as the device does; query matches "col=?" selections.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Rows are kept in insertion order, and a row's _ID is its index plus one.
     */
    private final List<ContentValues> rows = new ArrayList<>();

    /**
     * Call this before the code under test writes through MediaStore, since both the directory
     * override and the provider registration only take effect from that point.
     */
    public static void install() {
        // as on a device, the public folders (Download, Pictures) lie in the external storage root
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override public boolean onCreate() { return true; }

    @Override public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // The id is taken from the count before adding, so the first insert gets 1. That matches
        // the id appended to the returned URI after the row is added.
        row.put(MediaStore.MediaColumns._ID, rows.size() + 1);
        // MediaStore keeps RELATIVE_PATH with a trailing slash
        String dir = row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        // For example, Download becomes Download/, so a later RELATIVE_PATH=? query with the
        // slashed form finds the row.
        if (!dir.endsWith("/")) row.put(MediaStore.MediaColumns.RELATIVE_PATH, dir + "/");
        rows.add(row);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(projection);
        List<String> cols = new ArrayList<>();
        // Only equality placeholders of the form col=? are recognised. For "relative_path=? AND
        // _display_name=?" the columns are relative_path then _display_name, matched to args by
        // position. Anything else in the selection is ignored, and a null selection matches every
        // row.
        Matcher m = Pattern.compile("(\\w+)=\\?").matcher(selection == null ? "" : selection);
        while (m.find()) cols.add(m.group(1));
        for (ContentValues row : rows) {
            boolean match = true;
            // Each column is compared as a string, so a numeric column matches its decimal text.
            // args needs at least one entry per placeholder.
            for (int i = 0; i < cols.size(); i++) match &= args[i].equals(row.getAsString(cols.get(i)));
            if (!match) continue;
            Object[] values = new Object[projection.length];
            // Projected columns that a row lacks come back as null.
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int id = (int) ContentUris.parseId(uri);
        // Ids outside 1..size have no row and are reported as not found.
        if (id < 1 || id > rows.size()) throw new FileNotFoundException(uri.toString());
        ContentValues row = rows.get(id - 1);
        // The file is the RELATIVE_PATH public directory, which install made the external storage
        // root, plus DISPLAY_NAME. For example, Download/ and a.xls give Download/a.xls under that
        // root.
        File file = new File(Environment.getExternalStoragePublicDirectory(row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)),
                row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // Parent folders are created first so that a write-mode open does not fail on a missing
        // directory.
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override public String getType(Uri uri) { return null; }
    @Override public int delete(Uri u, String s, String[] a) { return 0; }
    @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
}

package com.zaldara.TrainManageApplication.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

/**
 * File checks that also work for content:// Uris (MediaStore on Android 10+), where File.exists
 * cannot be used.
 */
public class FileUtilsQ {

    /**
     * A file Uri (or one without a scheme) is checked on disk; any other Uri exists when the
     * ContentResolver can open it for reading.
     */
    public static boolean fileExists(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        // A Uri parsed from a plain path such as "/sdcard/a.png" has no scheme.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath() != null && new File(uri.getPath()).exists();
        }
        // The item is opened rather than queried, so a row whose file is gone or still pending
        // counts as missing. try closes the descriptor at once.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            // A null descriptor also counts as missing.
            return pfd != null;
        } catch (Exception e) {
            // FileNotFoundException for a deleted or pending item, SecurityException without
            // access.
            return false;
        }
    }
}

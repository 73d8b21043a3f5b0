/*
 * Turns a stored sign value into a Bitmap, choosing the source by the Uri's form. getBitmapFromUri
 * handles absolute paths, file Uris and other schemes itself. It hands bare names to
 * decodeBareName, which tries the app's external Pictures directory first and then, on Android
 * 10+, a MediaStore lookup. Any exception on the way is printed and gives null.
 */
package com.zaldara.TrainManageApplication.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Decodes the image a stored sign value points to, or returns null. The value may be a
     * content Uri, a file Uri, an absolute path, or a bare file name like "1024.png" as FileService.saveImage
     * stores it: in MediaStore Pictures on Android 10+, in the app's Pictures directory below.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            String scheme = uri.getScheme();
            // A Uri parsed from a plain string has no scheme; a leading slash tells "/dir/a.png"
            // apart from a bare "1024.png".
            if (scheme == null) {
                String path = uri.getPath();
                if (path == null || path.isEmpty()) {
                    return null;
                }
                if (path.startsWith("/")) {
                    return BitmapFactory.decodeFile(path);
                }
                return decodeBareName(context, path);
            }
            if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                return BitmapFactory.decodeFile(uri.getPath());
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return in == null ? null : BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap decodeBareName(Context context, String name) throws Exception {
        File local = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        // A copy in the app's own directory wins over a MediaStore entry with the same name.
        if (local.exists()) {
            return BitmapFactory.decodeFile(local.getPath());
        }
        // RELATIVE_PATH is a MediaStore column only from Q on, so older devices stop after the
        // local check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            String selection = MediaStore.Images.Media.DISPLAY_NAME + "=? AND " + MediaStore.Images.Media.RELATIVE_PATH + "=?";
            // MediaStore keeps relative paths with a trailing slash, so the argument is
            // "Pictures/" to match exactly.
            String[] args = {name, Environment.DIRECTORY_PICTURES + "/"};
            try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID}, selection, args, null)) {
                // When several rows share the name and folder, only the first returned row is
                // decoded.
                if (cursor != null && cursor.moveToFirst()) {
                    long id = cursor.getLong(0);
                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    try (InputStream in = resolver.openInputStream(uri)) {
                        return in == null ? null : BitmapFactory.decodeStream(in);
                    }
                }
            }
        }
        return null;
    }
}

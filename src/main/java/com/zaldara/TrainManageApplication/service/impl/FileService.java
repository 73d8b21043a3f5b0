/*
 * Moves data between the app and device storage. It imports a spreadsheet from a content Uri into
 * the local database, writes Bitmaps as PNG files and HSSF workbooks as .xls files, locates a
 * saved image, and sends a saved workbook through the system share sheet. On Android 10 and later,
 * saves go through MediaStore into the shared Pictures or Download collections; earlier versions
 * write File paths directly. Outcomes reach the user as Toasts rather than as return values.
 */
package com.zaldara.TrainManageApplication.service.impl;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zaldara.TrainManageApplication.dao.CommData;
import com.zaldara.TrainManageApplication.service.IFileService;
import com.zaldara.TrainManageApplication.utils.xlsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class FileService implements IFileService {
    private Context context;
    private CommData commData;

    public FileService(Context context) {
        this.context = context;
        this.commData= new CommData(context);
    }

    @Override
    public void importDataFromExcel(Uri uri,String tableName) {
        // The stream is parsed as an HSSF (.xls) sheet, its rows are mapped to objects by
        // tableName through xlsUtils, and the list is passed to CommData for the SQLite write. Any
        // exception on this path, including a Uri that cannot be opened, ends in a failure toast
        // and is not rethrown, so callers cannot tell success from failure.
        ContentResolver contentResolver = context.getContentResolver();

        try {
            InputStream inputStream = contentResolver.openInputStream(uri);
            HSSFSheet sheet = xlsUtils.readDataFromExcel(inputStream);
            List objects = xlsUtils.getObjectList(sheet, tableName);
            commData.writeDataToSQLite(objects, context, tableName);
            // The count shown is objects.size(), the number of rows xlsUtils mapped, rather than a
            // figure reported by the database write.
            Toast.makeText(context, "成功导入 " + objects.size() + " 项", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "导入失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void saveImage(Context context, Bitmap bitmap, String fileName) throws IOException {
        // On API 29 and later the image goes into the shared Pictures collection through
        // MediaStore, which needs no storage permission. The name gets .png appended, so "chart"
        // becomes chart.png.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10及以上版本
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".png");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // A null Uri means MediaStore could not create the entry; that branch only shows a
            // toast.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            if (uri != null) {
                try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "无法创建图片", Toast.LENGTH_SHORT).show();
            }
        } else {
            // 低版本
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName + ".png");
            // Before API 29 the file goes into this app's external Pictures directory, which is
            // the same place getImageUri checks on those versions.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public Uri getImageUri(Context context, String fileName) {
        File localFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            localFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName + ".png");
        } else {
            localFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName + ".png");
        }
        if (localFile.exists()) {
            return Uri.fromFile(localFile);
        } else {
            return null;
        }
    }
    @Override
    public void saveExcelFile(Context context, HSSFWorkbook workbook, String fileName) throws IOException {
        // On API 29 and later the workbook is inserted into MediaStore Downloads with the Excel
        // MIME type. For example, "scores" becomes scores.xls, and shareFile must then be given
        // "scores.xls".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10及以上版本
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".xls");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/vnd.ms-excel");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

            Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);

            if (uri != null) {
                try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                    workbook.write(outputStream);
                    Toast.makeText(context, "Excel文件保存成功", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Excel文件保存失败", Toast.LENGTH_SHORT).show();
                } finally {
                    // The workbook is closed after any write attempt, so callers must not reuse
                    // it. An IOException thrown by close itself is not caught and leaves through
                    // the throws clause.
                    workbook.close();
                }
            } else {
                Toast.makeText(context, "无法创建Excel文件", Toast.LENGTH_SHORT).show();
            }
        } else {
            // 低版本
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName + ".xls");
            // Before API 29 this writes by File path straight into the public Download directory,
            // which on those versions needs write access to external storage.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                workbook.write(outputStream);
                Toast.makeText(context, "Excel文件保存成功", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, "Excel文件保存失败", Toast.LENGTH_SHORT).show();
            } finally {
                workbook.close();
            }
        }
    }
    /**
     * fileName must include its extension, unlike the save methods. It looks in public Downloads,
     * where saveExcelFile writes on every version.
     */
    @Override
    public void shareFile(Context context, String fileName) {
        File file;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        } else {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        }

        // A missing file stops here with a toast, before any Uri or Intent is built.
        if (!file.exists()) {
            Toast.makeText(context, "分享文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }

        // Any exception from building the Uri or starting the share is caught and shown in a toast
        // with its message.
        try {
            Uri uri = getUriForFile(context, file);
            String mimeType = "application/vnd.ms-excel";
            Intent shareIntent = createShareIntent(uri, mimeType);
            startShareActivity(context, shareIntent);
        } catch (Exception e) {
            Toast.makeText(context, "分享失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private Uri getUriForFile(Context context, File file) throws IllegalArgumentException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, "com.zaldara.TrainManageApplication.fileprovider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open the content Uri without needing
     * storage access of its own.
     */
    private Intent createShareIntent(Uri uri, String mimeType) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(mimeType);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return shareIntent;
    }

    /**
     * The check resolves the plain send intent rather than the chooser, so it tests whether any
     * installed app accepts this MIME type. The context should be an Activity, because starting an
     * activity from another Context without FLAG_ACTIVITY_NEW_TASK throws.
     */
    private void startShareActivity(Context context, Intent shareIntent) {
        Intent chooserIntent = Intent.createChooser(shareIntent, "分享到：");
        if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooserIntent);
        } else {
            Toast.makeText(context, "没有应用程序可以处理此操作", Toast.LENGTH_SHORT).show();
        }
    }
}

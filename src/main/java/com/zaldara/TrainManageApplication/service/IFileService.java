/*
 * Declares file tasks: importing spreadsheet rows into a named table, saving a Bitmap or an HSSF
 * workbook under a file name, finding a saved image's Uri, and sharing a saved file.
 */
package com.zaldara.TrainManageApplication.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public interface IFileService {
    void importDataFromExcel(Uri uri,String tableName);

    void saveImage(Context context, Bitmap bitmap, String fileName) throws IOException;

    Uri getImageUri(Context context, String fileName);

    void saveExcelFile(Context context, HSSFWorkbook workbook, String fileName) throws IOException;

    void shareFile(Context context, String fileName);
}

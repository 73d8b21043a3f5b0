package com.zaldara.TrainManageApplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Test data: .xls sheets to import, and the system file picker's answer. */
public final class TestFiles {

    /**
     * Holds static helpers only.
     */
    private TestFiles() {
    }

    /** Writes rows (the first is the header) to one sheet; a Number goes in as a numeric cell, null stays empty. */
    public static Uri xls(String name, Object[]... rows) throws IOException {
        HSSFWorkbook workbook = new HSSFWorkbook();
        HSSFSheet sheet = workbook.createSheet();
        for (int r = 0; r < rows.length; r++) {
            HSSFRow row = sheet.createRow(r);
            for (int c = 0; c < rows[r].length; c++) {
                Object v = rows[r][c];
                if (v instanceof Number) {
                    // Numbers are written as doubles, so 1001 becomes a numeric cell of 1001.0,
                    // not text.
                    row.createCell(c).setCellValue(((Number) v).doubleValue());
                } else if (v != null) {
                    row.createCell(c).setCellValue(v.toString());
                }
            }
        }
        // Written to the cache dir; a second call with the same name overwrites the file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            workbook.write(out);
        }
        return Uri.fromFile(file);
    }

    /** Stands in for the system file picker: answers the activity's last request with the file. */
    public static void pick(Activity activity, Uri file) {
        // The activity must already have a pending startActivityForResult, or this is null.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(file));
        // Idling runs whatever onActivityResult posts before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package com.zaldara.TrainManageApplication.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Tells how subjects are updated: subjects and criteria come only from imported Excel sheets.
 */
public class SettingSubjectUpdateDialog {
    private final Context context;
    private AlertDialog dialog;

    public SettingSubjectUpdateDialog(Context context) {
        this.context = context;
    }

    /**
     * Call this before show(), which would otherwise hit a null dialog.
     */
    public SettingSubjectUpdateDialog builder() {
        // A null positive listener still closes the dialog when the button is pressed.
        dialog = new AlertDialog.Builder(context)
                .setTitle("更新科目")
                .setMessage("考核科目和考核标准通过导入Excel表格更新。")
                .setPositiveButton("确定", null)
                .create();
        return this;
    }

    public void show() {
        dialog.show();
    }
}

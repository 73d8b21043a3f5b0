/*
 * Checked exception that only carries a message; its private helper shows a message in a long
 * Toast, adding a fixed prefix for other exception types.
 */
package com.zaldara.TrainManageApplication.exception;

import android.content.Context;
import android.widget.Toast;

public class CustomException extends Exception {

    public CustomException(String message) {
        super(message);
    }

    private void handleException(Context context, Exception e) {
        if (e instanceof CustomException) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "未知错误: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

}

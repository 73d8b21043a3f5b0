/*
 * Shows and hides a loading dialog in response to Handler messages, so callers post
 * SHOW_PROGRESS_DIALOG or DISMISS_PROGRESS_DIALOG instead of touching the dialog directly. The
 * dialog lives in pd. A show message builds a LoadingView only while pd is null, and a dismiss
 * message closes it and clears pd so the next show builds a fresh one. When cancelable is true, a
 * user cancel is passed on to the ProgressCancelListener.
 */
package com.my.httpapi.api.baseProgress;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.my.httpapi.R;
import com.my.httpapi.api.baseMyView.LoadingView;

/**
 * 说明 : 显示加载动画
 */

public class ProgressDialogHandler extends Handler {


    public static final int SHOW_PROGRESS_DIALOG = 1;

    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private AlertDialog pd;

    private Context context;

    private boolean cancelable;

    private ProgressCancelListener mProgressCancelListener;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }

    /**
     * With a dialog passed in, pd is already set, so a show message leaves it alone until a
     * dismiss clears pd.
     */
    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, AlertDialog pd, boolean cancelable) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.pd = pd;
        this.cancelable = cancelable;
    }

    private void initProgressDialog(){
        // A repeated show message while a dialog is held does nothing, so only one dialog is ever
        // up.
        if (pd == null) {
            pd = new LoadingView(context, R.style.AlertDialog, cancelable);
            pd.setCancelable(cancelable);

            // The listener is attached only for cancelable dialogs, so it is called only in that
            // case.
            if (cancelable) {
                pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mProgressCancelListener.onCancelProgress();
                    }
                });
            }

            if (!pd.isShowing()) {
                pd.show();
            }
        }
    }

    private void dismissProgressDialog(){
        if (pd != null) {
            pd.dismiss();
            // Clearing pd lets the next show message create a new dialog.
            pd = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what value are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}

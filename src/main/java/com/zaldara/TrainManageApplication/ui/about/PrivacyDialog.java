package com.zaldara.TrainManageApplication.ui.about;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.zaldara.TrainManageApplication.R;

/**
 * The privacy prompt shown on first launch. The layout is set here, so findViewById works before
 * show(); the caller wires the tips text and the exit/enter buttons.
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context);
        // requestWindowFeature must be called before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.privacy_dialog);
        // Only the two buttons close it: back or an outside tap would leave the welcome screen
        // waiting with no dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}

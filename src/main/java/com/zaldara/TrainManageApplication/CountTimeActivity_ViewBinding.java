/*
 * Fills CountTimeActivity's label and button fields by resource id when it is constructed, and
 * unbind sets them back to null. A second unbind throws because the first one clears the target.
 */
package com.zaldara.TrainManageApplication;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CountTimeActivity_ViewBinding implements Unbinder {
    private CountTimeActivity target;

    @UiThread
    public CountTimeActivity_ViewBinding(CountTimeActivity target) {
        // Uses the window's decor view as the root, so the search covers the whole content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CountTimeActivity_ViewBinding(CountTimeActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error raised when the view is missing or has the
        // wrong type.
        target.tvCountTime = Utils.findRequiredViewAsType(source, R.id.tv_cont_time, "field 'tvCountTime'", TextView.class);
        target.btnStartCount = Utils.findRequiredViewAsType(source, R.id.btn_start_count, "field 'btnStartCount'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountTimeActivity target = this.target;
        // Guards against clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCountTime = null;
        target.btnStartCount = null;
    }
}

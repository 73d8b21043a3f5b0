/*
 * Assigns TestActivity's timer, start button and pause button fields from views found by id, and
 * sets them back to null when unbind is called.
 */
package com.zaldara.TrainManageApplication.test;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.view.Chronometer01;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    public TestActivity_ViewBinding(TestActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    public TestActivity_ViewBinding(TestActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so all three views must exist in the layout.
        target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", Chronometer01.class);
        target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", Button.class);
        target.btnPause = Utils.findRequiredViewAsType(source, R.id.btn_pause, "field 'btnPause'", Button.class);
    }

    @Override
    public void unbind() {
        TestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind hit the check above instead of
        // running twice.
        this.target = null;

        target.timer = null;
        target.btnStart = null;
        target.btnPause = null;
    }
}

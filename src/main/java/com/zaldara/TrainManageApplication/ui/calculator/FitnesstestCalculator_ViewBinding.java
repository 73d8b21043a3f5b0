/*
 * Looks up the calculator's RecyclerView by id, assigns it to the activity's rvSub field, and sets
 * that field back to null on unbind.
 */
package com.zaldara.TrainManageApplication.ui.calculator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldara.TrainManageApplication.R;

public class FitnesstestCalculator_ViewBinding implements Unbinder {
    private FitnesstestCalculator target;

    public FitnesstestCalculator_ViewBinding(FitnesstestCalculator target) {
        // With no explicit root, the window's decor view is searched, so rv_sub may sit anywhere
        // in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public FitnesstestCalculator_ViewBinding(FitnesstestCalculator target, View source) {
        this.target = target;

        target.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FitnesstestCalculator target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSub = null;
    }
}

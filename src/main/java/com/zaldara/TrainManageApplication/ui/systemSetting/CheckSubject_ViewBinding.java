/*
 * Sets rvItem of a CheckSubject to the rv_item view found under its window's decor view, and
 * unbind sets it back to null.
 */
package com.zaldara.TrainManageApplication.ui.systemSetting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldara.TrainManageApplication.R;

public class CheckSubject_ViewBinding implements Unbinder {
  private CheckSubject target;

  public CheckSubject_ViewBinding(CheckSubject target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckSubject_ViewBinding(CheckSubject target, View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckSubject target = this.target;
    // A second unbind throws, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
  }
}

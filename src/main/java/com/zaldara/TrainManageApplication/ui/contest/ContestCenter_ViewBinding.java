/*
 * Connects a ContestCenter to its three views: a constructor looks each one up by id under a root
 * view and writes it into the activity's package-private fields, and unbind later clears those
 * fields and the held target. The one-argument constructor uses the window's decor view as that
 * root.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldara.TrainManageApplication.R;

public class ContestCenter_ViewBinding implements Unbinder {
  private ContestCenter target;

  @UiThread
  public ContestCenter_ViewBinding(ContestCenter target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContestCenter_ViewBinding(ContestCenter target, View source) {
    this.target = target;

    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContestCenter target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubTitle = null;
    target.rvSub = null;
    target.btnNext = null;
  }
}

/*
 * Connects a ContestGrade to its next button and grade list by finding each by id under a root
 * view and assigning the activity's package-private fields, with the decor view as root for the
 * one-argument constructor.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldara.TrainManageApplication.R;

public class ContestGrade_ViewBinding implements Unbinder {
  private ContestGrade target;

  @UiThread
  public ContestGrade_ViewBinding(ContestGrade target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContestGrade_ViewBinding(ContestGrade target, View source) {
    this.target = target;

    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    target.lvGrade = Utils.findRequiredViewAsType(source, R.id.lv_grade, "field 'lvGrade'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContestGrade target = this.target;
    // unbind works once: it clears target, so a repeated call throws IllegalStateException, and
    // then nulls both view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNextStep = null;
    target.lvGrade = null;
  }
}

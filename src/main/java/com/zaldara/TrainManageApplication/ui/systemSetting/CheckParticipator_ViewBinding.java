/*
 * ButterKnife view binding for CheckParticipator: it finds the required ListView by id under the
 * given root, which defaults to the window's decor view, and unbind sets that field back to null,
 * throwing if called twice.
 */
package com.zaldara.TrainManageApplication.ui.systemSetting;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldara.TrainManageApplication.R;

public class CheckParticipator_ViewBinding implements Unbinder {
  private CheckParticipator target;

  public CheckParticipator_ViewBinding(CheckParticipator target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckParticipator_ViewBinding(CheckParticipator target, View source) {
    this.target = target;

    target.lvParticipator = Utils.findRequiredViewAsType(source, R.id.lv_participator, "field 'lvParticipator'", ListView.class);
  }

  @Override
  public void unbind() {
    CheckParticipator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvParticipator = null;
  }
}

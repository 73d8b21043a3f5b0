/*
 * ButterKnife view binding for AddParticipator: the constructor looks up the list and text views
 * by id and stores them into the activity's fields, and unbind clears them again.
 */
package com.zaldara.TrainManageApplication.ui.systemSetting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldara.TrainManageApplication.R;

public class AddParticipator_ViewBinding implements Unbinder {
  private AddParticipator target;

  public AddParticipator_ViewBinding(AddParticipator target) {
    // Without an explicit root, views are searched under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddParticipator_ViewBinding(AddParticipator target, View source) {
    this.target = target;

    target.lvData2db = Utils.findRequiredViewAsType(source, R.id.lv_data2db, "field 'lvData2db'", ListView.class);
    target.tvExcel2Db = Utils.findRequiredViewAsType(source, R.id.tv_excel2db, "field 'tvExcel2Db'", TextView.class);
  }

  @Override
  public void unbind() {
    AddParticipator target = this.target;
    // Unbinding twice fails fast, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvData2db = null;
    target.tvExcel2Db = null;
  }
}

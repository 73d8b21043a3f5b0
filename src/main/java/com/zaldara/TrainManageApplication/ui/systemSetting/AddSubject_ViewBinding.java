/*
 * ButterKnife view binding for AddSubject that finds the required list and text views by id,
 * assigns them into the activity's package-visible fields, and releases them in unbind.
 */
package com.zaldara.TrainManageApplication.ui.systemSetting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldara.TrainManageApplication.R;

public class AddSubject_ViewBinding implements Unbinder {
  private AddSubject target;

  public AddSubject_ViewBinding(AddSubject target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSubject_ViewBinding(AddSubject target, View source) {
    this.target = target;

    target.lvData2db = Utils.findRequiredViewAsType(source, R.id.lv_data2db, "field 'lvData2db'", ListView.class);
    target.tvExcel2Db = Utils.findRequiredViewAsType(source, R.id.tv_excel2db, "field 'tvExcel2Db'", TextView.class);
  }

  @Override
  public void unbind() {
    AddSubject target = this.target;
    // Guards against unbinding twice: target is nulled on the first call, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvData2db = null;
    target.tvExcel2Db = null;
  }
}

/*
 * Binds three buttons of a ParticipatorDetail screen to its btnBack, btnEdit and btnDelete fields,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * and unbind may run only once, because after it runs the stored target is null.
 */
package com.zaldara.TrainManageApplication.ui.systemSetting;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldara.TrainManageApplication.R;

public class ParticipatorDetail_ViewBinding implements Unbinder {
  private ParticipatorDetail target;

  public ParticipatorDetail_ViewBinding(ParticipatorDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParticipatorDetail_ViewBinding(ParticipatorDetail target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not a
    // Button, so a renamed id fails at bind time.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
  }

  @Override
  public void unbind() {
    ParticipatorDetail target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnBack = null;
    target.btnEdit = null;
    target.btnDelete = null;
  }
}

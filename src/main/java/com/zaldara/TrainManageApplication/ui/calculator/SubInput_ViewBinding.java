/*
 * Links the four view fields of SubInput to layout views by ID and clears them again on unbind.
 */
package com.zaldara.TrainManageApplication.ui.calculator;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldara.TrainManageApplication.R;

public class SubInput_ViewBinding implements Unbinder {
  private SubInput target;

  public SubInput_ViewBinding(SubInput target) {
    // Uses the activity window's decor view as the root searched for views.
    this(target, target.getWindow().getDecorView());
  }

  public SubInput_ViewBinding(SubInput target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing or has another type; the string names
    // the field in that error message.
    target.etSubInput = Utils.findRequiredViewAsType(source, R.id.et_sub_input, "field 'etSubInput'", EditText.class);
    target.tvSubExplain = Utils.findRequiredViewAsType(source, R.id.tv_sub_explain, "field 'tvSubExplain'", TextView.class);
    target.btnSubConfirm = Utils.findRequiredViewAsType(source, R.id.btn_sub_confirm, "field 'btnSubConfirm'", Button.class);
    target.tvSubTittle = Utils.findRequiredViewAsType(source, R.id.tv_input_tittle, "field 'tvSubTittle'", TextView.class);
  }

  @Override
  public void unbind() {
    SubInput target = this.target;
    // A second unbind throws, since target is cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSubInput = null;
    target.tvSubExplain = null;
    target.btnSubConfirm = null;
    target.tvSubTittle = null;
  }
}

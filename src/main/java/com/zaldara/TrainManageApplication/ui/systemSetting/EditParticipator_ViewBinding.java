/*
 * Binds the twelve annotated views of EditParticipator to their layout ids and releases them on
 * unbind. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any given root view. Each lookup is required and checked against the
 * field's type, so a missing id or a view of the wrong class fails during binding instead of later
 * when the view is used.
 */
package com.zaldara.TrainManageApplication.ui.systemSetting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldara.TrainManageApplication.R;

public class EditParticipator_ViewBinding implements Unbinder {
  private EditParticipator target;

  public EditParticipator_ViewBinding(EditParticipator target) {
    // Delegates with the decor view so the whole window content is searched.
    this(target, target.getWindow().getDecorView());
  }

  public EditParticipator_ViewBinding(EditParticipator target, View source) {
    this.target = target;

    target.tvParticipatorId = Utils.findRequiredViewAsType(source, R.id.tv_participator_id_text, "field 'tvParticipatorId'", TextView.class);
    target.etParticipatorId = Utils.findRequiredViewAsType(source, R.id.et_participator_id, "field 'etParticipatorId'", EditText.class);
    target.tvParticipator_NamText = Utils.findRequiredViewAsType(source, R.id.tv_participator_name_text, "field 'tvParticipator_NamText'", TextView.class);
    target.etParticipatorName = Utils.findRequiredViewAsType(source, R.id.et_participator_name, "field 'etParticipatorName'", EditText.class);
    target.tvBrithdayText = Utils.findRequiredViewAsType(source, R.id.tv_brithday_text, "field 'tvBrithdayText'", TextView.class);
    target.etBrithday = Utils.findRequiredViewAsType(source, R.id.et_brithday, "field 'etBrithday'", EditText.class);
    target.tvGenderText = Utils.findRequiredViewAsType(source, R.id.tv_gender_text, "field 'tvGenderText'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    // rg_gender must be a RadioGroup in the layout; the activity attaches its check listener only
    // after binding.
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.etDpartment = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'etDpartment'", EditText.class);
  }

  @Override
  public void unbind() {
    EditParticipator target = this.target;
    // Binding may be released once; target is cleared before the fields, so a repeated call throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference lets the activity drop its hold on the views after unbind.
    target.tvParticipatorId = null;
    target.etParticipatorId = null;
    target.tvParticipator_NamText = null;
    target.etParticipatorName = null;
    target.tvBrithdayText = null;
    target.etBrithday = null;
    target.tvGenderText = null;
    target.btnSave = null;
    target.btnClear = null;
    target.btnDelete = null;
    target.rgGender = null;
    target.etDpartment = null;
  }
}

/*
 * Implements ButterKnife's Unbinder for AddPersonActivity. The constructor looks up each annotated
 * view by id under a root view and assigns it to the matching activity field. unbind later clears
 * those fields and the stored target. Both steps must run on the UI thread, and unbind may be
 * called only once per binding.
 */
package com.zaldara.TrainManageApplication.PersonIfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldara.TrainManageApplication.R;

/**
 * AddPersonActivity_ViewBinding
 */
public class AddPersonActivity_ViewBinding implements Unbinder {
  private AddPersonActivity target;

  @UiThread
  public AddPersonActivity_ViewBinding(AddPersonActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPersonActivity_ViewBinding(AddPersonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name appears in that error message.
    target.tvEmpnoText = Utils.findRequiredViewAsType(source, R.id.tv_participator_id_text, "field 'tvEmpnoText'", TextView.class);
    target.etEmpno = Utils.findRequiredViewAsType(source, R.id.et_participator_id, "field 'etEmpno'", EditText.class);
    target.tvNamText = Utils.findRequiredViewAsType(source, R.id.tv_participator_name_text, "field 'tvNamText'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_participator_name, "field 'etName'", EditText.class);
    target.tvBrithdayText = Utils.findRequiredViewAsType(source, R.id.tv_brithday_text, "field 'tvBrithdayText'", TextView.class);
    target.btnBrithday = Utils.findRequiredViewAsType(source, R.id.btn_brithday, "field 'btnBrithday'", Button.class);
    target.tvSex_text = Utils.findRequiredViewAsType(source, R.id.tv_sex_text, "field 'tvSex_text'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPersonActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.tvEmpnoText = null;
    target.etEmpno = null;
    target.tvNamText = null;
    target.etName = null;
    target.tvBrithdayText = null;
    target.btnBrithday = null;
    target.tvSex_text = null;
    target.btnSave = null;
    target.btnClear = null;
  }
}

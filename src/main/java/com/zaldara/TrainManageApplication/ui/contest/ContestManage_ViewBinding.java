/*
 * Attaches each view field of ContestManage to the view with its id, and can clear them all again.
 * The one-argument constructor searches the activity's decor view. Each findRequiredViewAsType
 * call finds a view by id and casts it to the given class, and the quoted field name is used in
 * the exception thrown if that view is missing. unbind clears the stored target first, so a second
 * call fails the guard, and then sets every bound field to null.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldara.TrainManageApplication.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class ContestManage_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value means the bindings were already cleared.
   */
  private ContestManage target;

  public ContestManage_ViewBinding(ContestManage target) {
    // The decor view is the root of the activity's window, so every id in its content layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public ContestManage_ViewBinding(ContestManage target, View source) {
    this.target = target;

    target.etContestDatetime = Utils.findRequiredViewAsType(source, R.id.et_contest_datetime, "field 'etContestDatetime'", EditText.class);
    target.tvContestVestcolor = Utils.findRequiredViewAsType(source, R.id.tv_contest_vestcolor, "field 'tvContestVestcolor'", TextView.class);
    target.etContestName = Utils.findRequiredViewAsType(source, R.id.et_contest_name, "field 'etContestName'", EditText.class);
    target.etContestNumbers = Utils.findRequiredViewAsType(source, R.id.et_contest_numbers, "field 'etContestNumbers'", EditText.class);
    target.tvVestStart = Utils.findRequiredViewAsType(source, R.id.tv_vest_start, "field 'tvVestStart'", TextView.class);
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    target.btnTest = Utils.findRequiredViewAsType(source, R.id.btn_test, "field 'btnTest'", Button.class);
    target.rgContestType = Utils.findRequiredViewAsType(source, R.id.rg_contest_type, "field 'rgContestType'", RadioGroup.class);
    target.etContestTeamLeader = Utils.findRequiredViewAsType(source, R.id.et_contest_team_leader, "field 'etContestTeamLeader'", EditText.class);
    target.etContestTeamMember1 = Utils.findRequiredViewAsType(source, R.id.et_contest_team_member1, "field 'etContestTeamMember1'", EditText.class);
    target.etContestTeamMember2 = Utils.findRequiredViewAsType(source, R.id.et_contest_team_member2, "field 'etContestTeamMember2'", EditText.class);
    target.switchDt = Utils.findRequiredViewAsType(source, R.id.switch_dt, "field 'switchDt'", SwitchMaterial.class);
  }

  @Override
  public void unbind() {
    ContestManage target = this.target;
    // Rejects a second unbind, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any use of these fields in ContestManage sees null, so nothing may touch
    // the views once unbind has run.
    target.etContestDatetime = null;
    target.tvContestVestcolor = null;
    target.etContestName = null;
    target.etContestNumbers = null;
    target.tvVestStart = null;
    target.btnNextStep = null;
    target.btnTest = null;
    target.rgContestType = null;
    target.etContestTeamLeader = null;
    target.etContestTeamMember1 = null;
    target.etContestTeamMember2 = null;
    target.switchDt = null;
  }
}

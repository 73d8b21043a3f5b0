/*
 * Binds the participant-setting screen's views by id into its fields and clears them again. The
 * constructor looks up every view it needs under a source view, by default the window's decor
 * view, and stores each one in the matching activity field. unbind nulls all of those fields and
 * refuses to run a second time.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldara.TrainManageApplication.R;

public class ContestParticipatorSetting_ViewBinding implements Unbinder {
  private ContestParticipatorSetting target;

  /**
   * Using the decor view means the activity's content must already be set before this constructor
   * runs.
   */
  public ContestParticipatorSetting_ViewBinding(ContestParticipatorSetting target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContestParticipatorSetting_ViewBinding(ContestParticipatorSetting target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or of another type; the quoted field
    // name goes into that error.
    target.rvSetNum = Utils.findRequiredViewAsType(source, R.id.rv_set_num, "field 'rvSetNum'", RecyclerView.class);
    target.tvVestnum = Utils.findRequiredViewAsType(source, R.id.tv_vestnum, "field 'tvVestnum'", TextView.class);
    target.etPid = Utils.findRequiredViewAsType(source, R.id.et_pid, "field 'etPid'", EditText.class);
    target.rlPname = Utils.findRequiredViewAsType(source, R.id.rl_pname, "field 'rlPname'", RelativeLayout.class);
    target.tvPname = Utils.findRequiredViewAsType(source, R.id.tv_pname, "field 'tvPname'", TextView.class);
    target.rlPage = Utils.findRequiredViewAsType(source, R.id.rl_page, "field 'rlPage'", RelativeLayout.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.rlPbrithday = Utils.findRequiredViewAsType(source, R.id.rl_pbrithday, "field 'rlPbrithday'", RelativeLayout.class);
    target.tvPbrithday = Utils.findRequiredViewAsType(source, R.id.tv_pbrithday, "field 'tvPbrithday'", TextView.class);
    target.rlPgender = Utils.findRequiredViewAsType(source, R.id.rl_pgender, "field 'rlPgender'", RelativeLayout.class);
    target.tvPgender = Utils.findRequiredViewAsType(source, R.id.tv_pgender, "field 'tvPgender'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", Button.class);
    target.rlVestnum = Utils.findRequiredViewAsType(source, R.id.rl_vestnum, "field 'rlVestnum'", RelativeLayout.class);
    target.rlPid = Utils.findRequiredViewAsType(source, R.id.rl_pid, "field 'rlPid'", RelativeLayout.class);
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    target.rlMakeUp = Utils.findRequiredViewAsType(source, R.id.rl_make_up, "field 'rlMakeUp'", RelativeLayout.class);
    target.cbMakeUp = Utils.findRequiredViewAsType(source, R.id.cb_make_up, "field 'cbMakeUp'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ContestParticipatorSetting target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later call fails at the check above.
    this.target = null;

    target.rvSetNum = null;
    target.tvVestnum = null;
    target.etPid = null;
    target.rlPname = null;
    target.tvPname = null;
    target.rlPage = null;
    target.tvPage = null;
    target.rlPbrithday = null;
    target.tvPbrithday = null;
    target.rlPgender = null;
    target.tvPgender = null;
    target.btnConfirm = null;
    target.btnEdit = null;
    target.rlVestnum = null;
    target.rlPid = null;
    target.btnNextStep = null;
    target.rlMakeUp = null;
    target.cbMakeUp = null;
  }
}

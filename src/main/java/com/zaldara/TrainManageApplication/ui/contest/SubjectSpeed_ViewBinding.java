/*
 * Binds the views of a SubjectSpeed screen into its fields with Butter Knife. A constructor looks
 * up each view by layout ID under a root view, checks its type and stores it on the target. unbind
 * later clears every one of those fields. The target must already hold a layout with all the
 * listed IDs when the constructor runs, and unbind may be called only once per binding.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.view.Chronometer01;

public class SubjectSpeed_ViewBinding implements Unbinder {
  /**
   * The bound screen, set by the constructor and cleared by unbind, which uses null to detect a
   * second call.
   */
  private SubjectSpeed target;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the screen's content
   * view is set, or the required lookups fail.
   */
  public SubjectSpeed_ViewBinding(SubjectSpeed target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the ID is missing under source or the view is not
   * of the given class; the quoted field name only appears in that error message.
   */
  public SubjectSpeed_ViewBinding(SubjectSpeed target, View source) {
    this.target = target;

    target.ivSubTitle = Utils.findRequiredViewAsType(source, R.id.iv_sub_title, "field 'ivSubTitle'", ImageView.class);
    target.rvSetNum = Utils.findRequiredViewAsType(source, R.id.rv_set_num, "field 'rvSetNum'", RecyclerView.class);
    target.tvPName = Utils.findRequiredViewAsType(source, R.id.tv_p_name, "field 'tvPName'", TextView.class);
    target.tvPid = Utils.findRequiredViewAsType(source, R.id.tv_pid, "field 'tvPid'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.tvPointTitle = Utils.findRequiredViewAsType(source, R.id.tv_point_title, "field 'tvPointTitle'", TextView.class);
    target.etPoint = Utils.findRequiredViewAsType(source, R.id.et_point, "field 'etPoint'", EditText.class);
    target.tvScoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'tvScoreTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.rlPid = Utils.findRequiredViewAsType(source, R.id.rl_pid, "field 'rlPid'", RelativeLayout.class);
    target.rlPname = Utils.findRequiredViewAsType(source, R.id.rl_pname, "field 'rlPname'", RelativeLayout.class);
    target.rlPoint = Utils.findRequiredViewAsType(source, R.id.rl_point, "field 'rlPoint'", RelativeLayout.class);
    target.rlScore = Utils.findRequiredViewAsType(source, R.id.rl_score, "field 'rlScore'", RelativeLayout.class);
    target.rlWeight = Utils.findRequiredViewAsType(source, R.id.rl_weight, "field 'rlWeight'", RelativeLayout.class);
    target.rlHeight = Utils.findRequiredViewAsType(source, R.id.rl_height, "field 'rlHeight'", RelativeLayout.class);
    target.rlBmi = Utils.findRequiredViewAsType(source, R.id.rl_bmi, "field 'rlBmi'", RelativeLayout.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.tvPrevStep = Utils.findRequiredViewAsType(source, R.id.tv_prev_step, "field 'tvPrevStep'", TextView.class);
    target.tvOrderIndex = Utils.findRequiredViewAsType(source, R.id.tv_order_index, "field 'tvOrderIndex'", TextView.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
    // The timer is bound as the app's Chronometer01 class, so the layout element with R.id.timer
    // must be of that type.
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", Chronometer01.class);
    target.ivTimerReset = Utils.findRequiredViewAsType(source, R.id.iv_timer_reset, "field 'ivTimerReset'", ImageView.class);
    target.ivTimerStart = Utils.findRequiredViewAsType(source, R.id.iv_timer_start, "field 'ivTimerStart'", ImageView.class);
    target.clTimer = Utils.findRequiredViewAsType(source, R.id.cl_timer, "field 'clTimer'", ConstraintLayout.class);
    // This field is bound from R.id.iv_timet_pause, whose spelling differs from the field name, so
    // renaming that layout ID means changing this line too.
    target.ivTimerPause = Utils.findRequiredViewAsType(source, R.id.iv_timet_pause, "field 'ivTimerPause'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubjectSpeed target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    // Nulling every field drops the screen's references to its views, and code that reads these
    // fields after unbind gets null.
    target.ivSubTitle = null;
    target.rvSetNum = null;
    target.tvPName = null;
    target.tvPid = null;
    target.btnConfirm = null;
    target.tvPointTitle = null;
    target.etPoint = null;
    target.tvScoreTitle = null;
    target.tvScore = null;
    target.rlPid = null;
    target.rlPname = null;
    target.rlPoint = null;
    target.rlScore = null;
    target.rlWeight = null;
    target.rlHeight = null;
    target.rlBmi = null;
    target.tvNextStep = null;
    target.tvPrevStep = null;
    target.tvOrderIndex = null;
    target.etHeight = null;
    target.etWeight = null;
    target.tvBmi = null;
    target.timer = null;
    target.ivTimerReset = null;
    target.ivTimerStart = null;
    target.clTimer = null;
    target.ivTimerPause = null;
  }
}

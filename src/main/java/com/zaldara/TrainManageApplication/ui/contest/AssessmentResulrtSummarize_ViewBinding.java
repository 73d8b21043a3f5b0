/*
 * Binds and releases the views of AssessmentResulrtSummarize for ButterKnife.
 * ButterKnife.bind(this) in the activity creates this class. Its constructor finds each @BindView
 * id under the window's decor view and assigns the field of the declared type. unbind later clears
 * those fields and the stored target.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldara.TrainManageApplication.R;

/**
 * Keeps the target only so that unbind can clear its fields and detect a second call.
 */
public class AssessmentResulrtSummarize_ViewBinding implements Unbinder {
  private AssessmentResulrtSummarize target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when binding runs.
   */
  @UiThread
  public AssessmentResulrtSummarize_ViewBinding(AssessmentResulrtSummarize target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessmentResulrtSummarize_ViewBinding(AssessmentResulrtSummarize target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class, and the quoted field name appears in the message. A layout change that
    // drops any of these ids therefore stops the screen from opening.
    target.tvAssessmentName = Utils.findRequiredViewAsType(source, R.id.tv_assessment_name, "field 'tvAssessmentName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvPName = Utils.findRequiredViewAsType(source, R.id.tv_p_name, "field 'tvPName'", TextView.class);
    target.tvPId = Utils.findRequiredViewAsType(source, R.id.tv_p_id, "field 'tvPId'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvJudge = Utils.findRequiredViewAsType(source, R.id.tv_judge, "field 'tvJudge'", TextView.class);
    target.tvAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'tvAvgScore'", TextView.class);
    target.tvTheory = Utils.findRequiredViewAsType(source, R.id.tv_theory, "field 'tvTheory'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.btnSign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btnSign'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentResulrtSummarize target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAssessmentName = null;
    target.tvAge = null;
    target.tvPName = null;
    target.tvPId = null;
    target.tvWeight = null;
    target.tvJudge = null;
    target.tvAvgScore = null;
    target.tvTheory = null;
    target.tvSkill = null;
    target.tvHeight = null;
    target.ivSign = null;
    target.btnSign = null;
    target.btnBack = null;
  }
}

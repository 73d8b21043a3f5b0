/*
 * Connects FitnessDetail's view fields to the views of its layout and later releases them. A
 * constructor looks up each id under the given root view, checks that it is of the expected class
 * and writes it into the matching package-private field of the activity. It keeps the activity so
 * the links can be undone. unbind sets every one of those fields and the stored reference to null,
 * so a second call throws. The lookups need the activity's layout to be in place, so binding has
 * to happen after the content view is set.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldara.TrainManageApplication.R;

public class FitnessDetail_ViewBinding implements Unbinder {
  /**
   * Held between construction and unbind; null marks bindings that are already cleared.
   */
  private FitnessDetail target;

  /**
   * Uses the window's decor view as the search root, so ids are searched across the whole window
   * content.
   */
  public FitnessDetail_ViewBinding(FitnessDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type, and uses the quoted
   * field text in the message. A failure part-way through leaves the earlier fields already
   * assigned.
   */
  public FitnessDetail_ViewBinding(FitnessDetail target, View source) {
    this.target = target;

    // Header rows: participant info, age, height and weight.
    target.tvPInfo = Utils.findRequiredViewAsType(source, R.id.tv_p_info, "field 'tvPInfo'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    // BMI, 3000 m, balance and leg-raise pairs, each made of a point view followed by a score
    // view.
    target.tvBmiPoint = Utils.findRequiredViewAsType(source, R.id.tv_bmi_point, "field 'tvBmiPoint'", TextView.class);
    target.tvBmiScore = Utils.findRequiredViewAsType(source, R.id.tv_bmi_score, "field 'tvBmiScore'", TextView.class);
    target.tv3000Point = Utils.findRequiredViewAsType(source, R.id.tv_3000_point, "field 'tv3000Point'", TextView.class);
    target.tv3000Score = Utils.findRequiredViewAsType(source, R.id.tv_3000_score, "field 'tv3000Score'", TextView.class);
    target.tvBalancePoint = Utils.findRequiredViewAsType(source, R.id.tv_balance_point, "field 'tvBalancePoint'", TextView.class);
    target.tvBalanceScore = Utils.findRequiredViewAsType(source, R.id.tv_balance_score, "field 'tvBalanceScore'", TextView.class);
    target.tvRaiseLegPoint = Utils.findRequiredViewAsType(source, R.id.tv_raiseLeg_point, "field 'tvRaiseLegPoint'", TextView.class);
    target.tvRaiseLegScore = Utils.findRequiredViewAsType(source, R.id.tv_raiseLeg_score, "field 'tvRaiseLegScore'", TextView.class);
    // Three subject rows, each with title, point and score views; FitnessDetail sets the titles
    // itself.
    target.tvSub1Title = Utils.findRequiredViewAsType(source, R.id.tv_sub1_title, "field 'tvSub1Title'", TextView.class);
    target.tvSub1Point = Utils.findRequiredViewAsType(source, R.id.tv_sub1_point, "field 'tvSub1Point'", TextView.class);
    target.tvSub1Score = Utils.findRequiredViewAsType(source, R.id.tv_sub1_score, "field 'tvSub1Score'", TextView.class);
    target.tvSub2Title = Utils.findRequiredViewAsType(source, R.id.tv_sub2_title, "field 'tvSub2Title'", TextView.class);
    target.tvSub2Point = Utils.findRequiredViewAsType(source, R.id.tv_sub2_point, "field 'tvSub2Point'", TextView.class);
    target.tvSub2Score = Utils.findRequiredViewAsType(source, R.id.tv_sub2_score, "field 'tvSub2Score'", TextView.class);
    target.tvSub3Title = Utils.findRequiredViewAsType(source, R.id.tv_sub3_title, "field 'tvSub3Title'", TextView.class);
    target.tvSub3Point = Utils.findRequiredViewAsType(source, R.id.tv_sub3_point, "field 'tvSub3Point'", TextView.class);
    target.tvSub3Score = Utils.findRequiredViewAsType(source, R.id.tv_sub3_score, "field 'tvSub3Score'", TextView.class);
    // Averages and verdicts, followed by the skill breakdown views.
    target.tvScoreAvg = Utils.findRequiredViewAsType(source, R.id.tv_score_avg, "field 'tvScoreAvg'", TextView.class);
    target.tvScoreJudge = Utils.findRequiredViewAsType(source, R.id.tv_score_judge, "field 'tvScoreJudge'", TextView.class);
    target.tvTheory = Utils.findRequiredViewAsType(source, R.id.tv_theory, "field 'tvTheory'", TextView.class);
    target.tvTheoryJudge = Utils.findRequiredViewAsType(source, R.id.tv_theory_judge, "field 'tvTheoryJudge'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.tvSkillJudge = Utils.findRequiredViewAsType(source, R.id.tv_skill_judge, "field 'tvSkillJudge'", TextView.class);
    target.tvBoxingPoint = Utils.findRequiredViewAsType(source, R.id.tv_boxing_point, "field 'tvBoxingPoint'", TextView.class);
    target.tvActionPoint = Utils.findRequiredViewAsType(source, R.id.tv_action_point, "field 'tvActionPoint'", TextView.class);
    target.tvEquipmentPoint = Utils.findRequiredViewAsType(source, R.id.tv_equipment_point, "field 'tvEquipmentPoint'", TextView.class);
    target.tvJudge = Utils.findRequiredViewAsType(source, R.id.tv_judge, "field 'tvJudge'", TextView.class);
    // The signature image, the two buttons and the two sections that FitnessDetail may hide.
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.btnSign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btnSign'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.llTheory = Utils.findRequiredViewAsType(source, R.id.ll_theory, "field 'llTheory'", LinearLayout.class);
    target.llSkill = Utils.findRequiredViewAsType(source, R.id.ll_skill, "field 'llSkill'", LinearLayout.class);
  }

  /**
   * After this runs, the activity must not touch these fields again, or it throws a
   * NullPointerException.
   */
  @Override
  public void unbind() {
    FitnessDetail target = this.target;
    // Guards against a second call: after the first call, target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field by field and in the same order, so any field added there needs
    // a matching line here.
    target.tvPInfo = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvBmiPoint = null;
    target.tvBmiScore = null;
    target.tv3000Point = null;
    target.tv3000Score = null;
    target.tvBalancePoint = null;
    target.tvBalanceScore = null;
    target.tvRaiseLegPoint = null;
    target.tvRaiseLegScore = null;
    target.tvSub1Title = null;
    target.tvSub1Point = null;
    target.tvSub1Score = null;
    target.tvSub2Title = null;
    target.tvSub2Point = null;
    target.tvSub2Score = null;
    target.tvSub3Title = null;
    target.tvSub3Point = null;
    target.tvSub3Score = null;
    target.tvScoreAvg = null;
    target.tvScoreJudge = null;
    target.tvTheory = null;
    target.tvTheoryJudge = null;
    target.tvSkill = null;
    target.tvSkillJudge = null;
    target.tvBoxingPoint = null;
    target.tvActionPoint = null;
    target.tvEquipmentPoint = null;
    target.tvJudge = null;
    target.ivSign = null;
    target.btnSign = null;
    target.btnBack = null;
    target.llTheory = null;
    target.llSkill = null;
  }
}

/*
 * Shows one participant's fitness-test report and collects a handwritten signature for it.
 * initData reads the FitnessTestDto, the name and the contest serial from the launching intent,
 * and initView copies the DTO's values into the bound views, asking SubjectComm for averages and
 * pass/fail verdicts. getSign uses FileService to check for a signature image for the participant,
 * and the result decides which of the image and the two buttons are shown. The sign button opens a
 * bottom dialog with a drawing view. Saving writes the bitmap, records its file name through
 * FitnessTestDao, then calls getSign again so the new signature appears.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.constants.AppContants;
import com.zaldara.TrainManageApplication.dao.FitnessTestDao;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;
import com.zaldara.TrainManageApplication.service.impl.FileService;
import com.zaldara.TrainManageApplication.ui.handWrite.LinePathView;
import com.zaldara.TrainManageApplication.utils.TimerUtils;
import com.zaldara.TrainManageApplication.view.BaseActivity;
import com.my.httpapi.api.annotation.ViewL;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * The layout named here supplies every id bound below; as the binding class shows, a missing id
 * makes binding fail when the screen opens.
 */
@ViewL(R.layout.activity_fitness_detail)
public class FitnessDetail extends BaseActivity {

    @BindView(R.id.tv_p_info)
    TextView tvPInfo;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_bmi_point)
    TextView tvBmiPoint;
    @BindView(R.id.tv_bmi_score)
    TextView tvBmiScore;
    @BindView(R.id.tv_3000_point)
    TextView tv3000Point;
    @BindView(R.id.tv_3000_score)
    TextView tv3000Score;
    @BindView(R.id.tv_balance_point)
    TextView tvBalancePoint;
    @BindView(R.id.tv_balance_score)
    TextView tvBalanceScore;
    @BindView(R.id.tv_raiseLeg_point)
    TextView tvRaiseLegPoint;
    @BindView(R.id.tv_raiseLeg_score)
    TextView tvRaiseLegScore;
    @BindView(R.id.tv_sub1_title)
    TextView tvSub1Title;
    @BindView(R.id.tv_sub1_point)
    TextView tvSub1Point;
    @BindView(R.id.tv_sub1_score)
    TextView tvSub1Score;
    @BindView(R.id.tv_sub2_title)
    TextView tvSub2Title;
    @BindView(R.id.tv_sub2_point)
    TextView tvSub2Point;
    @BindView(R.id.tv_sub2_score)
    TextView tvSub2Score;
    @BindView(R.id.tv_sub3_title)
    TextView tvSub3Title;
    @BindView(R.id.tv_sub3_point)
    TextView tvSub3Point;
    @BindView(R.id.tv_sub3_score)
    TextView tvSub3Score;
    @BindView(R.id.tv_score_avg)
    TextView tvScoreAvg;
    @BindView(R.id.tv_score_judge)
    TextView tvScoreJudge;
    @BindView(R.id.tv_theory)
    TextView tvTheory;
    @BindView(R.id.tv_theory_judge)
    TextView tvTheoryJudge;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.tv_skill_judge)
    TextView tvSkillJudge;
    @BindView(R.id.tv_boxing_point)
    TextView tvBoxingPoint;
    @BindView(R.id.tv_action_point)
    TextView tvActionPoint;
    @BindView(R.id.tv_equipment_point)
    TextView tvEquipmentPoint;
    @BindView(R.id.tv_judge)
    TextView tvJudge;
    /**
     * Hidden until a signature file exists for the participant; getSign fills it by decoding that
     * file.
     */
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    /**
     * Made visible by getSign in both of its branches, so an existing signature can be redrawn.
     */
    @BindView(R.id.btn_sign)
    Button btnSign;
    /**
     * Shown only once a signature exists, so this button cannot close the report before signing.
     */
    @BindView(R.id.btn_back)
    Button btnBack;
    /**
     * Hidden together with llSkill when the contest type is DT_WITHOUT_S_T; otherwise the theory
     * and skill rows inside are filled.
     */
    @BindView(R.id.ll_theory)
    LinearLayout llTheory;
    @BindView(R.id.ll_skill)
    LinearLayout llSkill;


    /**
     * Read from the intent in initData and used by every later step; a missing extra makes
     * initView fail on its first access.
     */
    private FitnessTestDto fitnessTest;
    private String name;
    private FileService fileService;
    /**
     * Passed to updateScore together with the vest number when a signature is saved.
     */
    private String contestSerial;
    /**
     * Set once in initView from SubjectComm and shown with a points suffix.
     */
    private double avgScore;

    @Override
    protected String showTitle() {
        return "成绩报告";
    }

    @Override
    protected void onAddClicked() {

    }

    @Override
    protected void onSearchClicked() {

    }

    @Override
    protected boolean statusBarIsBlack() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before initView because it assigns all @BindView fields through
        // FitnessDetail_ViewBinding; until then they are null.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        fitnessTest = intent.getParcelableExtra("fitnessTest");
        name = intent.getStringExtra("name");
        contestSerial = intent.getStringExtra("contestSerial");
        // Created before initView, since getSign at the end of initView queries this service.
        fileService = new FileService(this);
        initView();
        // Listeners are attached after initView, by which point getSign has already decided which
        // buttons are visible.
        setLinstener();

    }


    private void setLinstener() {
        OnClick onClick = new OnClick();
        btnSign.setOnClickListener(onClick);
        btnBack.setOnClickListener(onClick);
    }

    private void initView() {
        // Shows the name followed by the participator id in brackets, e.g. name A and id 1024 give
        // "A(1024)".
        tvPInfo.setText(name + "(" + fitnessTest.getParticipator_id() + ")");
        tvAge.setText(fitnessTest.getAge() + "岁");
        tvHeight.setText(fitnessTest.getHeight() + "m");
        tvWeight.setText(fitnessTest.getWeight() + "kg");

        tvBmiPoint.setText(fitnessTest.getBmi_point());
        tvBmiScore.setText(fitnessTest.getBmi_score() + "分");

        tvBalanceScore.setText(fitnessTest.getBalance_score() + "分");
        tvBalancePoint.setText(fitnessTest.getBalance_point());

        // Turns the 3000 m value into a whole number for TimerUtils.formatTime with unit "ms":
        // 750.00 strips to "750" and parses as 750, and 7.5E+2 also becomes "750" through
        // toPlainString. A value that still has a fraction after stripping, such as 750.5, makes
        // Long.parseLong throw NumberFormatException.
        BigDecimal b = new BigDecimal(fitnessTest.getThree_thousand_point());
        String res = b.stripTrailingZeros().toPlainString();
        long time = Long.parseLong(res);
        tv3000Point.setText(TimerUtils.formatTime(time, "ms"));
        tv3000Score.setText(fitnessTest.getThree_thousand_score() + "分");

        tvRaiseLegPoint.setText(fitnessTest.getRaiseLeg_point());
        tvRaiseLegScore.setText(fitnessTest.getRaiseLeg_score() + "分");

        tvSub1Title.setText("引体向上");
        tvSub1Point.setText(fitnessTest.getSubject1_point());
        tvSub1Score.setText(fitnessTest.getSubject1_score() + "分");

        tvSub2Title.setText("30s杠铃快挺");
        tvSub2Point.setText(fitnessTest.getSubject2_point());
        tvSub2Score.setText(fitnessTest.getSubject2_score() + "分");

        // The test is strict: age 36 and above gets the exemption text in both point and score,
        // while age 35 still shows its recorded result. The title is the same in both branches.
        if (fitnessTest.getAge() > 35) {
            tvSub3Title.setText("25m折返跑");
            tvSub3Point.setText("免考");
            tvSub3Score.setText("免考");
        } else {
            tvSub3Title.setText("25m折返跑");
            tvSub3Point.setText(fitnessTest.getSubject3_point());
            tvSub3Score.setText(fitnessTest.getSubject3_score() + "分");
        }
        avgScore = SubjectComm.getFitnessAvg(fitnessTest);
        tvScoreAvg.setText(avgScore + "分");
        tvScoreJudge.setText(SubjectComm.getJudgeByFitness(fitnessTest) ? "合格" : "不合格");
        // For this contest type the theory and skill sections are hidden and their text views are
        // left unset; otherwise each view is filled with its score, and SubjectComm supplies the
        // verdicts and the skill average.
        if (fitnessTest.getContest_type() == AppContants.DT_WITHOUT_S_T) {
            llSkill.setVisibility(View.GONE);
            llTheory.setVisibility(View.GONE);
        } else {
            tvTheory.setText(fitnessTest.getTheory() + "分");
            tvTheoryJudge.setText(SubjectComm.getJudgeByTheory(fitnessTest) ? "合格" : "不合格");
            tvSkill.setText(SubjectComm.getSkillAvg(fitnessTest) + "分");
            tvBoxingPoint.setText(fitnessTest.getSkill_boxing() + "分");
            tvActionPoint.setText(fitnessTest.getSkill_action() + "分");
            tvEquipmentPoint.setText(fitnessTest.getSkill_equipment() + "分");
            tvSkillJudge.setText(SubjectComm.getJudgeBySkill(fitnessTest) ? "合格" : "不合格");
        }

        tvJudge.setText(SubjectComm.getJudge(fitnessTest));
        // Runs last, so the signature and button visibility match the participant whose data was
        // just shown.
        getSign();

    }

    /**
     * Looks up the participant's signature through FileService by participator id. With an image,
     * it decodes the file at the Uri's path into ivSign and shows both buttons. Without one, it
     * hides the image and the back button and leaves only the sign button. Returns whether an
     * image was found.
     */
    private boolean getSign() {
        String participatorId = fitnessTest.getParticipator_id();
        Uri img = fileService.getImageUri(this, participatorId);
        if (img != null) {
            ivSign.setVisibility(View.VISIBLE);
            ivSign.setImageBitmap(BitmapFactory.decodeFile(img.getPath()));
            btnSign.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.VISIBLE);
            return true;
        }
        ivSign.setVisibility(View.GONE);
        btnSign.setVisibility(View.VISIBLE);
        btnBack.setVisibility(View.GONE);
        return false;

    }

    /**
     * One listener serves both buttons and tells them apart by view id; any other id falls through
     * the switch with no action.
     */
    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_sign:
                    showPopupWindow(v);
                    break;
                case R.id.btn_back:
                    finish();
                    break;
            }
        }
    }

    /**
     * Builds a fresh signing dialog each time the sign button is pressed, with a black pen on a
     * white background.
     */
    public void showPopupWindow(View view) {

        //设置contentView
        final Dialog bgSetDialog = new Dialog(this, R.style.BottomDialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_hannd_write, null);

        Button btn_ok = contentView.findViewById(R.id.bt_ok);
        Button btn_cancel = contentView.findViewById(R.id.bt_cancel);
        final LinePathView lineView = contentView.findViewById(R.id.line_view);
        lineView.setPenColor(Color.BLACK);
        lineView.setBackColor(Color.WHITE);

        final FitnessTestDao fDao = new FitnessTestDao(this);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bm = lineView.getBitMap();
                String vestNum = fitnessTest.getVest_num();
                String participatorId = fitnessTest.getParticipator_id();
                // The image is saved before the database row is updated, so an IOException from
                // saveImage leaves the row untouched. On success the view is refreshed and the
                // dialog is closed. On failure a toast appears and the dialog stays open with the
                // drawing intact. The stored name is the participator id plus ".png", the same id
                // that getSign looks up.
                try {
                    fileService.saveImage(FitnessDetail.this, bm, participatorId);
                    fDao.updateScore(participatorId + ".png", 0, "sign", contestSerial, vestNum);
                    Log.i("FitnessDetail", "保存成功");
                    getSign();
                    bgSetDialog.dismiss();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(FitnessDetail.this, "保存失败", Toast.LENGTH_SHORT).show();
                }

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the strokes only; the dialog stays open so the signature can be drawn
                // again.
                lineView.clear();
            }
        });
        bgSetDialog.setContentView(contentView);
        Window dialogWindow = bgSetDialog.getWindow();
        // With bottom gravity, the y value set below is an offset up from the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The size is applied after show(); for example, on a 1080 by 1920 display the dialog
        // becomes 1026 by 768 pixels and sits 20 pixels above the bottom.
        bgSetDialog.show();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.95);    // 宽度设置为屏幕宽度的0.95
        p.height = (int) (d.getHeight() * 0.4);    //高度设置为屏幕的 0.4
        p.y = 20;
        dialogWindow.setAttributes(p);
    }

    /**
     * Only calls the superclass, so returning to this screen does not reload the report or the
     * signature.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

    }
}

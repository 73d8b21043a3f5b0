/*
 * Runs a contest screen for recording one subject's result for every participant. It loads the
 * contest's fitness records and builds a list of vest-number rows, each marked finished and
 * passed. It also sets up the input fields, hint and timer from a per-subject config. Selecting a
 * participant, by tapping a row or stepping to the previous or next one, loads that person's
 * stored result and builds the criterion key. Confirming converts the input, scores it through
 * CriterionService, saves it through FitnessTestService, updates the row and the finished/total
 * counter, then reloads the records. The handlers share the selected vestNum, subject_id_gender,
 * point, score, gender and age fields, so a participant must be selected before confirming.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.adapter.NumSetAdapter;
import com.zaldara.TrainManageApplication.config.SubjectInputConfig;
import com.zaldara.TrainManageApplication.model.dto.AgeGroupSubjectDto;
import com.zaldara.TrainManageApplication.model.dto.ContestDto;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;
import com.zaldara.TrainManageApplication.model.dto.ParticipatorDto;
import com.zaldara.TrainManageApplication.model.dto.setNumDto;
import com.zaldara.TrainManageApplication.service.impl.ContestService;
import com.zaldara.TrainManageApplication.service.impl.CriterionService;
import com.zaldara.TrainManageApplication.service.impl.FitnessTestService;
import com.zaldara.TrainManageApplication.service.impl.ParticipatorService;
import com.zaldara.TrainManageApplication.utils.InputTextWatcher;
import com.zaldara.TrainManageApplication.utils.TextUtils;
import com.zaldara.TrainManageApplication.utils.dateUtils;
import com.zaldara.TrainManageApplication.view.BaseActivity;
import com.zaldara.TrainManageApplication.view.Chronometer01;
import com.my.httpapi.api.annotation.ViewL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ButterKnife.bind in initData fills every bound view below, so none of them may be used before
 * that call.
 */
@ViewL(R.layout.subject_speed)
public class SubjectSpeed extends BaseActivity {

    /**
     * These row containers are shown or hidden as a group by setObjectVisible, depending on the
     * subject.
     */
    @BindView(R.id.rl_pid)
    RelativeLayout rlPid;
    @BindView(R.id.rl_pname)
    RelativeLayout rlPname;
    @BindView(R.id.rl_point)
    RelativeLayout rlPoint;
    @BindView(R.id.rl_score)
    RelativeLayout rlScore;
    @BindView(R.id.rl_bmi)
    RelativeLayout rlBmi;
    @BindView(R.id.rl_height)
    RelativeLayout rlHeight;
    @BindView(R.id.rl_weight)
    RelativeLayout rlWeight;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * applyConfig shows this timer block only when the subject's config reports the timer visible,
     * and it sets the timer's starting time.
     */
    @BindView(R.id.cl_timer)
    ConstraintLayout clTimer;
    @BindView(R.id.timer)
    Chronometer01 timer;

    @BindView(R.id.iv_timer_reset)
    ImageView ivTimerReset;
    @BindView(R.id.iv_timet_pause)
    ImageView ivTimerPause;
    @BindView(R.id.iv_timer_start)
    ImageView ivTimerStart;

    /**
     * Typing here is limited by the subject's pattern through the watcher in applyConfig. For BMI
     * the computed index is written here instead of typed.
     */
    @BindView(R.id.et_point)
    EditText etPoint;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_weight)
    EditText etWeight;

    @BindView(R.id.tv_point_title)
    TextView tvPointTitle;
    @BindView(R.id.iv_sub_title)
    ImageView ivSubTitle;

    @BindView(R.id.tv_score_title)
    TextView tvScoreTitle;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_bmi)
    TextView tvBmi;

    @BindView(R.id.tv_p_name)
    TextView tvPName;
    @BindView(R.id.tv_pid)
    TextView tvPid;

    @BindView(R.id.tv_prev_step)
    TextView tvPrevStep;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    /**
     * Shows finished/total, and tapping it closes the screen.
     */
    @BindView(R.id.tv_order_index)
    TextView tvOrderIndex;

    /**
     * Holds one row per fitness record, bound to numList through the adapter.
     */
    @BindView(R.id.rv_set_num)
    RecyclerView rvSetNum;


    private ParticipatorService participatorService;
    private ContestService contestService;

    /**
     * Turns a result into points, using the key held in subject_id_gender.
     */
    private CriterionService criterion;
    private FitnessTestService fitnessTestService;


    private NumSetAdapter numSetAdapter;//布局adapter
    /**
     * Rows for the adapter, added in the same order as fitnessTestList.
     */
    private List<setNumDto> numList;
    /**
     * The row that initView is building in its current loop pass. getSubjectState and applyConfig
     * write to it, so their effect lands on that row only.
     */
    private setNumDto setNum;


    private List<FitnessTestDto> fitnessTestList;//全部成绩列表
    private FitnessTestDto fitnessTest;
    private ParticipatorDto participator;//运动员类
    private ContestDto contest;

    private Bundle bundle;
    /**
     * Identifies the contest for every load and save.
     */
    private String contestSerial;
    private AgeGroupSubjectDto subject;

    //参数
    private String sub_state;
    private String subHint;

    /**
     * Points for the selected participant. They are set when a stored result is loaded and again
     * when scoring, and the pass check reads them afterward.
     */
    private int score;
    /**
     * First three characters of the age-group subject id. Its leading digits decide the input
     * format and which record columns are read.
     */
    private String subject_id;
    /**
     * Criterion lookup key, built in setObjectContent from the subject id, the gender code and an
     * age suffix.
     */
    private String subject_id_gender;



    /**
     * Age in years of the participant last loaded. It decides the over-35 exclusions and the BMI
     * key suffix.
     */
    private int age;


    private int finished;//完成学员数
    /**
     * Participants counted toward completion. Anyone excluded in countFinished is left out of both
     * this number and finished.
     */
    private int total;

    private String point;//原始成绩
    private String pointStr;

    /**
     * Timer start value taken from the subject config, and the value the reset icon returns to.
     */
    private int time;

    private String regEx;

    String age_group_subject_id;
    private String subject_name;
    /**
     * Holds "1" for male or "2" for female after mapping. Any other stored value passes through
     * unchanged.
     */
    private String gender;
    private String weight,height;
    private String ageGroup;
    private String minute,second;

    private String subTv;
    private String scoreText;

    /**
     * Vest number of the selected participant. Saving and the finish update use it to find the
     * record and the row.
     */
    private String vestNum;
    private String pid;



    @Override
    protected String showTitle() {
        return null;
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding comes first because every later step touches bound views. Each later step needs
        // the one before it: the subject before its id, the records and services before the rows,
        // and the adapter before listeners are attached.
        ButterKnife.bind(this);


        extractIntentData();
        setupViews();

        loadInitialData();

        initView();
        setListener();
    }

    /*
     * 提取 intent 数据
     * */
    private void extractIntentData() {
        // The subject and the contest serial read here are needed by every later step.
        bundle = getIntent().getExtras();
        subject =  bundle.getParcelable("subject");
        contestSerial = bundle.getString("contestSerial");
    }

    /*
     * 设置视图数据
     * */
    private void setupViews() {
        subject_name = subject.getName();
        age_group_subject_id = subject.getAgeGroupSubjectId();
        // Only the first three characters are kept, so an id starting with 203 yields "203".
        // substring throws if the id is shorter than three characters.
        subject_id = age_group_subject_id.substring(0, 3);
    }

    /*
     * 加载初始化数据
     * */
    private void loadInitialData() {


        // A failure here is only logged. Later steps then run with whatever was assigned before
        // the failure, for example the empty record list.
        try {
            fitnessTest = new FitnessTestDto();
            fitnessTestList = new ArrayList<>();
            fitnessTestService = new FitnessTestService(this);
            // Replaces the empty list just created with this contest's stored records.
            fitnessTestList = fitnessTestService.getAllFitnessTest(contestSerial);

            participatorService = new ParticipatorService(this);
            contestService = new ContestService(this);
            contest = contestService.getContestBySerial(contestSerial);

            criterion = new CriterionService(this);
        } catch (Exception e) {
            Log.e("SubjectSpeed", "Error loading data", e);
        }
    }

    private void initView() {
        numList = new ArrayList<>();

        //选手添加
        finished = 0;//完成学员数
        // Both counters start at zero and grow through countFinished in the loop below.
        total = 0;
        // Inputs stay hidden until a row is tapped, and ChildClick shows them again.
        setObjectVisible(subject_name, View.GONE);//未选择选手前隐藏输入栏
        tvPrevStep.setText("上一名");
        tvNextStep.setText("下一名");

        // Builds one row per record, counts it, then rebuilds and applies the subject config using
        // that record's gender and age.
        for (int i = 0; i < fitnessTestList.size(); i++) {
            setNum = new setNumDto();

            // Turns the stored gender text into the code that the config helpers and criterion
            // keys expect.
            gender = fitnessTestList.get(i).getGender();
            if ("男".equals(gender)) {
                gender = "1";
            } else if ("女".equals(gender)) {
                gender = "2";
            }
            setNum.setVestNum(fitnessTestList.get(i).getVest_num());
            setNum.setVestcolor(fitnessTestList.get(i).getVest_color());
            setNum.setGender(gender);
            setNum.setSelect(false);
            setNum.setClickable(true);

            //调用判断函数
            switch (subject_id) {
                case "011":
                    if (fitnessTestList.get(i).getTheory() > 0) {
                        setNum.setFinish(true);
                        if (fitnessTestList.get(i).getTheory() >= 60) {
                            setNum.setPass(true);
                        } else {
                            setNum.setPass(false);
                        }
                    } else {
                        setNum.setFinish(false);
                    }
                    break;
                case "021":
                    if (fitnessTestList.get(i).getSkill_boxing() > 0) {
                        setNum.setFinish(true);
                        if (fitnessTestList.get(i).getSkill_boxing() >= 60) {
                            setNum.setPass(true);
                        } else {
                            setNum.setPass(false);
                        }
                    } else {
                        setNum.setFinish(false);
                    }
                    break;
                case "022":
                    if (fitnessTestList.get(i).getSkill_equipment() > 0) {
                        setNum.setFinish(true);
                        if (fitnessTestList.get(i).getSkill_equipment() >= 60) {
                            setNum.setPass(true);
                        } else {
                            setNum.setPass(false);
                        }
                    } else {
                        setNum.setFinish(false);
                    }
                    break;
                case "023":
                    if (fitnessTestList.get(i).getSkill_action() > 0) {
                        setNum.setFinish(true);
                        if (fitnessTestList.get(i).getSkill_action() >= 60) {
                            setNum.setPass(true);
                        } else {
                            setNum.setPass(false);
                        }
                    } else {
                        setNum.setFinish(false);
                    }
                    break;
                case "101":
                    if (fitnessTestList.get(i).getBmi_point() != null) {
                        setNum.setFinish(true);
                        setNum.setPass(true);
                    } else {
                        setNum.setFinish(false);
                        setNum.setPass(true);
                    }
                    break;
                case "104":
                    getSubjectState(fitnessTestList.get(i).getBalance_point(), fitnessTestList.get(i).getBalance_score(),50);
                    break;
                case "203":
                    getSubjectState(fitnessTestList.get(i).getThree_thousand_point(), fitnessTestList.get(i).getThree_thousand_score(), 50);
                    break;
                case "211":
                    getSubjectState(fitnessTestList.get(i).getSubject3_point(), fitnessTestList.get(i).getSubject3_score(), 50);
                    break;
                case "302":
                    getSubjectState(fitnessTestList.get(i).getRaiseLeg_point(),fitnessTestList.get(i).getRaiseLeg_score(),50);
                    break;
                case "305":
                    getSubjectState(fitnessTestList.get(i).getSubject1_point(), fitnessTestList.get(i).getSubject1_score(), 50);
                    break;
                case "314":
                    getSubjectState(fitnessTestList.get(i).getSubject2_point(), fitnessTestList.get(i).getSubject2_score(), 50);
                    break;
                case "405":
                    getSubjectState(fitnessTestList.get(i).getSubject1_point(), fitnessTestList.get(i).getSubject1_score(), 50);
                    break;
                case "407":
                    getSubjectState(fitnessTestList.get(i).getSubject1_point(), fitnessTestList.get(i).getSubject1_score(), 50);
                    break;
                case "408":
                    getSubjectState(fitnessTestList.get(i).getSubject3_point(), fitnessTestList.get(i).getSubject3_score(), 50);
                    break;
                default:
                    break;
            }

            numList.add(setNum);
            // Age comes from the participant's stored birthday, so countFinished and the config
            // helpers see this record's person.
            pid  = fitnessTestList.get(i).getParticipator_id();
            String birth = participatorService.getParticipatorByPId(pid).getBrithDay();
            age = dateUtils.getAgeByBirth(dateUtils.string2Date(birth));
            countFinished(setNum);

            // Rebuilt on each pass because the boolean helper arguments are evaluated at this
            // moment, against the current gender and age.
            initializeSujectInputConfigs();

            // Icon, title, hint and timer come out the same on every pass because the entry is
            // chosen by subject name. Only the clickable flag given to this row depends on the
            // record.
            setInpuface();


        }
        // For example, 12 counted records of which 8 are finished show "8/12".
        tvOrderIndex.setText(finished + "/" + total);
        rvSetNum.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares numList, so later flag changes appear after notifyDataSetChanged.
        numSetAdapter = new NumSetAdapter(this, numList);
        rvSetNum.setAdapter(numSetAdapter);
    }

    /**
     * Must run after initView, which creates the adapter that the row listener is attached to.
     */
    private void setListener() {
        ChildClick childClick = new ChildClick();//二级监听
        OnClick onClick = new OnClick();
        numSetAdapter.setAdapterListener(childClick);//将二级监听对象绑定到适配器
        btnConfirm.setOnClickListener(onClick);
        tvPrevStep.setOnClickListener(onClick);
        tvNextStep.setOnClickListener(onClick);
        tvOrderIndex.setOnClickListener(onClick);

        ivTimerPause.setOnClickListener(onClick);
        ivTimerReset.setOnClickListener(onClick);
        ivTimerStart.setOnClickListener(onClick);
    }




    /**
     * Saves the result and redraws the rows. It then writes the contest's subject state if every
     * counted participant is done. Finally it reloads the records so the next selection reads the
     * saved values.
     */
    private void handleConfirmClick() {
        updateScoreBasedOnSubjectType();
        numSetAdapter.notifyDataSetChanged();//刷新列表
        refreshFitnessState();

        refreshFitnessList();
    }

    /**
     * Needs a participant selected first, because the save uses vestNum and subject_id_gender,
     * which setObjectContent sets.
     */
    private void updateScoreBasedOnSubjectType() {
        point = etPoint.getText().toString();//获取成绩
        int state;
        String min, sec;

        // A time with fewer than three digits has no minutes, and a theory or skill score ("0"
        // ids) left empty has no number, so neither is stored.
        if ("20".equals(subject_id.substring(0, 2)) && point.length() < 3
                || subject_id.startsWith("0") && point.isEmpty()) {
            Toast.makeText(this, "请完善有关信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // Subjects whose id starts with "20" are entered as minutes then two digits of seconds and
        // stored as total seconds: "1430" becomes 14*60+30 = 870, and "930" becomes 9*60+30 = 570.
        if ("20".equals(subject_id.substring(0, 2))) {
            min = point.substring(0, point.length() - 2);
            sec = point.substring(point.length() - 2);

            point = String.valueOf(Integer.parseInt(min) * 60 + Integer.parseInt(sec));
        }
        switch (subject_name) {
            case "BMI":
                state = handleBMIScoring();
                break;
            default:
                state = handleOtherScoring();
                break;
        }
        // A save count of zero or less means failure and only raises a toast; the row is not
        // marked.
        checkUpdateState(state);
        if (state > 0) {
            updateNumAdapterFishishState(50);
        }
    }

    /**
     * Computes the index from the two inputs and shows it in the point field. It then scores the
     * index under the BMI key and saves height, weight, index and score for the selected vest.
     */
    private int handleBMIScoring() {
        weight = etWeight.getText().toString();
        height = etHeight.getText().toString();
        double weightNum = SubjectComm.string2Double(weight);
        double heightNum = SubjectComm.string2Double(height);
        String bmi = SubjectComm.formatBMI(weight, height);
        etPoint.setText(bmi);//更新BMI指数
        //根据体重指数更新分数
        score = criterion.getBmiScore(subject_id_gender, Double.parseDouble(bmi));
        tvScore.setText(score + "");
        return fitnessTestService.updateBMIScore(heightNum, weightNum, Double.parseDouble(bmi), score, contestSerial, vestNum);
    }

    /**
     * This marks the current vest as finished, recomputes its pass flag, then recounts finished
     * across the whole list, leaving out the participants that countFinished skips.
     */
    private void updateNumAdapterFishishState(int passScore) {
        // Recounts from zero, while total keeps the value set by initView.
        finished = 0;
        for(int i = 0; i < numList.size(); i++){
            if(numList.get(i).getVestNum().equals(vestNum)){
                numList.get(i).setFinish(true);
                boolean isPass;
                // The written and skill subjects pass at 60. BMI always passes. Others pass at
                // passScore, which callers give as 50.
                if(subject_name.equals("Theory") || subject_name.equals("Skill_boxing")
                        || subject_name.equals("Skill_action") || subject_name.equals("Skill_equipment")){
                    isPass = score >= 60;
                }
                else {
                    isPass = subject_name.equals("BMI") || score >= passScore;
                }
                if(isPass){
                    numList.get(i).setPass(true);
                }
                else {
                    numList.get(i).setPass(false);
                }

            }
            // numList is built in the order of fitnessTestList, so row i is participant i, whose
            // age is worked out as initView works it out for countFinished.
            if(numList.get(i).isFinish() && !((subject_name.equals("FoldBack") || subject_name.equals("StandingJump"))
                    && dateUtils.getAgeByBirth(dateUtils.string2Date(participatorService
                    .getParticipatorByPId(fitnessTestList.get(i).getParticipator_id()).getBrithDay())) > 35)){
                finished++;
            }
        }
        tvOrderIndex.setText(finished + "/" + total);
    }

    /**
     * Scored subjects go through the criterion service. Written and skill subjects store the typed
     * number as the result with zero points, and that number then serves as the score for the pass
     * check.
     */
    private int handleOtherScoring() {
        if(!subject_name.equals("Theory") && !subject_name.equals("Skill_boxing")
                && !subject_name.equals("Skill_action") && !subject_name.equals("Skill_equipment")){
            score = criterion.getSubjectScore(subject_id_gender, point);
            // Subjects 203, 408 and 211 get 10 extra points on any nonzero score, capped at 100:
            // 95 becomes 100, 70 becomes 80, and 0 stays 0.
            if("203".equals(subject_id) || "408".equals(subject_id) || "211".equals(subject_id)){
                if(score > 0){
                    score += 10;
                    if(score > 100){
                        score = 100;
                    }
                }
            }
            tvScore.setText(score + "");
            return fitnessTestService.updateScore(point, score, subject_id_gender, contestSerial, vestNum);
        }
        else {
            int updateState = fitnessTestService.updateScore(point, 0, subject_id_gender, contestSerial, vestNum);
            // Parsed after the save, so score holds the typed number when
            // updateNumAdapterFishishState checks it against 60.
            score = Integer.parseInt(point);
            return updateState;
        }
    }

    private void checkUpdateState(int state) {
        if (state <= 0) {
            Log.e("SubjectSpeed", "保存失败");
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts or resumes the chronometer and swaps the start icon for the pause icon. Pause does
     * the reverse, so only one of the two icons shows at a time.
     */
    private void handleTimerStart() {
        timer.reStart();
        ivTimerPause.setVisibility(View.VISIBLE);
        ivTimerStart.setVisibility(View.GONE);
    }

    /**
     * Returns the timer to the config's time without changing which icon is shown.
     */
    private void handleTimerReset() {
        timer.initTime(time);
    }

    private void handleTimerPause() {
        timer.onPause();
        ivTimerStart.setVisibility(View.VISIBLE);
        ivTimerPause.setVisibility(View.GONE);
    }

    /**
     * Moves the selection one row up. The loop runs forward, so the newly selected row has already
     * been passed and the selection moves only once. On the first row, or with nothing selected,
     * the selection stays and the current vestNum is reloaded.
     */
    private void handlePrevStep() {
        for(int i = 0; i < numList.size(); i++){
            if(numList.get(i).isSelect()){
                if(i != 0){
                    numList.get(i).setSelect(false);
                    numList.get(i - 1).setSelect(true);
                    vestNum = numList.get(i - 1).getVestNum();
                }
            }
        }
        numSetAdapter.notifyDataSetChanged();
        setObjectContent(vestNum);
    }

    /**
     * Mirrors handlePrevStep. Running the loop backward keeps the newly selected next row from
     * moving again, and the last row stays selected.
     */
    private void handleNextStep() {
        for(int i = numList.size() - 1; i >= 0; i--){
            if(numList.get(i).isSelect()){
                if(i != numList.size() - 1){
                    numList.get(i).setSelect(false);
                    numList.get(i + 1).setSelect(true);
                    vestNum = numList.get(i + 1).getVestNum();
                }
            }
        }
        numSetAdapter.notifyDataSetChanged();
        setObjectContent(vestNum);
    }


    /**
     * Receives row taps from the adapter. The tapped vest becomes the current participant, and the
     * inputs are shown and filled from its record.
     */
    public class ChildClick implements NumSetAdapter.onChildListener {
        @Override
        public void onChildClick(RecyclerView parent, View view, int position, setNumDto setNum) {
            vestNum = setNum.getVestNum();

            setObjectVisible(subject_name, View.VISIBLE);
            setObjectContent(vestNum);
            numSetAdapter.notifyDataSetChanged();//刷新列表
            // Also writes the contest's subject state if every counted participant is already
            // finished.
            refreshFitnessState();

        }

        @Override
        public void onChildLongClick(setNumDto setNum) {

        }
    }

    /**
     * The subject's state string is written to the contest only when finished equals total. With
     * no counted participants both are 0, so the state is written. The outcome is only printed.
     */
    public void refreshFitnessState() {
        if (finished == total) {//改状态
            sub_state = TextUtils.getSubjectStateString(subject_name);
            int updateState = contestService.updateSubState(sub_state, contestSerial);
            if (updateState > 0) {
                System.out.println("更新" + subject + "状态成功");
            } else {
                System.out.println("更新" + subject + "状态失败");
            }

        }
    }

    /**
     * Dispatches clicks by view id for the confirm button, the timer icons and the step controls.
     */
    public class OnClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_confirm:
                    handleConfirmClick();
                    break;
                case R.id.iv_timer_reset:
                    handleTimerReset();
                    break;
                case R.id.iv_timer_start:
                    handleTimerStart();
                    break;
                case R.id.iv_timet_pause:
                    handleTimerPause();
                    break;
                case R.id.tv_prev_step:
                    handlePrevStep();
                    break;
                case R.id.tv_next_step:
                    handleNextStep();
                    break;
                case R.id.tv_order_index:
                    // Tapping the counter closes the screen.
                    finish();
                    break;
                default:
                    break;
            }
        }
    }




    /**
     * Adds the row to total, and to finished when the row is done, using the age set just before
     * the call. FoldBack and StandingJump participants over 35 are left out of both counts, so a
     * 40-year-old in FoldBack changes neither number.
     */
    public void countFinished(setNumDto setNum) {
        if((subject_name.equals("FoldBack") || subject_name.equals("StandingJump")) && age > 35){//过滤35岁以上，不计入统计
            return;
        }

        if (setNum.isFinish()) {
            finished += 1;
        }
        total += 1;
    }



    /**
     * Input settings keyed by subject name, rebuilt for each record in initView.
     */
    private Map<String, SubjectInputConfig> subjectInputConfigs;

    /**
     * Each entry holds the icon, title and hint shown for the subject, a number, the allowed input
     * pattern and two flags. The final flag is computed from the current gender and age. For run
     * times, "[0-9]{0,4}" allows up to four digits, such as 1430.
     */
    private void initializeSujectInputConfigs(){
        subjectInputConfigs = new HashMap<>();
        subjectInputConfigs.put("BMI", new SubjectInputConfig(
                R.drawable.ic_contest_bmi,
                "BMI指数",
                "",
                0,
                "([0-9]{0,2})(\\.(\\d){0,1})?$",
                false,
                forAll()
        ));
        // This entry's final flag is true only for male participants. OneThousandFive is true only
        // for female ones.
        subjectInputConfigs.put("ThreeThousand", new SubjectInputConfig(
                R.drawable.ic_contest_three_thousand,
                "时间：",
                "14分30，请输入1430",
                0,
                "[0-9]{0,4}",
                false,
                forMale()
        ));
        subjectInputConfigs.put("OneThousandFive", new SubjectInputConfig(
                R.drawable.ic_contest_one_thousand_five,
                "时间：",
                "9分30，请输入0930",
                0,
                "[0-9]{0,4}",
                false,
                forFemale()
        ));
        // FoldBack and StandingJump also need an age under 36, matching the over-35 exclusion in
        // countFinished.
        subjectInputConfigs.put("FoldBack", new SubjectInputConfig(
                R.drawable.ic_contest_fold_back,
                "时间：",
                "保留小数点后一位，11.30秒，请输入11.3",
                0,
                "([0-9]{0,2})(\\.(\\d){0,1})?$",
                false,
                forEligibleMaleUnder36()
        ));
        // Balance, RaiseLeg and Jerk carry the nonzero numbers 30, 60 and 30 and a true sixth
        // argument, where the other entries carry 0 and false.
        subjectInputConfigs.put("Balance", new SubjectInputConfig(
                R.drawable.ic_contest_balance,
                "个数：",
                "请输入完成个数",
                30,
                "[0-9]{0,2}",
                true,
                forAll()
        ));
        subjectInputConfigs.put("RaiseLeg", new SubjectInputConfig(
                R.drawable.ic_contest_raise_leg,
                "个数：",
                "请输入完成个数",
                60,
                "[0-9]{0,2}",
                true,
                forAll()
        ));
        subjectInputConfigs.put("Jerk",new SubjectInputConfig(
                R.drawable.ic_contest_jerk,
                "个数：",
                "请输入完成个数",
                30,
                "[0-9]{0,2}",
                true,
                forAll()
        ));

        subjectInputConfigs.put("KneelPushUp",new SubjectInputConfig(
                R.drawable.ic_contest_kneel_push_ups,
                "个数：",
                "请输入完成个数",
                0,
                "[0-9]{0,2}",
                false,
                forFemale()
        ));
        subjectInputConfigs.put("PullUp", new SubjectInputConfig(
                R.drawable.ic_contest_pullup,
                "个数：",
                "请输入完成个数",
                0,
                "[0-9]{0,2}",
                false,
                forMale()
        ));
        subjectInputConfigs.put("BenchPress", new SubjectInputConfig(
                R.drawable.ic_contest_bench_press_50kg,
                "个数",
                "请输入完成个数",
                0,
                "[0-9]{0,2}",
                false,
                forMale()
        ));
        // Accepts 0 to 2 whole metres with up to two decimals, such as 2.45.
        subjectInputConfigs.put("StandingJump", new SubjectInputConfig(
                R.drawable.ic_contest_standing_jump,
                "距离：",
                "单位米",
                0,
                "^[0-2](\\.[0-9]{0,2})?$",
                false,
                forEligibleFemaleUnder36()
        ));

        //笔试理论类
        subjectInputConfigs.put("Theory", new SubjectInputConfig(
                R.drawable.ic_contest_theory,
                "成绩：",
                "理论成绩",
                0,
                "[0-9]{0,3}",
                false,
                forAll()
        ));

        // Written and skill entries accept up to three digits, so a score of 100 fits.
        subjectInputConfigs.put("Skill_action", new SubjectInputConfig(
                R.drawable.ic_skill_action,
                "成绩：",
                "得分",
                0,
                "[0-9]{0,3}",
                false,
                forAll()
        ));
        subjectInputConfigs.put("Skill_equipment", new SubjectInputConfig(
                R.drawable.ic_skill_equipment,
                "成绩：",
                "得分",
                0,
                "[0-9]{0,3}",
                false,
                forAll()
        ));
        subjectInputConfigs.put("Skill_boxing", new SubjectInputConfig(
                R.drawable.ic_skill_boxing,
                "成绩：",
                "得分",
                0,
                "[0-9]{0,3}",
                false,
                forAll()
        ));

    }


    /**
     * Both gender tests call equals on the current gender code, so gender must be set before the
     * config map is built.
     */
    private boolean forMale() {
        return gender.equals("1");
    }
    private boolean forFemale() {
        return gender.equals("2");
    }
    private boolean forEligibleMaleUnder36() {
        return age < 36 && forMale();
    }
    private boolean forEligibleFemaleUnder36() {
        return age < 36 && forFemale();
    }
    private boolean forAll() {
        return true;
    }

    /**
     * A subject with no entry leaves the layout's icon, title, hint and timer as they are.
     */
    private void setInpuface(){
        SubjectInputConfig config = subjectInputConfigs.get(subject_name);
        if(config != null){
            applyConfig(config);
        }
    }

    /**
     * Sets the icon, title, hint and timer for the subject, then attaches input watchers. Weight
     * allows up to two digits with one decimal, height one digit with up to two decimals such as
     * 1.75, and the point field uses the config's pattern. The clickable flag goes to setNum, the
     * row initView is building.
     */
    private void applyConfig(SubjectInputConfig config) {
        ivSubTitle.setImageResource(config.getSubLogo());
        tvPointTitle.setText(config.getSubTv());
        etPoint.setHint(config.getSubHint());
        time = config.getTime();
        timer.initTime(time);
        clTimer.setVisibility(config.isTimerVisible() ? View.VISIBLE : View.GONE);

        etWeight.addTextChangedListener(new InputTextWatcher(etWeight, "([0-9]{0,2})(\\.(\\d){0,1})?$"));
        etHeight.addTextChangedListener(new InputTextWatcher(etHeight, "([0-9]{0,1})(\\.(\\d){0,2})?$"));

        etPoint.addTextChangedListener(new InputTextWatcher(etPoint, config.getRegEx() ));
        setNum.setClickable(config.isNumClickable());
    }



    /**
     * Finds the record with the given vest number and loads the participant's name, id, gender
     * code and age. It clears the inputs, fills them with any stored result for the subject, and
     * builds subject_id_gender for scoring. Nothing changes if no record matches.
     */
    public void setObjectContent(String vestNum){


        for (FitnessTestDto f: fitnessTestList) {
            if (f.getVest_num().equals(vestNum)) {
                pid  = f.getParticipator_id();
                participator = participatorService.getParticipatorByPId(pid);
                gender = participator.getGender();//判断男女
                if ("男".equals(gender)) {
                    gender = "1";
                } else if ("女".equals(gender)) {
                    gender = "2";
                }
                age = dateUtils.getAgeByBirth(dateUtils.string2Date(participator.getBrithDay()));

                tvPName.setText(participator.getParticipator_name());//姓名
                tvPid.setText(pid);//编号

                ageGroup = SubjectComm.getAgeGroup(age);

                // Cleared first, so a participant with no stored result shows empty fields rather
                // than the previous participant's values.
                pointStr = "";
                scoreText = "";
                height = "";
                weight = "";
                //不同项目下置空
                switch (subject_name){
                    case "Theory":
                        score = f.getTheory();

                        // A score of zero counts as not entered, so the point field is left empty.
                        if (score > 0) {//理论非0
                            pointStr = score + "";
                        } else {
                            pointStr = null;
                        }
                        break;
                    case "Skill_action":
                        score = f.getSkill_action();

                        if(score > 0){
                            pointStr = score + "";
                        }
                        else {
                            pointStr = null;
                        }
                        break;
                    case "Skill_boxing":
                        score = f.getSkill_boxing();

                        if(score > 0){
                            pointStr = score + "";
                        }
                        else
                        {
                            pointStr = null;
                        }
                        break;
                    case "Skill_equipment":
                        score = f.getSkill_equipment();
                        if(score > 0){
                            pointStr = score + "";
                        }
                        else {
                            pointStr = null;
                        }
                        break;

                    case "BMI":
                        point = f.getBmi_point();
                        score = f.getBmi_score();

                        if (point != null && !"".equals(score + "")) {

                            height = f.getHeight();
                            weight = f.getWeight();

                            pointStr = point;
                            scoreText = score +"";
                        }

                        break;
                    case "BenchPress":
                        // Each scored subject starts its key as subject id plus gender code; the
                        // age suffix is appended after the switch.
                        subject_id_gender = subject_id + gender;
                        point2score(f.getSubject1_point(), f.getSubject1_score(), subject_id_gender);
                        break;
                    case "ThreeThousand":
                    case "OneThousandFive":
                        point = f.getThree_thousand_point();
                        score = f.getThree_thousand_score();
                        subject_id_gender = subject_id + gender;

                        // Stored seconds are shown back in entry form: 870 gives 14 and 30, so
                        // 1430; 545 gives 9 and 5, padded to 905.
                        if (point != null && !"".equals(score + "")) {
                            minute = String.valueOf(Integer.parseInt(point) / 60);
                            second = String.valueOf(Integer.parseInt(point) % 60);
                            switch (second.length()) {
                                case 0:
                                    second = "00";
                                    break;
                                case 1:
                                    second = "0" + second;
                                    break;
                                default:
                                    break;
                            }
                            pointStr = minute + second;
                            scoreText = score + "";

                        }
                        break;
                    case "Balance":

                        point = f.getBalance_point();
                        score = f.getBalance_score();

                        subject_id_gender = subject_id + gender;
                        // Balance ignores age, so its key always ends in 0.
                        ageGroup = "0";

                        if (point != null && !"".equals(score + "")) {
                            pointStr = point;
                            scoreText = score + "";

                        }

                        break;
                    case "RaiseLeg":
                        subject_id_gender = subject_id + gender;
                        point2score(f.getRaiseLeg_point(), f.getRaiseLeg_score(), subject_id_gender);
                        break;
                    case "FoldBack":
                        subject_id_gender = subject_id + gender;
                        point2score(f.getSubject3_point(), f.getSubject3_score(), subject_id_gender);
                        // Confirm is re-enabled when a FoldBack or StandingJump participant is
                        // loaded.
                        btnConfirm.setEnabled(true);
                        break;
                    case "StandingJump":
                        subject_id_gender = subject_id + gender;
                        point2score(f.getSubject3_point(), f.getSubject3_score(), subject_id_gender);
                        btnConfirm.setEnabled(true);
                        break;
                    case "Jerk":
                        subject_id_gender = subject_id + gender;
                        point2score(f.getSubject2_point(), f.getSubject2_score(), subject_id_gender);
                        break;
                    case "PullUp":
                        subject_id_gender = subject_id + gender;
                        point2score(f.getSubject1_point(), f.getSubject1_score(), subject_id_gender);
                        break;
                    case "KneelPushUp":
                        subject_id_gender = subject_id + gender;
                        point2score(f.getSubject1_point(), f.getSubject1_score(), subject_id_gender);
                        break;
                    default:
                        break;
                }
                // Key examples: subject 101 for a male aged 40 gives 10119, and aged 30 gives
                // 10110. Written and skill subjects use the subject name itself as the key. The
                // rest append ageGroup, so subject 104, female, ageGroup 0 gives 10420.
                if(subject_name.equals("BMI")) {
                    if(age > 35){
                        subject_id_gender = subject_id + gender + "9";
                    }
                    else {
                        subject_id_gender = subject_id + gender + "0";
                    }
                }
                else if(subject_name.equals("Theory") || subject_name.equals("Skill_boxing")
                        || subject_name.equals("Skill_action") || subject_name.equals("Skill_equipment")){
                    subject_id_gender = subject_name;
                }
                else {
                    subject_id_gender += ageGroup;
                }
                etHeight.setText(height);
                etWeight.setText(weight);
                etPoint.setText(pointStr);
                tvScore.setText(scoreText);
            }
        }

    }

    /**
     * BMI adds the height and weight rows and makes the point field non-focusable because the
     * index is computed. Written and skill subjects always hide the score row. Other subjects show
     * the point and score rows together with the participant rows.
     */
    public void setObjectVisible(String subjectName, int visibility) {
        switch (subjectName) {
            case "BMI":
                rlHeight.setVisibility(visibility);
                rlWeight.setVisibility(visibility);
                rlPoint.setVisibility(visibility);
                rlScore.setVisibility(visibility);
                btnConfirm.setVisibility(visibility);
                rlPid.setVisibility(visibility);
                etPoint.setFocusable(false);
                rlPname.setVisibility(visibility);
                break;
            case "Theory":
            case "Skill_boxing":
            case "Skill_action":
            case "Skill_equipment":
                btnConfirm.setVisibility(visibility);
                rlPid.setVisibility(visibility);
                rlPname.setVisibility(visibility);
                rlPoint.setVisibility(visibility);
                rlScore.setVisibility(View.GONE);
                break;
            default:
                rlPoint.setVisibility(visibility);
                rlScore.setVisibility(visibility);
                btnConfirm.setVisibility(visibility);
                rlPid.setVisibility(visibility);
                rlPname.setVisibility(visibility);
                break;
        }
    }

    /**
     * Copies a stored result into point and score and, when a point exists, into the text the
     * fields will show.
     */
    public void point2score(String point, int score, String subject_id_gender) {
        this.point = point;
        this.score = score;
        if (this.point != null && !"".equals(this.score + "")) {
            pointStr = this.point;
            scoreText = this.score + "";


        }
    }
    /*
     * 对通过状态进行判断
     * */
    private void getSubjectState(String pointStr, int score, int passScore){
        if(pointStr != null)
        {
            setNum.setFinish(true);
            if(score >= passScore)
            {
                setNum.setPass(true);
            }
            else {
                setNum.setPass(false);
            }
        }
        else
        {
            setNum.setFinish(false);
        }
    }





    /**
     * Reloads in place so the same list object stays in use, and later lookups by vest number read
     * the saved values.
     */
    public void refreshFitnessList() {//重新加载成绩列表
        fitnessTestList.clear();
        fitnessTestList.addAll(fitnessTestService.getAllFitnessTest(contestSerial));
    }



    @Override
    protected boolean statusBarIsBlack() {
        return true;
    }

    /**
     * The add and search hooks do nothing on this screen.
     */
    @Override
    protected void onAddClicked() {

    }

    @Override
    protected void onSearchClicked() {

    }


}

/*
 * Collects one result for one entry of a fitness test plan, checks its format while it is typed,
 * and turns it into a score. initData unpacks the caller's "bundle" extra (plan list, position and
 * the FitnessTestDto) and copies the chosen SubPlanDto's fields. initView then picks the prompt,
 * input type, hint and pattern from the entry's content, or from its child item for Sub2, Sub4 and
 * Sub7. On confirm, getSubPoint stores the raw value and the CriterionService score in both the
 * plan entry and the test record, and the updated list and record go back to the caller through
 * setResult. Fields carry state between these steps, so initData must run before any click.
 */
package com.zaldara.TrainManageApplication.ui.calculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.constants.AppContants;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;
import com.zaldara.TrainManageApplication.model.dto.SubPlanDto;
import com.zaldara.TrainManageApplication.service.impl.CriterionService;
import com.zaldara.TrainManageApplication.ui.contest.SubjectComm;
import com.zaldara.TrainManageApplication.utils.ClassUtils;
import com.zaldara.TrainManageApplication.utils.InputTextWatcher;
import com.zaldara.TrainManageApplication.view.BaseActivity;
import com.my.httpapi.api.annotation.ViewL;

import java.util.ArrayList;
import java.util.List;

/**
 * desc 录入成绩,并计算得分.
 */
@ViewL(R.layout.activity_sub_input)
public class SubInput extends BaseActivity {
    /**
     * Parallel name and value arrays from AppContants, filled only by getChildSub and chosen by
     * age.
     */
    private String[] subs;
    private String[] values;
    private String tittle;
    private String content;
    private String subChild;
    /**
     * Starts as the plan entry's score; getSubPoint overwrites it with a CriterionService score
     * or, for Gender, with the index plus one.
     */
    private double subScore;
    /**
     * Holds the trimmed input text after setSubPoint; for the two timed runs it is rewritten to
     * whole seconds before scoring.
     */
    private String subPoint;
    private String subjectType;
    private String order;
    private String gender;
    /**
     * Derived from age by SubjectComm.getAgeGroup and used to build subject IDs; stays null while
     * age is 0 and no Age entry has been confirmed here.
     */
    private String ageGroup;
    private String hint;
    private String sf;
    private String explain;
    private String subConten;
    private String subjectId;
    /**
     * Pattern handed to InputTextWatcher together with the input box.
     */
    private String regEx;
    /**
     * Android InputType flags for the input box; stays 0 when the content matches no case.
     */
    private int typeClassNumber;
    private Context mContext;
    private SubPlanDto subPlam;
    private List<SubPlanDto> subPlanList;
    /**
     * Bitmask of the entries confirmed here: 0x01 Age, 0x02 Gender, 0x04 Weight, 0x08 Height.
     */
    private int subFlag =0;
    /**
     * Read from fitnessTest; 0 means unknown, and a value over 35 selects the other BMI subject ID
     * in getBmi.
     */
    private int age;

    private String subName;

    /**
     * ButterKnife.bind in initData assigns these view fields, so they must not be private.
     */
    @BindView(R.id.et_sub_input)
    EditText etSubInput;
    @BindView(R.id.tv_sub_explain)
    TextView tvSubExplain;
    @BindView(R.id.btn_sub_confirm)
    Button btnSubConfirm;
    @BindView(R.id.tv_input_tittle)
    TextView tvSubTittle;
    private FitnessTestDto fitnessTest;
    /**
     * Kept so the same Bundle can be filled again and returned when the activity finishes.
     */
    private Bundle bundleObject;
    private CriterionService criterionService;


    @Override
    protected boolean statusBarIsBlack() {
        return true;
    }

    @Override
    protected String showTitle() {
        return subName;
    }

    @Override
    protected void onAddClicked() {

    }

    @Override
    protected void onSearchClicked() {

    }

    @Override
    protected void initData(Bundle bundle) {
        // Views must be bound before initView writes to them.
        ButterKnife.bind(this);
        // Everything arrives in one Bundle under the key "bundle"; without it subPlam and
        // fitnessTest stay null when they are read below.
        bundleObject = getIntent().getParcelableExtra("bundle");
        if (bundleObject != null) {
            subPlanList = bundleObject.getParcelableArrayList("subPlanList");
            int position = bundleObject.getInt("position");
            // subPlam is the element inside subPlanList, so its setters also change the list that
            // is returned on confirm.
            subPlam = subPlanList.get(position);
            fitnessTest = bundleObject.getParcelable("fitnessTest");
        }
        tittle = subPlam.getSubTittles();
        content = subPlam.getSubContents();
        subChild = subPlam.getSubChild();
        subScore = subPlam.getSubScore();
        subPoint = subPlam.getSubPoint();
        age = fitnessTest.getAge();
        // With age 0, ageGroup is left unset until an Age entry is confirmed.
        if (age != 0) {
            ageGroup = SubjectComm.getAgeGroup(age);
        }
        criterionService = new CriterionService(this);
        initView();
        setListener();
    }

    /**
     * desc 根据子项内容,设置输入框的提示、输入类型和校验规则.
     */
    private void initView() {
        // Each case sets the prompt, input flags, title, pattern and hint; Sub2, Sub4 and Sub7
        // take the title from a string resource looked up by the child name, and leave the rest to
        // iniChildInput.
        switch (content) {
            case "Age":
                explain = "请输入年龄(周岁)";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER;
                subName = getString(R.string.Age);
                // Allows 1 to 99 with no leading zero: "25" matches, "05" does not.
                regEx = "[1-9]\\d{0,1}";
                hint = "    岁";
                sf = "年龄须在10-60岁之间";
                break;
            case "Gender":
                // No prompt, title or hint is set here, so those views get null text.
                typeClassNumber = InputType.TYPE_CLASS_NUMBER;
                // The input indexes AppContants.GENDER, 0 for male and 1 for female.
                regEx = "[01]";
                break;
            case "Height":
                explain = "请输入身高(米)";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                subName = getString(R.string.Height);
                // One digit from 1 to 9, then an optional dot with up to two decimals, as in
                // "1.75".
                regEx = "^(([1-9]{1}))(\\.(\\d){0,2})?$";
                hint = "    米";
                break;

            case "Weight":
                explain = "请输入体重（公斤）";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                subName = getString(R.string.Weight);
                // Up to two whole digits and up to two decimals, as in "68.5".
                regEx = "^(([0-9]{0,2}))(\\.(\\d){0,2})?$";
                hint = "        公斤";
                sf = "身高格式为（1.75）米";
                break;
            case "ThreeThousand":
                // Minutes and seconds are typed as one number; getSubPoint turns it into seconds.
                explain = "请输入3000米成绩（14分30秒请输入1430）";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER;
                subName = getString(R.string.ThreeThousand);
                // Up to four digits, e.g. "1430" for 14 minutes 30 seconds.
                regEx = "[0-9]{0,4}";
                hint = "        分秒";
                break;
            case "OneThousandFive":
                explain = "请输入1500米成绩（8分30秒请输入830）";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER;
                subName = getString(R.string.OneThousandFive);
                regEx = "[0-9]{0,4}";
                hint = "        分秒";
                break;
            case "RaiseLeg":
                explain = "请输入仰卧收腹举腿个数（个）";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER;
                subName = getString(R.string.RaiseLeg);
                // Counts take up to two digits, so 0 to 99.
                regEx = "[0-9]{0,2}";
                hint = "    个";
                break;
            case "Balance":
                explain = "请输入平衡垫个数（个）";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER;
                subName = getString(R.string.Balance);
                regEx = "[0-9]{0,2}";
                hint = "    个";
                break;
            case "Sub2":
                subName = getResources().getString(ClassUtils.getStringId(subChild));
                iniChildInput(subChild);
                break;
            case "Sub4":
                subName = getResources().getString(ClassUtils.getStringId(subChild));
                iniChildInput(subChild);
                break;
            case "Sub7":
                subName = getResources().getString(ClassUtils.getStringId(subChild));
                iniChildInput(subChild);
                break;
            default:
                break;
        }
        // Runs for every content, so for Sub2, Sub4 and Sub7 it sets again what iniChildInput set,
        // and adds the hint and the watcher.
        tvSubTittle.setText(subName);
        tvSubExplain.setText(explain);
        etSubInput.setInputType(typeClassNumber);
        etSubInput.setHint(hint);
        etSubInput.addTextChangedListener(new InputTextWatcher(etSubInput,regEx));
    }

    /**
     * desc 获取子项的子项信息
     */

    private void iniChildInput(String content) {
        // The parameter shadows the content field and holds the child item name; a name not listed
        // leaves the previous prompt, flags, pattern and hint unchanged.
        switch (content) {
            case "Jerk_15":
                explain = "请输入数量（个）";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER;
                // Same two-digit count rule as the top-level count entries.
                regEx = "[0-9]{0,2}";
                hint = "    个";
                break;

            case "Jerk_25":
                explain = "请输入数量（个）";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER;
                regEx = "[0-9]{0,2}";
                hint = "    个";
                break;
            case "TRun":
                explain = "请输入时间（秒）";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                // Up to two digits with an optional single decimal, as in "12.3" seconds.
                regEx = "([0-9]{0,2})(\\.(\\d){0,1})?$";
                hint = "    秒";
                break;

            case "LoadRun":
                explain = "请输入时间（秒）";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                regEx = "([0-9]{0,2})(\\.(\\d){0,1})?$";
                hint = "    秒";
                break;

            case "ThrowBall":
                explain = "请输入距离（米）";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                regEx = "([0-9]{0,2})(\\.(\\d){0,1})?$";
                hint = "    米";
                break;
            case "FoldBack":
                explain = "请输入时间（秒）";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                regEx = "([0-9]{0,2})(\\.(\\d){0,1})?$";
                hint = "    秒";
                break;
            case "OneHundred":
                explain = "请输入时间（秒）";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                regEx = "([0-9]{0,2})(\\.(\\d){0,1})?$";
                hint = "    秒";
                break;
            case "StandingLongJump":
                explain = "请输入距离（米）";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                // One digit from 1 to 9 with an optional single decimal, as in "2.5" metres.
                regEx = "([1-9]{1})(\\.(\\d){0,1})?$";
                hint = "    米";
                break;
            case "TripleJump":
                explain = "请输入距离（米）";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                regEx = "([1-9]{1})(\\.(\\d){0,1})?$";
                hint = "    米";
                break;
            case "PullUp":
                explain = "请输入数量（个）";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER;
                regEx = "[0-9]{0,2}";
                hint = "    个";
                break;
            case "BenchPress_25":
                explain = "请输入数量（个）";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER;
                regEx = "[0-9]{0,2}";
                hint = "    个";
                break;
            case "BenchPress_50":
                explain = "请输入数量（个）";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER;
                regEx = "[0-9]{0,2}";
                hint = "    个";
                break;
            case "KneelPushUps":
                explain = "请输入数量（个）";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER;
                regEx = "[0-9]{0,2}";
                hint = "    个";
                break;
            case "TricepDip":
                explain = "请输入数量（个）";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER;
                regEx = "[0-9]{0,2}";
                hint = "    个";
                break;
            case "Deadlifts_40":
                explain = "请输入数量（个）";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER;
                regEx = "[0-9]{0,2}";
                hint = "    个";
                break;
            case "Deadlifts_90":
                explain = "请输入数量（个）";
                typeClassNumber = InputType.TYPE_CLASS_NUMBER;
                regEx = "[0-9]{0,2}";
                hint = "    个";
                break;
            default:
                break;
        }
        // The hint and text watcher are applied only by initView after this returns.
        tvSubExplain.setText(explain);
        etSubInput.setInputType(typeClassNumber);



    }

    /**
     * desc 根据年龄信息,获得当前子项子项名称.
     */
    private void getChildSub(int age, String content) {
        // Over 35, Sub7 has no arrays, so both become null; a content not listed leaves both
        // arrays unchanged.
        switch (content) {
            case "Sub2":
                if (age > 35) {
                    subs = AppContants.SUB2_OVER_35;
                    values = AppContants.SUB2_VALUE_OVER_35;
                } else {
                    subs = AppContants.SUB2;
                    values = AppContants.SUB2_VALUE;
                }
                break;
            case "Sub4":
                if (age > 35) {
                    subs = AppContants.SUB4_OVER_35;
                    values = AppContants.SUB4_VALUE_OVER_35;
                } else {
                    subs = AppContants.SUB4;
                    values = AppContants.SUB4_VALUE;
                }
                break;

            case "Sub7":
                if (age > 35) {
                    subs = null;
                    values = null;
                } else {
                    subs = AppContants.SUB7;
                    values = AppContants.SUB7_VALUE;
                }
                break;
        }
    }

    /**
     * desc 设置监听事件.
     */
    private void setListener() {
        // Only the confirm button gets a listener.
        OnClick click = new OnClick();
        btnSubConfirm.setOnClickListener(click);
    }

    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only btn_sub_confirm is handled; other IDs do nothing.
            switch (v.getId()) {
                case R.id.btn_sub_confirm:
                    // Runs before the result is packed so fitnessTest and subPlanList carry the
                    // new values; with empty input setSubPoint shows a toast, and the result is
                    // still returned and the activity still finishes.
                    getSubPoint();
                    // onClick runs on the UI thread, so runOnUiThread executes this block at once.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            // putParcelableArrayList takes an ArrayList, and the list was read
                            // with getParcelableArrayList.
                            bundleObject.putParcelableArrayList("subPlanList", (ArrayList) subPlanList);
                            bundleObject.putParcelable("fitnessTest",fitnessTest);
                            intent.putExtra("bundle", bundleObject);
                            // The caller reads the updated list and record back from the "bundle"
                            // extra.
                            setResult(FitnesstestCalculator.RESULT_CODE, intent);
                            finish();
                        }
                    });
                    break;
            }
        }

    }

    /**
     * desc 对录入的成绩进行处理
     */
    private void getSubPoint() {
        // Every branch first calls setSubPoint, and its body runs only when the input is
        // non-empty.
        switch (content) {
            case "Age":
                if (setSubPoint(etSubInput)) {
                    subFlag |= 0x01;
                    // ageGroup is recomputed so that later score lookups use the new age.
                    ageGroup = SubjectComm.getAgeGroup(Integer.parseInt(subPoint));
                    age = Integer.parseInt(subPoint);
                    fitnessTest.setAge(age);
                }
                break;
            case "Gender":
                if (setSubPoint(etSubInput)) {
                    subFlag |= 0x02;
                    // Input "0" or "1" indexes AppContants.GENDER for the displayed value; the
                    // plan score gets the index and the record gets the index plus one, so "1"
                    // gives GENDER[1], score 1 and gender "2".
                    subPlam.setSubPoint(AppContants.GENDER[Integer.parseInt(subPoint)]);
                    subPlam.setSubScore(Integer.parseInt(subPoint));
                    subScore = Integer.parseInt(subPoint)+1;
                    fitnessTest.setGender(""+(int) subScore);
                }
                break;
            case "Weight":
                if (setSubPoint(etSubInput)) {
                    subFlag |= 0x04;
                    // Weight and Height each call getBmi, which scores only once both are present.
                    fitnessTest.setWeight(subPoint);
                    getBmi();
                }
                break;
            case "Height":
                if (setSubPoint(etSubInput)) {
                    subFlag |= 0x08;
                    fitnessTest.setHeight(subPoint);
                    getBmi();
                }
                break;
            case "Sub2":
                // getSubChildId builds the child's subject ID and writes it into one of the three
                // ID slots of fitnessTest.
                subjectId = getSubChildId(subChild);
                if (setSubPoint(etSubInput)) {
                    fitnessTest.setSubject1_point(subPoint);
                    // The score uses whatever ID fitnessTest holds in slot 1; getSubChildId writes
                    // slot 1 only for PullUp, BenchPress_25, BenchPress_50, KneelPushUps and
                    // TricepDip.
                    subjectId = fitnessTest.getSubject1_id();
                    subScore = criterionService.getSubjectScore(subjectId, subPoint);
                    subPlam.setSubScore(subScore);
                    // The cast drops the fraction (87.5 becomes 87); subPlam keeps the double.
                    fitnessTest.setSubject1_score((int) subScore);
                }
                break;
            case "Sub4":
                subjectId = getSubChildId(subChild);
                if (setSubPoint(etSubInput)) {
                    fitnessTest.setSubject2_point(subPoint);
                    subjectId = fitnessTest.getSubject2_id();
                    subScore = criterionService.getSubjectScore(subjectId, subPoint);
                    subPlam.setSubScore(subScore);
                    fitnessTest.setSubject2_score((int) subScore);
                    // Sub4 and Sub7 also write the child name back into the plan entry.
                    subPlam.setSubChild(subChild);
                }
                break;
            case "Sub7":
                subjectId = getSubChildId(subChild);
                if (setSubPoint(etSubInput)) {
                    fitnessTest.setSubject3_point(subPoint);
                    subjectId = fitnessTest.getSubject3_id();
                    subScore = criterionService.getSubjectScore(subjectId, subPoint);
                    subPlam.setSubScore(subScore);
                    fitnessTest.setSubject3_score((int) subScore);
                    subPlam.setSubChild(subChild);
                }
                break;
            case "RaiseLeg":
                if (setSubPoint(etSubInput)) {
                    fitnessTest.setRaiseLeg_point(subPoint);
                    subjectType = "3";
                    order = "02";
                    gender = fitnessTest.getGender();
                    // The subject ID is built from type "3", order "02", the record's gender and
                    // ageGroup.
                    subjectId = SubjectComm.createSubjectId(subjectType, order, gender, ageGroup);
                    subScore = criterionService.getSubjectScore(subjectId, subPoint);
                    subPlam.setSubScore(subScore);
                    fitnessTest.setRaiseLeg_score((int)subScore);
                }
                break;
            case "Balance":
                if (setSubPoint(etSubInput)) {
                    fitnessTest.setBalance_point(subPoint);
                    // Balance uses the fixed ID "10410", independent of gender and age.
                    subScore = criterionService.getSubjectScore("10410", subPoint);
                    subPlam.setSubScore(subScore);
                    fitnessTest.setBalance_score((int) subScore);
                }
                break;
            case "ThreeThousand":
                if (setSubPoint(etSubInput)) {
                    fitnessTest.setThree_thousand_point(subPoint);
                    subjectType = "2";
                    order = "03";
                    gender = fitnessTest.getGender();
                    subjectId = SubjectComm.createSubjectId(subjectType, order, gender, ageGroup);
                    // Only a four-digit entry is scored: "1430" becomes 14*60+30 = 870 seconds;
                    // the raw "1430" was already stored as the point, and a shorter entry is
                    // stored without a score.
                    if (subPoint.length() == 4) {
                        // "mmss" is converted to seconds
                        subPoint = (Integer.parseInt(subPoint.substring(0, subPoint.length() - 2)) * 60 + Integer.parseInt(subPoint.substring(subPoint.length() - 2, subPoint.length()))) + "";
                        subScore = criterionService.getSubjectScore(subjectId, subPoint);
                        subPlam.setSubScore(subScore);
                        fitnessTest.setThree_thousand_score((int)subScore);
                    }
                }
                break;
            case "OneThousandFive":
                if (setSubPoint(etSubInput)) {
                    // Writes into the same record fields and builds the ID from the same type and
                    // order as ThreeThousand.
                    fitnessTest.setThree_thousand_point(subPoint);
                    subjectType = "2";
                    order = "03";
                    gender = fitnessTest.getGender();
                    subjectId = SubjectComm.createSubjectId(subjectType, order, gender, ageGroup);
                    // Three or four digits: the last two are seconds and the rest minutes, so
                    // "830" becomes 8*60+30 = 510.
                    if (subPoint.length() >= 3) {
                        subPoint = (Integer.parseInt(subPoint.substring(0, subPoint.length() - 2)) * 60 + Integer.parseInt(subPoint.substring(subPoint.length() - 2, subPoint.length()))) + "";
                        subScore = criterionService.getSubjectScore(subjectId, subPoint);
                        subPlam.setSubScore(subScore);
                        fitnessTest.setThree_thousand_score((int)subScore);
                    }
                }
                break;
        }
    }

    /**
     * Computes BMI from the stored weight and height strings with SubjectComm.formatBMI and scores
     * it with ID "10119" for age over 35, else "10110"; nothing happens until both values are
     * non-null and non-empty.
     */
    private void getBmi() {
        String height;
        String weight;
        if ((fitnessTest.getHeight() != null) & (fitnessTest.getWeight() != null)) {
            weight = fitnessTest.getWeight();
            height = fitnessTest.getHeight();
            if (!(weight.equals("") || height.equals(""))) {
                String bmi = SubjectComm.formatBMI(weight, height);
                if (age > 35) {
                    subjectId = "10119";
                } else {
                    subjectId = "10110";
                }
                // The formatted BMI string is parsed back to a double for the score lookup.
                subScore = criterionService.getBmiScore(subjectId, Double.parseDouble(bmi));
                fitnessTest.setBmi_point(bmi);
                fitnessTest.setBmi_score(criterionService.getBmiScore(subjectId, Double.parseDouble(bmi)));
            }
        }
    }
    /**
     * desc 获取子项具体的子项ID
     */
    private String getSubChildId(String subChild) {
        // Each child maps to a type and order code that createSubjectId combines with gender and
        // ageGroup; slot 1 takes PullUp, BenchPress_25, BenchPress_50, KneelPushUps and TricepDip,
        // slot 2 takes Jerk_15, Jerk_25, LoadRun, ThrowBall, Deadlifts_40 and Deadlifts_90, and
        // slot 3 takes the rest.
        switch (subChild) {
            case "Jerk_15":
                subjectType = "3";
                order = "14";
                gender = fitnessTest.getGender();
                subjectId = SubjectComm.createSubjectId(subjectType, order, gender, ageGroup);
                fitnessTest.setSubject2_id(subjectId);
                break;
            // Same type and order as Jerk_15, so both children produce the same ID;
            // BenchPress_25/50 and Deadlifts_40/90 pair up the same way.
            case "Jerk_25":
                subjectType = "3";
                order = "14";
                gender = fitnessTest.getGender();
                subjectId = SubjectComm.createSubjectId(subjectType, order, gender, ageGroup);
                fitnessTest.setSubject2_id(subjectId);
                break;
            case "TRun":
                subjectType = "2";
                order = "10";
                gender = fitnessTest.getGender();
                subjectId = SubjectComm.createSubjectId(subjectType, order, gender, ageGroup);
                fitnessTest.setSubject3_id(subjectId);
                break;
            case "LoadRun":
                subjectType = "2";
                order = "12";
                gender = fitnessTest.getGender();
                subjectId = SubjectComm.createSubjectId(subjectType, order, gender, ageGroup);
                fitnessTest.setSubject2_id(subjectId);
                break;
            case "ThrowBall":
                subjectType = "5";
                order = "15";
                gender = fitnessTest.getGender();
                subjectId = SubjectComm.createSubjectId(subjectType, order, gender, ageGroup);
                fitnessTest.setSubject2_id(subjectId);
                break;
            case "FoldBack":
                subjectType = "2";
                order = "11";
                gender = fitnessTest.getGender();
                subjectId = SubjectComm.createSubjectId(subjectType, order, gender, ageGroup);
                fitnessTest.setSubject3_id(subjectId);
                break;
            case "OneHundred":
                subjectType = "2";
                order = "09";
                gender = fitnessTest.getGender();
                subjectId = SubjectComm.createSubjectId(subjectType, order, gender, ageGroup);
                fitnessTest.setSubject3_id(subjectId);
                break;
            case "StandingLongJump":
                subjectType = "4";
                order = "08";
                gender = fitnessTest.getGender();
                subjectId = SubjectComm.createSubjectId(subjectType, order, gender, ageGroup);
                fitnessTest.setSubject3_id(subjectId);
                break;
            case "TripleJump":
                subjectType = "5";
                order = "08";
                gender = fitnessTest.getGender();
                subjectId = SubjectComm.createSubjectId(subjectType, order, gender, ageGroup);
                fitnessTest.setSubject3_id(subjectId);
                break;
            case "PullUp":
                subjectType = "4";
                order = "05";
                gender = fitnessTest.getGender();
                subjectId = SubjectComm.createSubjectId(subjectType, order, gender, ageGroup);
                fitnessTest.setSubject1_id(subjectId);
                break;
            case "BenchPress_25":
                subjectType = "4";
                order = "07";
                gender = fitnessTest.getGender();
                subjectId = SubjectComm.createSubjectId(subjectType, order, gender, ageGroup);
                fitnessTest.setSubject1_id(subjectId);
                break;
            case "BenchPress_50":
                subjectType = "4";
                order = "07";
                gender = fitnessTest.getGender();
                subjectId = SubjectComm.createSubjectId(subjectType, order, gender, ageGroup);
                fitnessTest.setSubject1_id(subjectId);
                break;
            case "KneelPushUps":
                subjectType = "3";
                order = "05";
                gender = fitnessTest.getGender();
                subjectId = SubjectComm.createSubjectId(subjectType, order, gender, ageGroup);
                fitnessTest.setSubject1_id(subjectId);
                break;
            case "TricepDip":
                subjectType = "4";
                order = "06";
                gender = fitnessTest.getGender();
                subjectId = SubjectComm.createSubjectId(subjectType, order, gender, ageGroup);
                fitnessTest.setSubject1_id(subjectId);
                break;

            case "Deadlifts_40":
                subjectType = "3";
                order = "13";
                gender = fitnessTest.getGender();
                subjectId = SubjectComm.createSubjectId(subjectType, order, gender, ageGroup);
                fitnessTest.setSubject2_id(subjectId);
                break;



            case "Deadlifts_90":
                subjectType = "3";
                order = "13";
                gender = fitnessTest.getGender();
                subjectId = SubjectComm.createSubjectId(subjectType, order, gender, ageGroup);
                fitnessTest.setSubject2_id(subjectId);
                break;

        }
        // An unlisted child leaves subjectId at its previous value and returns that.
        return subjectId;
    }


    /**
     * With empty input, subPoint becomes "", a toast asks for input, and the plan entry keeps its
     * previous point.
     */
    public boolean setSubPoint(EditText etSubPoint) {
        subPoint = etSubPoint.getText().toString().trim();
        if (!subPoint.equals("")) {
            subPlam.setSubPoint(subPoint);
            return true;
        } else {
            Toast.makeText(this, "请输入信息！", Toast.LENGTH_LONG).show();
            return false;
        }
    }

}

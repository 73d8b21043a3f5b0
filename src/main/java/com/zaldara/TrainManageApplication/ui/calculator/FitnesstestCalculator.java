/*
 * Runs the fitness score calculator screen, where a RecyclerView shows one row per SubPlanDto. The
 * rows are built from resource arrays chosen by gender and age, and the list and a FitnessTestDto
 * are shared with SubAdapter. Tapping a row opens a gender picker or sends the whole list, the row
 * position and the FitnessTestDto to SubInput. Long-pressing a Sub2, Sub4 or Sub7 row picks a
 * sub-item from AppContants. onActivityResult replaces the list contents, rebuilds rows when the
 * group changes, and fills the fifth row and the last row's pass mark and average. The int subFlag
 * links these steps: its low two bits hold the group, and bits 2 to 8 mark which results are
 * present.
 */
package com.zaldara.TrainManageApplication.ui.calculator;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.adapter.DividerGridItemDecoration;
import com.zaldara.TrainManageApplication.adapter.SubAdapter;
import com.zaldara.TrainManageApplication.constants.AppContants;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;
import com.zaldara.TrainManageApplication.model.dto.SubPlanDto;
import com.zaldara.TrainManageApplication.service.impl.CriterionService;
import com.zaldara.TrainManageApplication.ui.contest.SubjectComm;
import com.zaldara.TrainManageApplication.utils.MinutePickerDialog;
import com.zaldara.TrainManageApplication.view.BaseActivity;
import com.my.httpapi.api.annotation.ViewL;

import java.util.ArrayList;
import java.util.List;

/**
 * 体能成绩计算器
 */
@ViewL(R.layout.activity_fitnesstest_calculator)
public class FitnesstestCalculator extends BaseActivity {
    /**
     * Request code for SubInput; onActivityResult acts only when this code comes back together
     * with RESULT_CODE.
     */
    public static final int REQUSET_CODE = 105;
    /**
     * Result code that onActivityResult requires before it reads the returned bundle.
     */
    public static final int RESULT_CODE = 111;

    @BindView(R.id.rv_sub)
    RecyclerView rvSub;

    /**
     * SubAdapter holds this same instance, so it is only changed in place (subList clear, clear,
     * addAll) and then followed by notifyDataSetChanged.
     */
    private List<SubPlanDto> subPlanList;
    private SubAdapter subAdapter;//体能科目适配器
    private DividerGridItemDecoration dividerGridItemDecoration;

    /**
     * Parallel arrays filled by iniSubPlanList: entry i of each array, plus icon i of taIcons,
     * make up one row.
     */
    private String[] subTittles;
    private String[] subContents;
    private String[] subPoints;
    private String[] subChilds;
    private int[] subScores;
    /**
     * The row last built or touched; picker callbacks write into whatever row it holds when they
     * fire.
     */
    private SubPlanDto subPlan;

    private String gender;
    private int age;
    /**
     * Bit 1 is set for gender "1" and bit 0 for age over 35, giving groups 0 to 3. getSubFlag adds
     * bits 2 to 8 for each result present.
     */
    private int subFlag = 0;

    /**
     * Icon array for the current build; it is recycled at the end of each build that added rows.
     */
    private TypedArray taIcons;
    private String subContent;
    private String subPoint;
    private int subScore;
    private String subChild;
    private FitnessTestDto fitnessTest;
    private List<FitnessTestDto> fitnessTestList;
    /**
     * Filled by getSubs: values are the labels the long-press picker shows, and subs holds the
     * entries stored as the row's child, matched by index.
     */
    private String[] subs;
    private String[] values;
    private String subject_id;
    private CriterionService criterionService;


    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The same FitnessTestDto is both the working record and the only entry handed to
        // SubAdapter.
        fitnessTest = new FitnessTestDto();
        fitnessTestList = new ArrayList<>();
        fitnessTestList.add(fitnessTest);

        subPlanList = new ArrayList<>();
        age = fitnessTest.getAge();
        gender = fitnessTest.getGender();
        // The list is still empty here, so the base arrays are used, and the && in iniSubPlanList
        // keeps gender from being read.
        iniSubPlanList(age, gender, subPlanList);

        criterionService = new CriterionService(this);

        // initView creates subAdapter, so it must run before setListener attaches the click
        // listener.
        initView();
        setListener();
    }

    /**
     * Builds rows from parallel resource arrays. An empty list gets the two base rows, and a list
     * of exactly two gets the rows for its group appended. A longer list of another group first
     * drops that group's rows and results; otherwise it adds nothing, so rows are never duplicated.
     */
    private void iniSubPlanList(int age, String gender, List<SubPlanDto> subPlanList) {
        int len = 0;
        // Compares the stored group, subFlag's low two bits, with the group for the given values.
        // Example: rows built for gender "1" aged 30 (group 2) and now given age 40 (group 3)
        // differ, so rows from index 2 on are dropped and fitnessTest restarts with only age and
        // gender.
        if (subPlanList.size() > 2 && (subFlag & 0x03) != ((gender.equals("1") ? 2 : 0) | (age > 35 ? 1 : 0))) {
            subPlanList.subList(2, subPlanList.size()).clear();
            fitnessTest = new FitnessTestDto();
            fitnessTest.setAge(age);
            fitnessTest.setGender(gender);
        }
        if (subPlanList.isEmpty()) {
            taIcons = getResources().obtainTypedArray(R.array.base_icons);
            subTittles = getResources().getStringArray(R.array.base_titles);
            subContents = getResources().getStringArray(R.array.base_contents);
            subPoints = getResources().getStringArray(R.array.base_points);
            subScores = getResources().getIntArray(R.array.base_scores);
            subChilds = getResources().getStringArray(R.array.base_sub_childs);
            // len is fixed at 2, so each base array must hold at least two entries.
            len = 2;
        } else if (subPlanList.size() == 2) {
            int genderBit = gender.equals("1") ? 2 : 0;
            int ageBit = age > 35 ? 1 : 0;
            // Assigning instead of OR-ing resets bits 2 to 8, so result flags are cleared whenever
            // group rows are rebuilt. Example: gender "1" and age 36 give 2 | 1 = 3 and the
            // middle_male arrays; gender "2" and age 20 give 0 and the female arrays.
            subFlag = genderBit | ageBit;

            if (subFlag == 0) {
                taIcons = getResources().obtainTypedArray(R.array.female_sub_icons);
                subTittles = getResources().getStringArray(R.array.female_sub_titles);
                subContents = getResources().getStringArray(R.array.female_sub_contents);
                subPoints = getResources().getStringArray(R.array.female_sub_points);
                subScores = getResources().getIntArray(R.array.female_sub_scores);
                subChilds = getResources().getStringArray(R.array.female_sub_childs);
                // len follows subContents, so every other array of the same group must be at least
                // that long.
                len = subContents.length;
            } else if (subFlag == 1) {
                taIcons = getResources().obtainTypedArray(R.array.middle_female_sub_icons);
                subTittles = getResources().getStringArray(R.array.middle_female_sub_titles);
                subContents = getResources().getStringArray(R.array.middle_female_sub_contents);
                subPoints = getResources().getStringArray(R.array.middle_female_sub_points);
                subScores = getResources().getIntArray(R.array.middle_female_sub_scores);
                subChilds = getResources().getStringArray(R.array.middle_female_sub_childs);
                len = subContents.length;
            } else if (subFlag == 2) {
                taIcons = getResources().obtainTypedArray(R.array.male_sub_icons);
                subTittles = getResources().getStringArray(R.array.male_sub_titles);
                subContents = getResources().getStringArray(R.array.male_sub_contents);
                subPoints = getResources().getStringArray(R.array.male_sub_points);
                subScores = getResources().getIntArray(R.array.male_sub_scores);
                subChilds = getResources().getStringArray(R.array.male_sub_childs);
                len = subContents.length;
            } else if (subFlag == 3) {
                taIcons = getResources().obtainTypedArray(R.array.middle_male_sub_icons);
                subTittles = getResources().getStringArray(R.array.middle_male_sub_titles);
                subContents = getResources().getStringArray(R.array.middle_male_sub_contents);
                subPoints = getResources().getStringArray(R.array.middle_male_sub_points);
                subScores = getResources().getIntArray(R.array.middle_male_sub_scores);
                subChilds = getResources().getStringArray(R.array.middle_male_sub_childs);
                len = subContents.length;
            }
        }

        // The new rows are appended after whatever is already in the list, so the two base rows
        // stay at indices 0 and 1.
        for (int i = 0; i < len; i++) {
            subPlan = new SubPlanDto();
            subPlan.setSubIcon(taIcons.getResourceId(i, 0));
            subPlan.setSubTittles(subTittles[i]);
            subPlan.setSubContents(subContents[i]);
            subPlan.setSubPoint(subPoints[i]);
            subPlan.setSubScore(subScores[i]);
            subPlan.setSubChild(subChilds[i]);
            subPlanList.add(subPlan);

        }
        // When len is 0 this call obtained no TypedArray and taIcons still refers to one recycled
        // by an earlier call, so recycling is skipped.
        if (len > 0) {
            taIcons.recycle();
        }
    }

    private void initView() {
        //定义行管理器(控制单个项的摆放方式，有LinearLayoutManger\GridLayoutManager\StaggeredGridLayoutManager)
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //给recycleView设置行管理器
        rvSub.setLayoutManager(manager);
        //创建SubAdapter 适配器
        subAdapter = new SubAdapter(this, subPlanList, fitnessTestList);
        //创建DividerGridItemDecoration();
        dividerGridItemDecoration = new DividerGridItemDecoration(this);
        //给recycleView设置适配器
        rvSub.setAdapter(subAdapter);
        rvSub.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    }


    private void setListener() {
        //创建OnItemClickListener监听
        OnItemClickListener onItemClick = new OnItemClickListener();
        //给适配器添加点击监听
        subAdapter.setAdapterListener(onItemClick);
    }


    /**
     * Handles taps and long presses from SubAdapter; both store the row at the given position in
     * the subPlan field, which the picker callbacks later update.
     */
    public class OnItemClickListener implements SubAdapter.OnItemClickListener {

        @Override
        public void onItemClick(View view, final int position) {
            subPlan = subPlanList.get(position);
            subContent = subPlan.getSubContents();
            subChild = subPlan.getSubChild();
            if (subContent.equals("Gender")) {
                String[] genders = AppContants.GENDER;
                MinutePickerDialog.OnMinuteSelectedListener onMinuteSelected = new MinutePickerDialog.OnMinuteSelectedListener() {
                    @Override
                    public void onMinuteSelected(NumberPicker picker, Object newVal) {
                        //返回数组下标对应的值
                        int g = Integer.parseInt(newVal.toString());
                        // The row shows the picked label and keeps its 0-based index as its score,
                        // while fitnessTest stores the index plus one as text. Example: index 0
                        // becomes gender "1", which iniSubPlanList maps to bit 1.
                        subPlan.setSubPoint(AppContants.GENDER[g]);
                        subPlan.setSubScore(g);

                        subPoint = AppContants.GENDER[g];
                        subScore = g + 1;
                        fitnessTest.setGender(subScore + "");

                        // Rows are built, or rebuilt for a changed group, only once an age has also
                        // been entered.
                        if (fitnessTest.getAge() != 0) {
                            iniSubPlanList(fitnessTest.getAge(), fitnessTest.getGender(), subPlanList);
                        }

                        // Notifies even when no rebuild happened, since the Gender row's text and
                        // score have changed.
                        subAdapter.notifyDataSetChanged();
                    }
                };
                new MinutePickerDialog(FitnesstestCalculator.this, "性别", 0, genders, 0, onMinuteSelected).show();

            }
            // SubInput opens for every row except BMI, Avg and Gender, and except Sub2, Sub4 or
            // Sub7 rows with no child chosen yet, which get one by long press. Because | and &
            // evaluate every operand, subChild must be non-null on any row tapped.
            if (!(subContent.equals("BMI") | subContent.equals("Avg")
                    | subContent.equals("Gender")
                    | (subContent.equals("Sub2") & subChild.equals(""))
                    | (subContent.equals("Sub4") & subChild.equals(""))
                    | (subContent.equals("Sub7") & subChild.equals("")))) {
                Intent intent = new Intent(FitnesstestCalculator.this, SubInput.class);
                Bundle bundle = new Bundle();
                // The cast holds because subPlanList is the ArrayList made in initData.
                bundle.putParcelableArrayList("subPlanList", (ArrayList<? extends Parcelable>) subPlanList);
                bundle.putInt("position", position);
                bundle.putParcelable("fitnessTest", fitnessTest);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, REQUSET_CODE);
            }

        }

        @Override
        public void onLongClick(View view, final int position) {
            subPlan = subPlanList.get(position);
            subContent = subPlan.getSubContents();
            // getSubs also sets values, which the picker below displays, so it must run first. It
            // returns null for rows other than Sub2, Sub4 and Sub7, and then no picker opens.
            subs = getSubs(subContent);
            if (subs != null) {
                new MinutePickerDialog(FitnesstestCalculator.this, "请选择科目",
                        0, values, 0,
                        new MinutePickerDialog.OnMinuteSelectedListener() {
                            @Override
                            public void onMinuteSelected(NumberPicker picker, Object newVal) {
                                //返回数组下标对应的值
                                int s = Integer.parseInt(newVal.toString());
                                // The chosen index maps back into subs, which getSubs matched to
                                // values.
                                subPlan.setSubChild(subs[s]);
                                subAdapter.notifyDataSetChanged();
                            }
                        }).show();
            }


        }

    }


    /**
     * Builds a key from the row's subject bit and the group bits. Example: a Sub4 row in group 3
     * (gender "1", over 35) gives 0x40 | 3 = 67 and the SUB4_OVER_35 arrays.
     */
    public String[] getSubs(String subContents) {
        int subBit = getSubBit(subContents);
        if (subBit == 0) {
            return null;
        }
        // Masking removes the result bits that getSubFlag adds, which would otherwise change the
        // key.
        int groupBits = subFlag & 0x03;
        int subjectKey = subBit | groupBits;
        switch (subjectKey) {
            case 32:
                subs = AppContants.SUB2_FEMALE;
                values = AppContants.SUB2_FEMALE_VALUE;
                break;
            case 33:
                subs = AppContants.SUB2_FEMALE_OVER_35;
                values = AppContants.SUB2_FEMALE_VALUE_OVER_35;
                break;
            case 34:
                subs = AppContants.SUB2;
                values = AppContants.SUB2_VALUE;
                break;
            case 35:
                subs = AppContants.SUB2_OVER_35;
                values = AppContants.SUB2_VALUE_OVER_35;
                break;
            case 64:
                subs = AppContants.SUB4_FEMALWE;
                values = AppContants.SUB4_FEMALWE_VALUE;
                break;
            case 65:
                subs = AppContants.SUB4_FEMALWE_OVER_35;
                values = AppContants.SUB4_FEMALWE_VALUE_OVER_35;
                break;
            case 66:
                subs = AppContants.SUB4;
                values = AppContants.SUB4_VALUE;
                break;
            case 67:
                subs = AppContants.SUB4_OVER_35;
                values = AppContants.SUB4_VALUE_OVER_35;
                break;
            case 128:
                subs = AppContants.SUB7_FEMALE;
                values = AppContants.SUB7_FEMALE_VALUE;
                break;
            case 130:
                subs = AppContants.SUB7;
                values = AppContants.SUB7_VALUE;
                break;
        }
        return subs;
    }

    /**
     * The subject bits sit above bits 0 and 1, so OR-ing in the group never changes them; 0 marks
     * a row without sub-items.
     */
    private int getSubBit(String subContents) {
        switch (subContents) {
            case "Sub2":
                return 0x20;
            case "Sub4":
                return 0x40;
            case "Sub7":
                return 0x80;
        }
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUSET_CODE && resultCode == FitnesstestCalculator.RESULT_CODE) {
            // A Bundle is Parcelable, so the nested bundle is read back as a parcelable extra.
            Bundle bundle = data.getParcelableExtra("bundle");
            if (bundle != null) {
                List<SubPlanDto> planAllDtos = bundle.getParcelableArrayList("subPlanList");
                // Contents are replaced in place so SubAdapter keeps pointing at the same list.
                subPlanList.clear();
                subPlanList.addAll(planAllDtos);

                fitnessTest = bundle.getParcelable("fitnessTest");
                // Age and gender now come from the returned record and drive the group check
                // below.
                age = fitnessTest.getAge();
                gender = fitnessTest.getGender();
                // The rebuild adds rows only if the returned list still has exactly two entries, or
                // holds the rows of another group than the returned age and gender.
                if (age != 0 && gender != null) {
                    iniSubPlanList(age, gender, subPlanList);
                }

                // Only a list longer than six rows has its fifth row (index 4) refreshed from the
                // returned BMI point and score, and only when the score differs.
                if (subPlanList.size() > 6) {
                    if (fitnessTest.getBmi_score() != subPlanList.get(4).getSubScore()) {
                        subPlanList.get(4).setSubPoint(fitnessTest.getBmi_point());
                        subPlanList.get(4).setSubScore(fitnessTest.getBmi_score());
                    }
                }
                // Result bits are OR-ed into the current flags, so once set they stay until
                // iniSubPlanList rebuilds the group rows.
                subFlag = getSubFlag(fitnessTest, subFlag);
                // 0xFC is bits 2 to 7 (BMI through subject2), and 0x1FC adds bit 8 (subject3).
                // Someone over 35 needs six results and anyone else needs all seven. Example: age
                // 40 with only subject3 missing still gets the summary.
                if ((age > 35 && (subFlag & 0xFC) == 0xFC) | ((subFlag & 0x1FC) == 0x1FC)) {
                    // The last row gets pass ("合格") or fail ("不合格") from SubjectComm and the
                    // average as its score.
                    subPlanList.get(subPlanList.size() - 1).setSubPoint(SubjectComm.getJudgeByFitness(fitnessTest) ? "合格" : "不合格");
                    subPlanList.get(subPlanList.size() - 1).setSubScore(SubjectComm.getFitnessAvg(fitnessTest));

                }

                subAdapter.notifyDataSetChanged();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Sets one bit for each non-null result point: BMI bit 2, three-thousand bit 3, balance bit 4,
     * raise-leg bit 5, and subjects 1 to 3 bits 6 to 8. Bits already set, including the group
     * bits, are kept.
     */
    public int getSubFlag(FitnessTestDto fitnessTest, int subFlag) {
        if (fitnessTest.getBmi_point() != null) {
            subFlag |= 1 << 2;
        }
        if (fitnessTest.getThree_thousand_point() != null) {
            subFlag |= 1 << 3;
        }
        if (fitnessTest.getBalance_point() != null) {
            subFlag |= 1 << 4;
        }
        if (fitnessTest.getRaiseLeg_point() != null) {
            subFlag |= 1 << 5;
        }
        if (fitnessTest.getSubject1_point() != null) {
            subFlag |= 1 << 6;
        }
        if (fitnessTest.getSubject2_point() != null) {
            subFlag |= 1 << 7;
        }
        if (fitnessTest.getSubject3_point() != null) {
            subFlag |= 1 << 8;
        }
        return subFlag;
    }

    @Override
    protected String showTitle() {
        return "体能成绩计算器";
    }

    @Override
    protected boolean statusBarIsBlack() {
        return true;
    }

    @Override
    protected void onAddClicked() {

    }

    @Override
    protected void onSearchClicked() {

    }
}

/*
 * Third step of the contest flow: reads the ContestDto passed under "contest", loads that
 * contest's fitness test records, and builds one tab per gender that occurs in them, each tab a
 * SubjectFragment over the subject list filtered by contest type. initData sets up the services
 * and lists, counts participants, and only then builds the view and wires the next button, since
 * counting and the tabs both read fitnessTestList. The next button asks ContestService for the
 * finish state and, when the rule below allows, moves on to ContestGrade with the same contest.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.adapter.SubjectFragment;
import com.zaldara.TrainManageApplication.adapter.ViewPagerAdapter;
import com.zaldara.TrainManageApplication.constants.SubjectInitializer;
import com.zaldara.TrainManageApplication.model.dto.AgeGroupSubjectDto;
import com.zaldara.TrainManageApplication.model.dto.ContestDto;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;
import com.zaldara.TrainManageApplication.model.dto.ParticipatorDto;
import com.zaldara.TrainManageApplication.service.impl.ContestService;
import com.zaldara.TrainManageApplication.service.impl.FitnessTestService;
import com.zaldara.TrainManageApplication.service.impl.ParticipatorService;
import com.zaldara.TrainManageApplication.utils.dateUtils;
import com.zaldara.TrainManageApplication.view.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.my.httpapi.api.annotation.ViewL;

import java.util.Date;
import java.util.List;

/**
 * 第三步：选择考试科目
 */
@ViewL(R.layout.activity_contest_choose)
public class ContestChoose extends BaseActivity {

  @BindView(R.id.tabLayout) TabLayout tabLayout;
  @BindView(R.id.viewPager) ViewPager viewPager;
  private FitnessTestService fitnessTestService;
  @BindView(R.id.btn_next_step) Button btnNextStep;
  private List<FitnessTestDto> fitnessTestList;
  private String contestSerial, pid;
  private ContestService contestService;
  private List<AgeGroupSubjectDto> maleAgeGroupSubjects;
  private List<AgeGroupSubjectDto> femaleAgeGroupSubjects;
  private int totalParticipants, above36Participants;
  private int contestType;
  private ParticipatorService participatorService;
  private ParticipatorDto participator;
  private ContestDto contest;
  private FitnessTestDto fitnessTest;

  @Override protected void initData(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    Intent intent = getIntent();
    // Assumes the launching intent carried a ContestDto under "contest"; with none, the next line
    // fails on null.
    contest = intent.getParcelableExtra("contest");
    contestSerial = contest.getContest_serial();
    contestType = contest.getContest_type();
    contestService = new ContestService(this);
    fitnessTestService = new FitnessTestService(this);
    fitnessTestList =
        fitnessTestService.getAllFitnessTest(contestSerial);
    participatorService = new ParticipatorService(this);
    // 初始化男子和女子的科目数据列表
    maleAgeGroupSubjects = SubjectInitializer.initializeMaleSubjects();
    femaleAgeGroupSubjects = SubjectInitializer.initializeFemaleSubjects();
    // 根据竞赛类型筛选科目
    maleAgeGroupSubjects =
        SubjectInitializer.filterSubjectsByContestType(maleAgeGroupSubjects, contestType);
    femaleAgeGroupSubjects =
        SubjectInitializer.filterSubjectsByContestType(femaleAgeGroupSubjects, contestType);

    // 统计参赛者的总人数和超过36岁的人数
    countAgeGroups();
    initView();
    setListener();
  }

  /**
   * Sets totalParticipants to the number of fitness test records and above36Participants to how
   * many of those records belong to a participator whose age from the birthday string is over 35;
   * for example three records with ages 30, 36 and 40 give 3 and 2. Each record is counted on its
   * own, so a participator with two records counts twice. The pid and participator fields are
   * overwritten on each pass.
   */
  private void countAgeGroups() {
    totalParticipants = fitnessTestList.size();
    above36Participants = 0;
    // 遍历每个参赛者
    for (FitnessTestDto fitnessTest : fitnessTestList) {
      pid = fitnessTest.getParticipator_id();
      participator = participatorService.getParticipatorByPId(pid);

      // 解析出生日期并计算年龄
      Date brithDay = dateUtils.string2Date(participator.getBrithDay());
      int age = dateUtils.getAgeByBirth(brithDay);

      // Strictly greater than 35, so a 35-year-old is not counted.
      if (age > 35) {
        above36Participants++;
      }
    }
  }

  private void setListener() {
    OnClick onClick = new OnClick();
    btnNextStep.setOnClickListener(onClick);
  }

  private void initView() {
    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
    // 男子项目页面
    if (fitnessTestList.stream().anyMatch(f -> "男".equals(f.getGender()))) {
      adapter.addFragment(
          SubjectFragment.newInstance(this, maleAgeGroupSubjects, contestSerial, fitnessTestList),
          "男子");
    }
    // 女子项目页面
    if (fitnessTestList.stream().anyMatch(f -> "女".equals(f.getGender()))) {
      adapter.addFragment(
          SubjectFragment.newInstance(this, femaleAgeGroupSubjects, contestSerial, fitnessTestList),
          "女子");
    }
    viewPager.setAdapter(adapter);
    tabLayout.setupWithViewPager(viewPager);
  }

  @Override protected boolean statusBarIsBlack() {
    return true;
  }

  @Override protected void onResume() {
    super.onResume();
  }

  /**
   * Refills the existing list object in place; the counts from countAgeGroups are not recomputed
   * here.
   */
  public void refreshFitnessList() {
    fitnessTestList.clear();
    fitnessTestList.addAll(fitnessTestService.getAllFitnessTest(contestSerial));
  }

  public class OnClick implements View.OnClickListener {
    @Override public void onClick(View v) {
      if (v.getId() == R.id.btn_next_step) {
        // 获取当前竞赛的完成状态
        int finished = contestService.queryFinishState(contestSerial);
        // Finish state 7 allows the next step, marking the contest finished first if its finished
        // value is 0.
        if (finished == 7) {
          if (contest.getFinished() == 0) {
            contestService.updateSubState("finished", contestSerial);
          }
          jumpToNextPage();
        } else if (finished == 6) {
          if (totalParticipants == above36Participants) {
            if (contest.getFinished() == 0) {
              contestService.updateSubState("finished", contestSerial);
            }
            jumpToNextPage();
          }
        }
      }
    }

    /**
     * Passes the same ContestDto on under "contest", the key ContestGrade reads back.
     */
    private void jumpToNextPage() {
      Intent intent = new Intent(ContestChoose.this, ContestGrade.class);
      Bundle bundle = new Bundle();
      bundle.putParcelable("contest", contest);
      intent.putExtras(bundle);
      startActivity(intent);
    }
  }

  @Override protected void onAddClicked() {

  }

  @Override protected void onSearchClicked() {

  }

  @Override protected String showTitle() {
    return "第三步：选择考试科目";
  }
}

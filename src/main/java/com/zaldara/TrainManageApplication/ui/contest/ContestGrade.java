/*
 * Fourth step of the contest flow: shows every fitness test record of the passed contest in a list
 * next to all participators, opens a per-record summary screen on item click, and on the bottom
 * button writes both gender sheets into one .xls workbook, saves it and shares it. initData must
 * read the contest and build the filtered subject lists before initView, since the adapter and the
 * click handlers use them. onResume reloads the records so the list reflects the stored data
 * whenever the screen returns to the foreground.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.adapter.GradeAdapter;
import com.zaldara.TrainManageApplication.constants.SubjectInitializer;
import com.zaldara.TrainManageApplication.model.dto.AgeGroupSubjectDto;
import com.zaldara.TrainManageApplication.model.dto.ContestDto;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;
import com.zaldara.TrainManageApplication.model.dto.ParticipatorDto;
import com.zaldara.TrainManageApplication.service.impl.FileService;
import com.zaldara.TrainManageApplication.service.impl.FitnessTestService;
import com.zaldara.TrainManageApplication.service.impl.ParticipatorService;
import com.zaldara.TrainManageApplication.utils.xlsUtils;
import com.zaldara.TrainManageApplication.view.BaseActivity;
import com.my.httpapi.api.annotation.ViewL;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * 第四步：成绩汇总
 */

@ViewL(R.layout.activity_contest_grade) public class ContestGrade extends BaseActivity {

  @BindView(R.id.lv_grade) ListView lvGrade;
  private FitnessTestService fitnessTestService;
  private List<FitnessTestDto> fitnessTestList;
  private GradeAdapter gradeAdapter;
  private String contestSerial;
  private List<AgeGroupSubjectDto> maleAgeGroupSubjects;
  private List<AgeGroupSubjectDto> femaleAgeGroupSubjects;
  private String gender, subject;
  private FileService fileService;
  private List<ParticipatorDto> participatorList;
  private ParticipatorService participatorService;
  private FitnessTestDto fitnessTest;
  @BindView(R.id.btn_next_step) Button btnNextStep;
  private int contestType;
  private ParticipatorDto participator;
  private ContestDto contest;

  @Override protected void initData(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    // Reads the contest from the intent extras bundle, where ContestChoose puts it under
    // "contest".
    contest = getIntent().getExtras().getParcelable("contest");
    contestType = contest.getContest_type();
    // 初始化男子和女子的科目数据列表
    maleAgeGroupSubjects = SubjectInitializer.initializeMaleSubjects();
    femaleAgeGroupSubjects = SubjectInitializer.initializeFemaleSubjects();
    // 根据竞赛类型筛选科目
    maleAgeGroupSubjects =
        SubjectInitializer.filterSubjectsByContestType(maleAgeGroupSubjects, contestType);
    femaleAgeGroupSubjects =
        SubjectInitializer.filterSubjectsByContestType(femaleAgeGroupSubjects, contestType);
    contestSerial = contest.getContest_serial();
    fitnessTestList = new ArrayList<>();
    fitnessTest = new FitnessTestDto();
    fitnessTestService = new FitnessTestService(this);
    // This replaces the empty list created just above; the adapter and refreshFitnessList work on
    // this returned list object.
    fitnessTestList = fitnessTestService.getAllFitnessTest(contestSerial);
    fileService = new FileService(this);
    participatorList = new ArrayList<>();
    participatorService = new ParticipatorService(this);
    // All participators are loaded, not only this contest's; names are looked up in this list by
    // participator id.
    participatorList = participatorService.getAllParticipator();
    initView();
    setListenter();
  }

  private void initView() {
    // The shared layout's next button is relabelled here, since on this screen it saves and shares
    // the workbook.
    btnNextStep.setText("保存并分享");
    gradeAdapter = new GradeAdapter(this, fitnessTestList, participatorList);
    lvGrade.setAdapter(gradeAdapter);
  }

  private void setListenter() {
    ItemClick itemClick = new ItemClick();
    OnClick onClick = new OnClick();
    lvGrade.setOnItemClickListener(itemClick);
    btnNextStep.setOnClickListener(onClick);
  }

  @Override protected boolean statusBarIsBlack() {
    return true;
  }

  @Override protected void onResume() {
    super.onResume();
    refreshFitnessList();
  }

  /**
   * Clears and refills the list the adapter was given, then notifies it; it needs gradeAdapter to
   * exist, which initView provides.
   */
  public void refreshFitnessList() {
    fitnessTestList.clear();
    fitnessTestList.addAll(fitnessTestService.getAllFitnessTest(contestSerial));
    gradeAdapter.notifyDataSetChanged();
  }

  private class ItemClick implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
      Intent intent = new Intent(ContestGrade.this, AssessmentResulrtSummarize.class);
      //根据 position 获得对应的 fitnessTest 对象
      fitnessTest = fitnessTestList.get(position);
      Bundle bundle = new Bundle();
      bundle.putParcelable("fitnessTest", fitnessTest);
      bundle.putString("contestSerial", contestSerial);
      gender = fitnessTest.getGender();
      // Switching on a null gender throws; any value other than "男" or "女" leaves ageGroupSubjects
      // out of the bundle. The casts need the filtered lists to be ArrayList instances, otherwise
      // they throw ClassCastException.
      switch (gender) {
        case "男":
          bundle.putParcelableArrayList("ageGroupSubjects",
              (ArrayList<AgeGroupSubjectDto>) maleAgeGroupSubjects);
          break;
        case "女":
          bundle.putParcelableArrayList("ageGroupSubjects",
              (ArrayList<AgeGroupSubjectDto>) femaleAgeGroupSubjects);
          break;
      }
      // The name comes from matching the record's participator id against participatorList.
      String name = SubjectComm.getNameById(fitnessTest.getParticipator_id(), participatorList);
      bundle.putString("name", name);
      intent.putExtras(bundle);
      startActivity(intent);
    }
  }

  public class OnClick implements View.OnClickListener {
    @Override public void onClick(View v) {
      if (v.getId() == R.id.btn_next_step) {
        performFileOperations();
      }
    }

    /**
     * Both sheets go into the same workbook before it is saved under the contest serial and the
     * file contestSerial + ".xls" is shared, e.g. serial C01 gives C01.xls. Any exception from
     * writing, saving or sharing is caught, printed and reported with a short toast, and a failed
     * save skips the share.
     */
    private void performFileOperations() {
      try {
        HSSFWorkbook workbook = new HSSFWorkbook();
        xlsUtils.writeToGenderSheet(ContestGrade.this, workbook, fitnessTestList, participatorList,
            "男", maleAgeGroupSubjects);
        xlsUtils.writeToGenderSheet(ContestGrade.this, workbook, fitnessTestList, participatorList,
            "女", femaleAgeGroupSubjects);
        fileService.saveExcelFile(ContestGrade.this, workbook, contestSerial);
        fileService.shareFile(ContestGrade.this, contestSerial + ".xls");
      } catch (Exception e) {
        e.printStackTrace();
        Toast.makeText(ContestGrade.this, "Excel文件保存失败", Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override protected void onAddClicked() {

  }

  @Override protected void onSearchClicked() {

  }

  @Override protected String showTitle() {
    return "第四步：成绩汇总";
  }
}

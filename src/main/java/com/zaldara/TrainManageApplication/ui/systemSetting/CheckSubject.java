/*
 * Lets the user pick a gender and an age group, then shows the assessment subjects and their
 * criteria for that pair. Two rows built from resources sit in a RecyclerView. Tapping a row opens
 * a MinutePickerDialog, and the chosen value is written both into the shared subject DTO and into
 * the tapped row. Each choice calls getChildData, which queries only once both gender and age
 * group are set. It loads the subjects through SubjectService and each subject's criteria through
 * CriterionService, and initView then rebuilds the ExpandableListView with one group per subject.
 */
package com.zaldara.TrainManageApplication.ui.systemSetting;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldara.TrainManageApplication.ItemAdapter;
import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.adapter.DividerGridItemDecoration;
import com.zaldara.TrainManageApplication.adapter.SubjectExpandableAdapter;
import com.zaldara.TrainManageApplication.constants.AppContants;
import com.zaldara.TrainManageApplication.model.dto.CriterionDto;
import com.zaldara.TrainManageApplication.model.dto.SubPlanDto;
import com.zaldara.TrainManageApplication.model.dto.SubjectDto;
import com.zaldara.TrainManageApplication.service.impl.CriterionService;
import com.zaldara.TrainManageApplication.service.impl.SubjectService;
import com.zaldara.TrainManageApplication.utils.MinutePickerDialog;
import com.zaldara.TrainManageApplication.view.BaseActivity;
import com.my.httpapi.api.annotation.ViewL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ViewL(R.layout.activity_check_subject)
public class CheckSubject extends BaseActivity {
  private SubjectService subjectService;
  private SubjectDto subject;
  private String gender;
  private String ageGroup;
  /**
   * Set only by the age picker and passed to getSelSubject; the age group is also set only there,
   * so bmiId is always set before a query runs.
   */
  private String bmiId;
  private String title;
  private int subIndex;

  private List<SubjectDto> subjectList;
  private List<CriterionDto> criterionList;

  private CriterionService criterionService;

  /**
   * Criteria per subject, keyed by the subject's position in subjectList so the expandable adapter
   * can pair group i with its children; null until both choices are made.
   */
  private Map<Integer, List<CriterionDto>> childData;

  private ExpandableListView expandableList;

  private String[] displayValue;

  /**
   * The row being edited: onItemClick points it at the tapped row and the picker callbacks write
   * the chosen text into it.
   */
  private SubPlanDto subItem;
  private List<SubPlanDto> itemList;
  /**
   * Last picked index, handed back to the dialog so it reopens on the previous choice; starts at
   * 0.
   */
  private int genderIdx;
  private int ageGroupIdx;
  private DividerGridItemDecoration dividerGridItemDecoration;
  private ItemAdapter itemAdapter;
  private String subTitle;
  private String subContent;
  private SubjectExpandableAdapter seAdapter;
  private String subId;
  private int index;
  @BindView(R.id.rv_item)
  RecyclerView rvItem;
  final int CONTEXT_MENU_GROUP_DELETE = 0;
  final int CONTEXT_MENU_GROUP_RENAME = 1;
  final int CONTEXT_MENU_CHILD_EDIT = 2;
  final int CONTEXT_MENU_CHILD_DELETE = 3;

  @Override
  protected String showTitle() {

    return "考核标准查看";
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    subjectService = new SubjectService(this);
    criterionService = new CriterionService(this);
    subject = new SubjectDto();
    subjectList = new ArrayList<>();
    criterionList = new ArrayList<>();
    itemList = new ArrayList<>();

    // Rows are added before ItemAdapter receives itemList, so both rows show on first layout.
    creatItem();

    rvItem.setLayoutManager(new LinearLayoutManager(this));
    itemAdapter = new ItemAdapter(this, itemList);
    dividerGridItemDecoration = new DividerGridItemDecoration(this);
    rvItem.setAdapter(itemAdapter);
    rvItem.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    // setListener uses itemAdapter, so it must follow the adapter's creation.
    setListener();
  }

  /**
   * Fills the first two rows from the base_titles and base_icons arrays; both must hold at least
   * two entries.
   */
  private void creatItem() {
    String[] base_titles = getResources().getStringArray(R.array.base_titles);
    TypedArray base_icons = getResources().obtainTypedArray(R.array.base_icons);
    for (int i = 0; i < 2; i++) {
      subItem = new SubPlanDto();
      subItem.setSubIcon(base_icons.getResourceId(i, 0));
      subItem.setSubTittles(base_titles[i]);
      itemList.add(subItem);
    }
    base_icons.recycle();
  }

  private void getChildData() {
    // Until both fields are set nothing is queried and childData keeps its earlier value (null on
    // the first pick), so initView does nothing.
    if (subject.getGender() != null && subject.getAge_group() != null) {
      gender = subject.getGender();
      ageGroup = subject.getAge_group();
      subjectList = subjectService.getSelSubject(gender, ageGroup, bmiId);
      childData = new HashMap<>();
      // i follows positions in subjectList, so keys run 0..n-1 and match group positions.
      int i = 0;
      for (SubjectDto s : subjectList) {
        String subjectId = s.getSubject_id();
        // criterionList is reassigned for each subject; each map entry keeps the list returned for
        // its own subject.
        criterionList = criterionService.getCriterionById(subjectId);
        childData.put(i, criterionList);
        i++;
      }
    }
    // Refreshes the rows so the content just written into subItem appears, whether or not a query
    // ran.
    itemAdapter.notifyDataSetChanged();
    initView();
  }

  private void setListener() {
    OnItemClickListener onItemClickListener = new OnItemClickListener();
    itemAdapter.setAdapterListener(onItemClickListener);
  }

  /**
   * Builds the expandable list for every loaded selection, so one with no subjects empties it and
   * a subject without criteria shows an empty group.
   */
  private void initView() {
    // Null only before the first completed gender and age selection.
    if (childData != null) {
      seAdapter = new SubjectExpandableAdapter(this, subjectList, childData);
      expandableList = (ExpandableListView) findViewById(R.id.elv_subject);
      expandableList.setAdapter(seAdapter);
      expandableList.setChildDivider(getResources().getDrawable(R.drawable.dash_line));
      // keep only one group expanded at a time
      expandableList.setOnGroupExpandListener(
          new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
              int count = seAdapter.getGroupCount();
              for (int i = 0; i < count; i++) {
                if (i != groupPosition) {
                  expandableList.collapseGroup(i);
                }
              }
            }
          });
    }
  }

  @Override
  protected void onAddClicked() {}

  @Override
  protected void onSearchClicked() {}

  @Override
  protected boolean statusBarIsBlack() {
    return true;
  }

  public class OnItemClickListener implements ItemAdapter.OnItemClickListener {
    @Override
    public void onItemClick(View view, int position) {
      subItem = itemList.get(position);
      subTitle = subItem.getSubTittles();
      subContent = subItem.getSubContents();
      // Rows are told apart by their title text, so the base_titles entries must read exactly 性别
      // and 年龄 for a picker to open; any other title does nothing.
      if (subTitle.equals("性别")) {
        String[] arrays = AppContants.GENDER;
        // 显示选择性别
        MinutePickerDialog dialog =
            new MinutePickerDialog(
                CheckSubject.this,
                "请选择性别",
                0,
                arrays,
                genderIdx,
                new MinutePickerDialog.OnMinuteSelectedListener() {

                  @Override
                  public void onMinuteSelected(NumberPicker picker, Object value) {
                    // The picker hands back the selected position; its text must parse as an int
                    // that indexes GENDER.
                    int index = Integer.parseInt(value.toString());
                    genderIdx = index;
                    // Worked values: index 0 gives 10&30 = 10, index 1 gives 20&30 = 20, index 2
                    // gives 30&30 = 30.
                    subIndex = (((index + 1) * 10) & 30);
                    subject.setGender(AppContants.GENDER[index]);
                    subItem.setSubContents(AppContants.GENDER[index]);
                    // Reloads only if an age group was already picked.
                    getChildData();
                  }
                });
        dialog.show();
      }

      if (subTitle.equals("年龄")) {

        title = "请选择年龄组";
        displayValue = getResources().getStringArray(R.array.age_group);
        // 显示选择年龄组
        MinutePickerDialog dialog =
            new MinutePickerDialog(
                CheckSubject.this,
                title,
                0,
                displayValue,
                ageGroupIdx,
                new MinutePickerDialog.OnMinuteSelectedListener() {

                  @Override
                  public void onMinuteSelected(NumberPicker picker, Object value) {
                    int index = Integer.parseInt(value.toString());
                    ageGroupIdx = index;
                    // Worked values: index 0 gives 1&15 = 1, index 3 gives 4&15 = 4.
                    subIndex = (index + 1) & 15;
                    // Indexes 0 to 2 use 10110 and higher ones 10119 as bmiId for the subject
                    // query.
                    if (index > 2) {
                      bmiId = "10119";
                    } else {
                      bmiId = "10110";
                    }
                    // The age_group array is read again here; displayValue holds the same
                    // resource, so the index lines up.
                    subject.setAge_group(getResources().getStringArray(R.array.age_group)[index]);
                    subItem.setSubContents(
                        getResources().getStringArray(R.array.age_group)[index]);
                    getChildData();
                  }
                });
        dialog.show();
      }
    }

    @Override
    public void onLongClick(View view, int position) {}
  }
}

/*
 * Screen for adding a new participator or editing an existing one, chosen by whether the intent
 * carries a "participator" extra. With the extra, the fields are filled from it, Delete replaces
 * Clear and Save updates. Without it, a blank DTO is used and Save adds. Save first copies the
 * trimmed field texts and the gender radio into the DTO, then calls ParticipatorService and closes
 * the screen on success. The birthday field opens a date picker instead of taking typed input.
 */
package com.zaldara.TrainManageApplication.ui.systemSetting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.exception.CustomException;
import com.zaldara.TrainManageApplication.model.dto.ParticipatorDto;
import com.zaldara.TrainManageApplication.service.impl.ParticipatorService;
import com.zaldara.TrainManageApplication.utils.dateUtils;
import com.zaldara.TrainManageApplication.view.BaseActivity;
import com.my.httpapi.api.annotation.ViewL;

import java.io.Serializable;

/**
 * 编辑人员信息
 */
@ViewL(R.layout.activity_participator_edit)
public class EditParticipator extends BaseActivity {
  private final String TAG = getClass().getSimpleName();
  @BindView(R.id.tv_participator_id_text)
  TextView tvParticipatorId;

  @BindView(R.id.et_participator_id)
  EditText etParticipatorId;
  @BindView(R.id.tv_participator_name_text)
  TextView tvParticipator_NamText;

  @BindView(R.id.et_participator_name)
  EditText etParticipatorName;

  @BindView(R.id.tv_brithday_text)
  TextView tvBrithdayText;
  @BindView(R.id.et_brithday)
  EditText etBrithday;

  @BindView(R.id.tv_gender_text)
  TextView tvGenderText;
  @BindView(R.id.btn_save)
  Button btnSave;
  @BindView(R.id.btn_clear)
  Button btnClear;
  @BindView(R.id.btn_delete)
  Button btnDelete;
  @BindView(R.id.rg_gender)
  RadioGroup rgGender;
  @BindView(R.id.et_department)
  EditText etDpartment;

  private int year;
  private int month;
  private int day;
  private String department;
  private ParticipatorService participatorService;
  private ParticipatorDto participator;
  private String participatorId;
  private String participatorName;
  private String gender;
  private String brithday;
  private Serializable serial;
  /**
   * Decides whether Save adds or updates; initView sets it, and it must run before any click.
   */
  private boolean isAdd = true;
  private long id;
  int age;

  @Override
  protected void initData(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    participatorService = new ParticipatorService(this);
    // Null when the screen is opened for a new participator.
    serial = this.getIntent().getSerializableExtra("participator");
    initView();
    setListener();
  }

  private void initView() {

    if (serial != null) {
      participator = (ParticipatorDto) serial;
      // Deletion uses this id rather than the id field, so the loaded record is removed even if
      // the field was edited.
      participatorId = participator.getParticipator_id();
      fillDataToFields(participator);
      btnDelete.setVisibility(View.VISIBLE);
      btnClear.setVisibility(View.GONE);
      isAdd = false;
    } else {
      participator = new ParticipatorDto();
      btnClear.setVisibility(View.VISIBLE);
      btnDelete.setVisibility(View.GONE);
      isAdd = true;
    }
  }

  private void fillDataToFields(ParticipatorDto participator) {
    etParticipatorId.setText(participator.getParticipator_id());
    etParticipatorName.setText(participator.getParticipator_name());
    etBrithday.setText(participator.getBrithDay());
    etDpartment.setText(participator.getDepartment());
    // A gender that is neither 男 nor 女, or null, leaves no button checked.
    if ("男".equals(participator.getGender())) {
      rgGender.check(R.id.rb_male);
    } else {
      if ("女".equals(participator.getGender())) {
        rgGender.check(R.id.rb_female);
      }
    }
  }

  private void setListener() {
    btnSave.setOnClickListener(v -> onSaveClicked());
    btnClear.setOnClickListener(v -> clearFields());
    btnDelete.setOnClickListener(v -> deleteParticipator());
    // Keeps the gender field in step with the radio group; saving reads the group directly
    // instead.
    rgGender.setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId) {
        case R.id.rb_male:
          gender = "男";
          break;
        case R.id.rb_female:
          gender = "女";
          break;
        default:
          gender = "";
      }
    });
    View.OnTouchListener touchListener = (v, event) -> {
      // Opens the picker on press and returns true to consume the event, so the EditText's own
      // touch handling does not run.
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        dateUtils.showDatePickDialog(this, etBrithday);
        return true;
      }
      return false;
    };
    // Covers focus that reaches the field without a touch, such as moving there from another
    // field.
    View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
      if (hasFocus) {
        dateUtils.showDatePickDialog(this, etBrithday);
      }
    };
    etBrithday.setOnTouchListener(touchListener);
    etBrithday.setOnFocusChangeListener(focusChangeListener);
  }

  private void onSaveClicked() {
    // Collecting first lets add and update both see the current inputs.
    collectInputData();
    if (isAdd) {
      addParticipator();
    } else {
      updateParticipator();
    }
  }

  private void deleteParticipator() {

    new AlertDialog.Builder(this)
        .setTitle("确认删除")
        .setMessage("您确定要删除这名员工吗？")
        .setPositiveButton("删除",
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Any count above zero counts as success; participatorId is set only in edit mode,
                // the only mode where this button is visible.
                if (participatorService.deleteParticipatorById(participatorId) > 0) {
                  Toast.makeText(EditParticipator.this, "删除成功", Toast.LENGTH_SHORT).show();
                  finish();
                } else {
                  Toast.makeText(EditParticipator.this, "删除失败", Toast.LENGTH_SHORT).show();
                }
              }
            })
        .setNegativeButton("取消", null)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .show();
  }

  /**
   * 更新员工信息
   */
  private void updateParticipator() {
    if (participatorService.updateParticipator(participator)) {
      Toast.makeText(EditParticipator.this, "更新成功", Toast.LENGTH_SHORT).show();

      finish();
    } else {
      Toast.makeText(EditParticipator.this, "更新失败", Toast.LENGTH_SHORT).show();
    }
  }

  private void addParticipator() {
    try {
      // A CustomException from the service shows its own message instead of the generic failure
      // toast, and the screen stays open; updateParticipator has no such catch.
      if (participatorService.addParticipator(participator)) {
        Toast.makeText(EditParticipator.this, "添加成功", Toast.LENGTH_LONG).show();
        finish();
      } else {
        Toast.makeText(EditParticipator.this, "添加失败", Toast.LENGTH_LONG).show();
      }
    } catch (CustomException e) {
      Toast.makeText(EditParticipator.this, e.getMessage(), Toast.LENGTH_LONG).show();
    }
  }

  private void collectInputData() {
    participator.setParticipator_id(etParticipatorId.getText().toString().trim());
    participator.setParticipator_name(etParticipatorName.getText().toString().trim());
    participator.setBrithDay(etBrithday.getText().toString().trim());
    participator.setDepartment(etDpartment.getText().toString().trim());
    // Any state other than male, including no selection, stores 女.
    participator.setGender(rgGender.getCheckedRadioButtonId() == R.id.rb_male ? "男" : "女");
  }

  private void clearFields() {
    etParticipatorId.setText("");
    etParticipatorName.setText("");
    etBrithday.setText("");
    etDpartment.setText("");
    // clearCheck fires the change listener with -1, so the default case sets gender to an empty
    // string.
    rgGender.clearCheck();
  }

  private void showEditUi(ParticipatorDto participator) {

    String id = participator.getParticipator_id();
    String name = participator.getParticipator_name();
    String brithday = participator.getBrithDay();
    String gender = participator.getGender();

    etParticipatorId.setText(id);
  }

  @Override
  protected String showTitle() {
    return "编辑员工信息";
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
}

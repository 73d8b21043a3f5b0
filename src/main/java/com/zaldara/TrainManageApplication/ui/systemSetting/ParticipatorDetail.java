/*
 * Read-only view of one participator passed in as the "participator" extra, with Back, Edit and
 * Delete buttons. initData copies the DTO's fields, derives the age from the birthday string
 * through dateUtils and writes everything into the text views once. Edit hands the same DTO to
 * EditParticipator, and Delete removes the record by its participator id and closes the screen.
 */
package com.zaldara.TrainManageApplication.ui.systemSetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.model.dto.ParticipatorDto;
import com.zaldara.TrainManageApplication.service.impl.ParticipatorService;
import com.zaldara.TrainManageApplication.utils.dateUtils;
import com.zaldara.TrainManageApplication.view.BaseActivity;
import com.my.httpapi.api.annotation.ViewL;

/**
 * 员工信息显示
 */
@ViewL(R.layout.activity_participator_detail)
public class ParticipatorDetail extends BaseActivity {

  String participatorId;
  String participatorName;
  String brithday;
  String gender;

  @BindView(R.id.btn_back)
  Button btnBack;
  @BindView(R.id.btn_edit)
  Button btnEdit;
  @BindView(R.id.btn_delete)
  Button btnDelete;
  private ParticipatorDto participator;
  int age;
  private ParticipatorService participatorService;
  private long id;

  @Override
  protected void initData(Bundle savedInstanceState) {
    ButterKnife.bind(this);

    // The extra is required: the next line dereferences it, so a missing extra fails before
    // anything is shown.
    participator = (ParticipatorDto) getIntent().getSerializableExtra("participator");
    id = participator.getId();
    participatorId = participator.getParticipator_id();
    participatorName = participator.getParticipator_name();
    brithday = participator.getBrithDay();
    // Age comes from the stored birthday text, so that text must be in the form string2Date
    // parses.
    age = dateUtils.getAgeByBirth(dateUtils.string2Date(brithday));
    gender = participator.getGender();

    participatorService = new ParticipatorService(this);
    TextView tvParticipatorId = (TextView) findViewById(R.id.tv_participator_id);
    TextView tvParticipatorName = (TextView) findViewById(R.id.tv_participator_name);

    TextView tvBrithday = (TextView) findViewById(R.id.tv_info_brithday);
    TextView tvAge = (TextView) findViewById(R.id.tv_info_age);
    TextView tvGender = (TextView) findViewById(R.id.tv_info_getGender);
    TextView tvDepartment = (TextView) findViewById(R.id.tv_info_department);

    tvParticipatorId.setText(participatorId);
    tvParticipatorName.setText(participatorName);
    tvBrithday.setText(brithday);
    // Appending "" turns the int into text, so setText shows the number rather than treating it as
    // a string resource id.
    tvAge.setText(age + "");
    tvGender.setText(gender);
    tvDepartment.setText((participator.getDepartment()));

    setListener();
  }

  private void setListener() {
    OnClick onClick = new OnClick();
    btnBack.setOnClickListener(onClick);
    btnEdit.setOnClickListener(onClick);
    btnDelete.setOnClickListener(onClick);
  }

  private class OnClick implements View.OnClickListener {
    Intent intent;

    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.btn_back:
          finish();
          break;
        case R.id.btn_delete:
          // Deletes without a confirmation dialog; any count above zero closes the screen,
          // otherwise a failure toast is shown.
          if (participatorService.deleteParticipatorById(participatorId) > 0) {
            finish();
          } else {
            Toast.makeText(ParticipatorDetail.this, "人员删除失败", Toast.LENGTH_SHORT).show();
          }
          break;

        case R.id.btn_edit:
          // This screen stays open underneath; its text views were filled once in initData, so
          // returning shows the values read at launch.
          intent = new Intent();
          intent.putExtra("participator", participator);
          intent.setClass(ParticipatorDetail.this, EditParticipator.class);
          startActivity(intent);
          break;
        default:
          break;
      }
    }
  }

  @Override
  protected String showTitle() {
    return "人员信息";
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

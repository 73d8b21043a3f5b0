/*
 * Shows a form for adding or editing a participator's id and name. onCreate binds the views,
 * creates the dao, then reads the launching intent. If the intent carries a "participator" extra,
 * the form switches to edit mode and fills the id and name fields from it. Save builds a
 * ParticipatorDto from the two fields and passes it to addParticipator, showing any
 * CustomException message as a toast. Clear empties both fields.
 */
package com.zaldara.TrainManageApplication.PersonIfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.dao.ParticipatorDao;
import com.zaldara.TrainManageApplication.exception.CustomException;
import com.zaldara.TrainManageApplication.model.dto.ParticipatorDto;

import java.io.Serializable;
import java.util.Calendar;

/*******
 *AddPersonActivity
 */
public class AddPersonActivity extends AppCompatActivity
{
    private  static  String TAG="AddPersonActivity";
    @BindView(R.id.tv_participator_id_text)
    TextView tvEmpnoText;
    @BindView(R.id.et_participator_id)
    EditText etEmpno;
    @BindView(R.id.tv_participator_name_text)
    TextView tvNamText;
    @BindView(R.id.et_participator_name)
    EditText etName;
    @BindView(R.id.tv_brithday_text)
    TextView tvBrithdayText;
    @BindView(R.id.btn_brithday)
    Button btnBrithday;
    @BindView(R.id.tv_sex_text)
    TextView tvSex_text;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_clear)
    Button btnClear;
    private  boolean isAdd=true;//true:添加人员, false:修改人员
    private ParticipatorDao dao;
    private  int year;
    private  int month;
    private  int day;
    private  Calendar showDate;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // view in it and fails if a required view is absent.
        setContentView(R.layout.activity_participator_edit);
        //初始化ButterKnife
        ButterKnife.bind(this);

        dao=new ParticipatorDao(this);
        // Runs after binding because showEditUi writes into etEmpno and etName, which are still
        // null before bind.
        checkIsAddPerson();
        //初始化listener
        setListener();
    }

    /**
     *初始化listener
     */
    private void setListener() {
        // One listener instance serves both buttons and tells them apart by view id.
        OnClick click =new OnClick();
        btnSave.setOnClickListener(click);
        btnClear.setOnClickListener(click);

    }

    /**
     * 判断是添加人员还是修改人员信息
     */
    private void checkIsAddPerson()
    {
        Intent intent = getIntent();  //获取传过来的人员对象，没有就是添加人员，有就是修改人员
        // The key must match the one the caller used. A missing extra gives null, which keeps the
        // form in add mode.
        Serializable personDto = intent.getSerializableExtra("participator");

        //isAdd==true时：添加人员
        //isAdd==false时：更新人员
        if (personDto == null)
        {
            isAdd= true;
        }
        else
        {
            isAdd = false;
            // The cast assumes any value under this key is a ParticipatorDto; any other
            // Serializable would throw ClassCastException here.
            ParticipatorDto person = (ParticipatorDto)personDto;
            showEditUi(person);
        }

    }

    /**
     *展示修改人员的Ui
     */
    private void showEditUi(ParticipatorDto person)
    {
        // The id and name reach the form; birthday and gender are read but not shown.
        String participator_id = person.getParticipator_id();
        String participator_name = person.getParticipator_name();
        String brithDay = person.getBrithDay();
        String gender = person.getGender();
        etEmpno.setText(participator_id);
        etName.setText(participator_name);
    }

    /*************
     *监听事件
     */
    private class OnClick implements View.OnClickListener
    {

        @Override
        public void onClick(View v) {
            switch (v.getId())
            {
                case R.id.btn_save:
                    try {
                        // The field text is passed as typed, so empty fields reach the dao as
                        // empty strings. The first argument is 0 and the last two are empty
                        // strings. The activity stays open after a successful call.
                        dao.addParticipator(new ParticipatorDto(0, etEmpno.getText().toString(), etName.getText().toString(), "", ""));
                    } catch (CustomException e) {
                        // The form keeps its contents, so the user can correct the input and press
                        // save again.
                        Toast.makeText(AddPersonActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.btn_clear:
                    // Only the two text fields are reset; isAdd and the dao are left unchanged.
                    etEmpno.setText("");
                    etName.setText("");
                    break;
            }

        }

    }

}

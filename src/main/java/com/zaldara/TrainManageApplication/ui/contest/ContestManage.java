/*
 * Collects a contest's parameters from a form, saves them as a new contest, and opens the
 * participant-setting screen with it. initData binds the views, wires the listeners, creates the
 * ContestService, builds start numbers 1 to 100 as labels and ints, and then derives contestType
 * from the radio group and the switch. Tapping the colour or start-number field opens a
 * MinutePickerDialog, and the chosen index is kept in vestColorIndex or startVestIndex. The
 * next-step button checks the text fields, fills a ContestDto using those indexes and the current
 * type, inserts it, and starts ContestParticipatorSetting.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.constants.AppContants;
import com.zaldara.TrainManageApplication.dao.CommData;
import com.zaldara.TrainManageApplication.model.dto.ContestDto;
import com.zaldara.TrainManageApplication.service.impl.ContestService;
import com.zaldara.TrainManageApplication.utils.MinutePickerDialog;
import com.zaldara.TrainManageApplication.utils.dateUtils;
import com.zaldara.TrainManageApplication.view.BaseActivity;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.my.httpapi.api.annotation.ViewL;

@ViewL(R.layout.activity_contest_manage)
public class ContestManage extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_contest_datetime)
    EditText etContestDatetime;
    @BindView(R.id.tv_contest_vestcolor)
    TextView tvContestVestcolor;
    @BindView(R.id.et_contest_name)
    EditText etContestName;
    @BindView(R.id.et_contest_numbers)
    EditText etContestNumbers;
    @BindView(R.id.tv_vest_start)
    TextView tvVestStart;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.btn_test)
    Button btnTest;
    @BindView(R.id.rg_contest_type)
    RadioGroup rgContestType;
    @BindView(R.id.et_contest_team_leader)
    EditText etContestTeamLeader;
    @BindView(R.id.et_contest_team_member1)
    EditText etContestTeamMember1;
    @BindView(R.id.et_contest_team_member2)
    EditText etContestTeamMember2;
    @BindView(R.id.switch_dt)
    SwitchMaterial switchDt;
    private ContestService contestService;
    private ContestDto contest;
    private RadioButton choise;

    /**
     * Labels and int values for start numbers. Both arrays are built from the same range arguments
     * in initData, and onClick reads startNumInt at the index the picker chose from startNumValue.
     */
    private String[] startNumValue;
    private int[] startNumInt;
    private String contestSerial;
    private String contestName;
    private String contestDatetime;
    /**
     * contestVestcolor, contestNumbers's siblings vestStart and contestVestcolor are never
     * assigned here; the saved colour comes from vestColorIndex instead.
     */
    private int contestVestcolor;
    private int contestNumbers;
    private String contestTeam;
    private int contestType;
    private int vestStart;
    private LinearLayout[] linearLayout = new LinearLayout[2];

    /**
     * Starts at 2, the same initial position the colour picker opens on, so saving without opening
     * the picker stores that index.
     */
    private int vestColorIndex = 2;
    /**
     * Index 0 picks the first start number if the start-number picker is never opened.
     */
    private int startVestIndex = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must come before initView, setListener and setupContestTypeLogic, because all of
        // them use the bound view fields.
        ButterKnife.bind(this);
        initView();
        setListener();
        contestService = new ContestService(this);
        startNumValue = contestService.generateStringRange(1, 100, 1, "号");
        startNumInt = contestService.generateIntRange(1, 100, 1);
        setupContestTypeLogic();
    }

    private void setListener() {
        // On a press this opens the date picker and returns true, which consumes the down event so
        // the EditText does not handle the touch itself.
        etContestDatetime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dateUtils.showDatePickDialog(ContestManage.this, etContestDatetime);
                    return true;
                }
                return false;
            }
        });
        // Also opens the picker when focus arrives without a touch, for example through keyboard
        // navigation.
        etContestDatetime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dateUtils.showDatePickDialog(ContestManage.this, etContestDatetime);
                }
            }
        });
    }

    private void setupContestTypeLogic() {
        // Sets contestType once at startup. If no radio button is checked, the id is -1, which
        // falls to the default case, DT_NORMAL.
        updateContestTypeBasedOnSelection(rgContestType.getCheckedRadioButtonId(), switchDt.isChecked());
        rgContestType.setOnCheckedChangeListener((group, checkedId) -> {
            updateContestTypeBasedOnSelection(checkedId, switchDt.isChecked());
        });
        switchDt.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The switch only affects the type while rb_dt is selected. For the other types it is
            // hidden and its changes are ignored.
            if (rgContestType.getCheckedRadioButtonId() == R.id.rb_dt) {
                updateContestTypeBasedOnSelection(R.id.rb_dt, isChecked);
            }
        });
    }

    /**
     * Maps the selection to contestType. rb_dt gives DT_NORMAL when the switch is on and
     * DT_WITHOUT_S_T when it is off, rb_it gives IT, rb_rt gives RT, and any other id gives
     * DT_NORMAL. The switch stays visible only in the DT cases.
     */
    private void updateContestTypeBasedOnSelection(int checkedId, boolean isChecked) {
        switch (checkedId) {
            case R.id.rb_dt:
                contestType = isChecked ? AppContants.DT_NORMAL : AppContants.DT_WITHOUT_S_T;
                switchDt.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_it:
                contestType = AppContants.IT;
                switchDt.setVisibility(View.GONE);
                break;
            case R.id.rb_rt:
                contestType = AppContants.RT;
                switchDt.setVisibility(View.GONE);
                break;
            default:
                contestType = AppContants.DT_NORMAL;
                switchDt.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initView() {
        btnNextStep.setOnClickListener(this);
        tvContestVestcolor.setOnClickListener(this);
        tvVestStart.setOnClickListener(this);
        btnTest.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step:
                contestDatetime = etContestDatetime.getText().toString().trim();
                contestName = etContestName.getText().toString().trim();
                String numbersStr = etContestNumbers.getText().toString().trim();
                try {
                    // The regex allows digits only, so signs, spaces and decimals go to the catch.
                    // A digit string too big for an int makes parseInt throw into the same catch.
                    // For example, "0" fails the > 0 test and "12" is accepted.
                    if (numbersStr.matches("\\d+") && Integer.parseInt(numbersStr) > 0) {
                        contestNumbers = Integer.parseInt(numbersStr);
                    } else {
                        throw new NumberFormatException();
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "参赛人数不能为0", Toast.LENGTH_SHORT).show();
                    // Leaves the switch without saving or navigating.
                    break;
                }
                // By this point contestNumbers is positive, so in practice this checks only the
                // date and the name.
                if (contestDatetime.length() == 0 || contestName.length() == 0 || contestNumbers == 0) {
                    Toast.makeText(this, "请完善有关信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                contest = new ContestDto();
                // The current epoch milliseconds, as a string, serve as the contest serial.
                contestSerial = String.valueOf(System.currentTimeMillis());
                contest.setContest_datetime(contestDatetime);
                contest.setContest_serial(contestSerial);
                contest.setContest_name(contestName);
                contest.setContest_numbers(contestNumbers);
                contest.setContest_vestcolor(vestColorIndex);
                // The team string is rebuilt only when a leader is entered. For example, leader A
                // with members B and C gives "A(L),(B、C)". Otherwise contestTeam keeps whatever it
                // held before, which is null on the first save.
                if (etContestTeamLeader.length() != 0) {
                    contestTeam = etContestTeamLeader.getText().toString() + "(L)," + "(" + etContestTeamMember1.getText().toString() + "、" + etContestTeamMember2.getText().toString() + ")";
                }
                contest.setContest_team(contestTeam);
                contest.setContest_type(contestType);
                // The insert result is only printed. The next screen opens whether or not the
                // insert succeeded.
                boolean inserted = contestService.insertContest(contest);
                System.out.println(inserted ? "插入成功" : "插入失败");
                Intent contestInfo = new Intent(this, ContestParticipatorSetting.class);
                contestInfo.putExtra("contest", contest);
                // Passes the actual start number, not the picker index. For example, index 0 sends
                // startNumInt[0].
                contestInfo.putExtra("vestStart", startNumInt[startVestIndex]);
                startActivity(contestInfo);
                break;
            case R.id.btn_test:
                contestInfo = new Intent(this, ContestCenter.class);
                startActivity(contestInfo);
                break;
            case R.id.tv_contest_vestcolor:
                // The picker's value is parsed as an index into COLORS_VALUE. That index is what
                // gets saved as the vest colour, and the matching label is shown.
                new MinutePickerDialog(this, "请选择号码颜色", 0, AppContants.COLORS_VALUE, 2, (picker, value) -> {
                    vestColorIndex = Integer.parseInt(value.toString());
                    tvContestVestcolor.setText(AppContants.COLORS_VALUE[vestColorIndex]);
                }).show();
                break;
            case R.id.tv_vest_start:
                // Same pattern as the colour picker: the value is an index into startNumValue,
                // kept for the startNumInt lookup on save.
                new MinutePickerDialog(this, "请选择开始号码", 0, startNumValue, 0, (picker, value) -> {
                    startVestIndex = Integer.parseInt(value.toString());
                    tvVestStart.setText(startNumValue[startVestIndex]);
                }).show();
                break;
        }
    }

    private void showMinutePickerDialog(String title, String[] valuesArray, int initialPosition, MinutePickerDialog.OnMinuteSelectedListener listener) {
        MinutePickerDialog dialog = new MinutePickerDialog(this, title, 0, valuesArray, initialPosition, (picker, value) -> {
            int selectedIndex = Integer.parseInt(value.toString());
            String selectedValue = valuesArray[selectedIndex];
        });
        dialog.show();
    }

    @Override
    protected boolean statusBarIsBlack() {
        return true;
    }

    @Override
    protected String showTitle() {
        return "输入比赛参数";
    }

    @Override
    protected void onAddClicked() {

    }

    @Override
    protected void onSearchClicked() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A new CommData is created here only so that free can be called on it as the activity is
        // torn down.
        new CommData(this).free();
    }
}

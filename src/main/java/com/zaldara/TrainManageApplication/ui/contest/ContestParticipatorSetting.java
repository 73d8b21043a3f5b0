/*
 * Assigns contest participants to numbered vests and stores each pairing as a fitness test record.
 * initData reads the contest from the intent and loads the services. initView then builds one row
 * per vest, numbered upward from vestStart, and marks a row finished when a stored record already
 * links a participant to it. Tapping a row sets the shared vestNum and either shows the stored
 * participant read-only or opens the id input. Confirm and edit then work on that vest, so a row
 * must be tapped before either button. Next step opens ContestChoose only once every row is
 * finished.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.adapter.NumSetAdapter;
import com.zaldara.TrainManageApplication.dao.CommData;
import com.zaldara.TrainManageApplication.model.dto.ContestDto;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;
import com.zaldara.TrainManageApplication.model.dto.ParticipatorDto;
import com.zaldara.TrainManageApplication.model.dto.setNumDto;
import com.zaldara.TrainManageApplication.service.impl.FitnessTestService;
import com.zaldara.TrainManageApplication.service.impl.ParticipatorService;
import com.zaldara.TrainManageApplication.utils.dateUtils;
import com.zaldara.TrainManageApplication.view.BaseActivity;
import com.my.httpapi.api.annotation.ViewL;

import java.util.ArrayList;
import java.util.List;

@ViewL(R.layout.activity_contest_participator_setting)
public class ContestParticipatorSetting extends BaseActivity {


    /**
     * ButterKnife.bind in initData fills these views through the generated binding class, so they
     * stay null until that call.
     */
    @BindView(R.id.rv_set_num)
    RecyclerView rvSetNum;
    @BindView(R.id.tv_vestnum)
    TextView tvVestnum;
    @BindView(R.id.et_pid)
    EditText etPid;
    @BindView(R.id.rl_pname)
    RelativeLayout rlPname;
    @BindView(R.id.tv_pname)
    TextView tvPname;
    @BindView(R.id.rl_page)
    RelativeLayout rlPage;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.rl_pbrithday)
    RelativeLayout rlPbrithday;
    @BindView(R.id.tv_pbrithday)
    TextView tvPbrithday;
    @BindView(R.id.rl_pgender)
    RelativeLayout rlPgender;
    @BindView(R.id.tv_pgender)
    TextView tvPgender;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_edit)
    Button btnEdit;
    @BindView(R.id.rl_vestnum)
    RelativeLayout rlVestnum;
    @BindView(R.id.rl_pid)
    RelativeLayout rlPid;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.rl_make_up)
    RelativeLayout rlMakeUp;
    @BindView(R.id.cb_make_up)
    CheckBox cbMakeUp;

    /**
     * Set on row tap or on confirm; fillForm and setFitnessTest dereference it, so it must be
     * non-null when they run.
     */
    private ParticipatorDto participator;
    private setNumDto setNum;
    /**
     * The adapter is given this same list, so changes to its rows show after notifyDataSetChanged.
     */
    private List<setNumDto> numList;

    private int contestNumbers;
    private String contestDatetime;
    private int contestVestcolor;
    private String contestSerial;
    private int contestType;
    /**
     * Defaults to 1 when the intent has no "vestStart"; with 5 and three contest numbers the rows
     * are "5", "6" and "7".
     */
    private int vestStart;
    private NumSetAdapter numSetAdapter;
    /**
     * One record object, refilled by setFitnessTest before every insert and before every delete.
     */
    private FitnessTestDto fitnessTest;
    private ContestDto contest;
    /**
     * The vest and employee id the form works on; initView's loop also overwrites them, leaving
     * the last row's values.
     */
    private String vestNum;
    private String pid;
    private String gender = "1";
    /**
     * Counts vests paired with a participator, those stored before this screen opened included.
     */
    private int agmt = 0;  //已分配号码的人员数
    private ParticipatorService participatorService;
    private FitnessTestService fitnessTestService;
    /**
     * Stays null when isDataExist reports no stored participants.
     */
    private List<ParticipatorDto> participatorList;
    /**
     * Records confirmed on this screen; isVestNumDuplicate also searches it.
     */
    private List<FitnessTestDto> fitnessTestList;
    /**
     * 1 while the make-up box is checked, else 0; each row takes the value at its confirm.
     */
    private int isMakeUp;


    /**
     * Form states passed to Editable: nothing shown, id input open, participant shown read-only.
     */
    private final static int EDIT_START = 0;
    private final static int EDIT_INPUT = 1;
    private final static int EDIT_FINISH = 2;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before initView, which uses rvSetNum.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The caller must supply a "contest" parcel; the next lines read it with no null check.
        contest = intent.getParcelableExtra("contest");
        contestNumbers = contest.getContest_numbers();
        contestDatetime = contest.getContest_datetime();
        contestVestcolor = contest.getContest_vestcolor();
        contestSerial = contest.getContest_serial();
        contestType = contest.getContest_type();
        vestStart = intent.getIntExtra("vestStart", 1);
        isMakeUp = 0;


        participatorService = new ParticipatorService(this);
        // With no stored participants only a toast is shown; the screen still builds its vest
        // rows.
        if (!participatorService.isDataExist()) {
            Toast.makeText(this, "人员不存在，请导入人员信息", Toast.LENGTH_SHORT).show();
        } else {
            participatorList = participatorService.getAllParticipator();
        }

        fitnessTest = new FitnessTestDto();
        fitnessTestList = new ArrayList<>();
        // Created before initView, which queries it for each vest.
        fitnessTestService = new FitnessTestService(this);

        initView();
        // setListener attaches to numSetAdapter, which initView creates, so this order is
        // required.
        setListener();
    }

    private void initView() {
        numList = new ArrayList<>();
        for (int i = 0; i < contestNumbers; i++) {
            setNum = new setNumDto();
            vestNum = String.valueOf(vestStart + i);
            setNum.setVestNum(vestNum);
            setNum.setVestcolor(contestVestcolor); //设置背心颜色
            setNum.setGender(gender);              //设置测试类别
            // A non-null id for this vest within this contest serial marks the vest as already
            // taken.
            pid = fitnessTestService.checkValue("vest_num", vestNum, "participator_id", contestSerial);
            if (pid != null) {                    //若没有人员在改数组上，finish是false
                setNum.setFinish(true);
                // Rows paired before this screen opened count toward agmt here.
                agmt++;
            } else {
                setNum.setFinish(false);
            }
            setNum.setSelect(false);
            setNum.setPass(true);
            setNum.setClickable(true);
            numList.add(setNum);
        }
        rvSetNum.setLayoutManager(new LinearLayoutManager(this));
        numSetAdapter = new NumSetAdapter(this, numList);
        rvSetNum.setAdapter(numSetAdapter);  //设置适配器
        // The form stays hidden until a row is tapped.
        Editable(EDIT_START);
    }


    private void setListener() {
        ChildClick childClick = new ChildClick();
        OnClick onClick = new OnClick();
        numSetAdapter.setAdapterListener(childClick);
        btnNextStep.setOnClickListener(onClick);
        btnConfirm.setOnClickListener(onClick);
        btnEdit.setOnClickListener(onClick);
        checkBoxListener();
    }

    private void checkBoxListener() {
        cbMakeUp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only later confirms read the new value; rows already confirmed keep what they
                // stored.
                isMakeUp = isChecked ? 1 : 0;
            }
        });
    }

    //设置控件的可编辑和不可编辑
    private void Editable(int edit_status) {
        switch (edit_status) {
            case EDIT_START:
                rlVestnum.setVisibility(View.GONE);
                rlPid.setVisibility(View.GONE);
                rlPname.setVisibility(View.GONE);
                rlPage.setVisibility(View.GONE);
                rlPbrithday.setVisibility(View.GONE);
                rlPgender.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.GONE);
                btnEdit.setVisibility(View.GONE);
                rlMakeUp.setVisibility(View.GONE);
                break;
            case EDIT_INPUT:
                rlVestnum.setVisibility(View.VISIBLE);
                rlPid.setVisibility(View.VISIBLE);
                etPid.setEnabled(true);
                // Clears any id left from the previous vest.
                etPid.setText("");
                rlPname.setVisibility(View.GONE);
                rlPage.setVisibility(View.GONE);
                rlPbrithday.setVisibility(View.GONE);
                rlPgender.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.VISIBLE);
                btnEdit.setVisibility(View.GONE);
                rlMakeUp.setVisibility(View.VISIBLE);
                break;
            // Vest and id rows stay as they were, and the id box is locked until edit reopens it.
            case EDIT_FINISH:
                etPid.setEnabled(false);
                rlPname.setVisibility(View.VISIBLE);
                rlPage.setVisibility(View.VISIBLE);
                rlPbrithday.setVisibility(View.VISIBLE);
                rlPgender.setVisibility(View.VISIBLE);
                btnConfirm.setVisibility(View.GONE);
                rlMakeUp.setVisibility(View.VISIBLE);
                btnEdit.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Needs participator set; age is derived from the stored birthday string through dateUtils.
     */
    private void fillForm() {
        tvPname.setText(participator.getParticipator_name());
        // Joining with an empty string turns the age into text for setText.
        tvPage.setText(dateUtils.getAgeByBirth(dateUtils.string2Date(participator.getBrithDay())) + "");
        tvPbrithday.setText(participator.getBrithDay());
        tvPgender.setText(participator.getGender());
    }

    public class ChildClick implements NumSetAdapter.onChildListener {

        @Override
        public void onChildClick(RecyclerView parent, View child, int position, setNumDto setNum) {


            // This shared vestNum is the vest that later confirm and long-press handling act on.
            vestNum = setNum.getVestNum();  //获取所点击的背心号码
            tvVestnum.setText(vestNum);
            pid = fitnessTestService.checkValue("vest_num", vestNum, "participator_id", contestSerial);
            // A stored pairing shows read-only details; otherwise the id box opens for a new
            // entry.
            if (pid != null) {
                etPid.setText(pid);
                participator = participatorService.getParticipatorByPId(pid);
                Editable(EDIT_FINISH);//将控件设置为不能编辑
                fillForm();
            } else {
                Editable(EDIT_INPUT);//输入框可输入
            }
        }

        @Override
        public void onChildLongClick(setNumDto setNum) {
            // Alert value modification dialog (背心数字在矩阵出中改变，数据库中的也要修改）
            AlertDialog.Builder builder = new AlertDialog.Builder(ContestParticipatorSetting.this);
            builder.setTitle("修改背心号码");
            EditText ev = new EditText(ContestParticipatorSetting.this);
            // Captured before the dialog opens, so the button handler can match the form and
            // rename the stored records.
            String originalVestNum = setNum.getVestNum();
            ev.setText(originalVestNum);
            builder.setView(ev);

            builder.setPositiveButton("确定", (dialog, which) -> {
                String newVestNum = ev.getText().toString();
                // The row's own current number is in numList, so entering the unchanged number is
                // also reported as a duplicate.
                if (isVestNumDuplicate(newVestNum)) {
                    Toast.makeText(ContestParticipatorSetting.this, "号码重复，请重新输入", Toast.LENGTH_SHORT).show();
                } else {
                    // The list row is changed before the database; the database result is not
                    // checked. The form follows only when it shows the renamed vest.
                    setNum.setVestNum(newVestNum);
                    if (originalVestNum.equals(vestNum)) {
                        vestNum = newVestNum;
                        tvVestnum.setText(newVestNum);
                    }
                    numSetAdapter.notifyDataSetChanged();
                    updateVestNum(originalVestNum, newVestNum);
                    Toast.makeText(ContestParticipatorSetting.this, "背心号码已修改为: " + newVestNum, Toast.LENGTH_SHORT).show();
                }
            });

            builder.setNegativeButton("取消", (dialog, which) -> dialog.cancel());
            builder.show();
        }

    }

    /**
     * Returns true whatever updateVestNumber does; the caller ignores the result.
     */
    private boolean updateVestNum(String oldVestNum, String newVestNum) {
        // 实现修改背心号码的逻辑，例如更新数据库
        fitnessTestService.updateVestNumber(oldVestNum, newVestNum, contestSerial);
        return true;
    }

    /**
     * Plain string equality, so "07" and "7" count as different numbers.
     */
    private boolean isVestNumDuplicate(String newVestNum) {
        for (setNumDto setNum : numList) {
            if (setNum.getVestNum().equals(newVestNum)) {
                return true;
            }
        }
        for (FitnessTestDto fitnessTest : fitnessTestList) {
            if (fitnessTest.getVest_num().equals(newVestNum)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the clicked view's id for the confirm, edit and next-step buttons.
     */
    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String msg;
            switch (v.getId()) {
                case R.id.btn_confirm:
                    long finish;
                    // The typed id is trimmed, so " 1024 " looks up "1024".
                    pid = etPid.getText().toString().trim();//从输入框获取人员的员工编号
                    participator = participatorService.getParticipatorByPId(pid);
                    // An unknown id only shows a toast and leaves the form in input state.
                    if (participator != null) {
                        // An existing record for this vest, id, colour and contest stops the
                        // insert.
                        FitnessTestDto fitnessTestDto = fitnessTestService.queryVestnum(vestNum, pid, contestVestcolor, contestSerial);
                        if (fitnessTestDto != null) {
                            Toast.makeText(ContestParticipatorSetting.this, "该名人员已经分配号码，请重新分配号码", Toast.LENGTH_SHORT).show();
                        } else {
                            fillForm();
                            setFitnessTest();   //将人员信息写入fitnessTest
                            // A positive row id from the insert picks the success message.
                            finish = fitnessTestService.insertFienessTest(fitnessTest);
                            msg = finish > 0 ? "号码分配成功" : "号码分配失败";


                            // Every row with this vest number is marked finished and counted;
                            // distinct numbers give exactly one.
                            for (int i = 0; i < numList.size(); i++) {
                                if (numList.get(i).getVestNum().equals(vestNum)) {
                                    numList.get(i).setFinish(true);
                                    agmt++;   //人员完成数+1
                                }
                            }
                            numSetAdapter.notifyDataSetChanged();  //完成一个人员的输入（人与背心号码对应）

                            Toast.makeText(ContestParticipatorSetting.this, msg, Toast.LENGTH_LONG).show();
                            fitnessTestList.add(fitnessTest);
                            // Locks the id box and shows the participant details with the edit
                            // button.
                            Editable(EDIT_FINISH);  //将人员信息设置为不可编辑
                        }
                    } else {
                        Toast.makeText(ContestParticipatorSetting.this, "员工号：" + pid + "不存在，请重新输入", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.btn_edit:
                    // The id box is disabled at this point, so it holds the stored or
                    // just-confirmed id.
                    pid = etPid.getText().toString().trim();
                    // The vest is read back from the label, which holds the number of the vest
                    // shown in the form.
                    vestNum = tvVestnum.getText().toString();
                    // Refreshes the shared record with the current vest and id before it is
                    // deleted and taken out of the list.
                    setFitnessTest();
                    fitnessTestService.deleteFitnessTest(vestNum, pid, contestVestcolor, contestSerial);
                    fitnessTestList.remove(fitnessTest);
                    Editable(EDIT_INPUT);
                    // The freed vest is no longer finished and leaves the count.
                    for (int i = 0; i < numList.size(); i++) {
                        // Only finished rows are reset, so a row that was never finished does not
                        // lower agmt.
                        if (numList.get(i).getVestNum().equals(vestNum) && numList.get(i).isFinish()) {
                            numList.get(i).setFinish(false);
                            agmt--;
                        }
                    }
                    numSetAdapter.notifyDataSetChanged();
                    break;
                case R.id.btn_next_step:
                    // All rows must be finished: with 10 vests and 9 paired, the toast appears
                    // instead.
                    if (agmt == numList.size()) {
                        Intent intent = new Intent(ContestParticipatorSetting.this, ContestChoose.class);
                        // The same contest parcel is passed on to the next step.
                        intent.putExtra("contest", contest);
                        startActivity(intent);
                    } else {
                        Toast.makeText(ContestParticipatorSetting.this, "还有号码未分配人员", Toast.LENGTH_SHORT).show();
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Copies the current id, vest, make-up flag and contest fields into the shared record;
     * participator must be non-null.
     */
    public void setFitnessTest() {
        fitnessTest.setParticipator_id(pid);
        fitnessTest.setAge(dateUtils.getAgeByBirth(dateUtils.string2Date(participator.getBrithDay())));
        fitnessTest.setVest_num(vestNum);
        fitnessTest.setVest_color(contestVestcolor);
        fitnessTest.setGender(participator.getGender());
        fitnessTest.setContest_datetime(contestDatetime);
        fitnessTest.setContest_serial(contestSerial);
        fitnessTest.setContest_type(contestType);
        fitnessTest.setIs_make_up(isMakeUp);
    }


    @Override
    protected boolean statusBarIsBlack() {
        return true;
    }

    @Override
    protected String showTitle() {
        return "第二步：输入参赛人员信息";
    }

    /**
     * Left empty: this screen has no search action.
     */
    @Override
    protected void onSearchClicked() {
    }

    /**
     * Left empty: this screen has no add action.
     */
    @Override
    protected void onAddClicked() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        new CommData(this).free();

    }
}

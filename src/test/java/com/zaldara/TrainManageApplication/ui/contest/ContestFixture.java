package com.zaldara.TrainManageApplication.ui.contest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.TestFiles;
import com.zaldara.TrainManageApplication.constants.SubjectInitializer;
import com.zaldara.TrainManageApplication.model.dto.AgeGroupSubjectDto;
import com.zaldara.TrainManageApplication.model.dto.ContestDto;
import com.zaldara.TrainManageApplication.ui.systemSetting.AddParticipator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Sets up a contest through the app's own screens: import people, fill ContestManage, pair every vest. */
public final class ContestFixture {

    private ContestFixture() {
    }

    /** Imports people through AddParticipator; each row is {id, name, gender, birthday "yyyy-MM-dd", department}. */
    public static void importPeople(Object[]... people) throws Exception {
        Object[][] rows = new Object[people.length + 1][];
        rows[0] = new Object[]{"员工号", "姓名", "性别", "出生日期", "部门"};
        System.arraycopy(people, 0, rows, 1, people.length);
        AddParticipator add = Robolectric.buildActivity(AddParticipator.class).setup().get();
        ListView list = add.findViewById(R.id.lv_data2db);
        list.performItemClick(list.getChildAt(1), 1, 1);
        TestFiles.pick(add, TestFiles.xls("people.xls", rows));
        shadowOf(add).clearNextStartedActivities();
    }

    /** ContestManage with name and number typed and 2024-03-01 chosen in its date picker (nothing pressed yet). */
    public static ContestManage form(String name, String numbers) {
        ContestManage manage = Robolectric.buildActivity(ContestManage.class).setup().get();
        ((EditText) manage.findViewById(R.id.et_contest_name)).setText(name);
        ((EditText) manage.findViewById(R.id.et_contest_numbers)).setText(numbers);
        EditText date = manage.findViewById(R.id.et_contest_datetime);
        long t = SystemClock.uptimeMillis();
        date.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 2, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return manage;
    }

    /** Presses 下一步 on the form and opens the vest screen it starts. */
    public static ContestParticipatorSetting next(ContestManage manage) {
        click(manage.findViewById(R.id.btn_next_step));
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(ContestParticipatorSetting.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ContestParticipatorSetting.class, next).setup().get();
    }

    /** The row view of vest row i. */
    public static View row(ContestParticipatorSetting setting, int i) {
        idle();
        return ((RecyclerView) setting.findViewById(R.id.rv_set_num)).findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps vest row i, types the id and presses 确认. */
    public static void assign(ContestParticipatorSetting setting, int i, String pid) {
        click(row(setting, i));
        ((EditText) setting.findViewById(R.id.et_pid)).setText(pid);
        click(setting.findViewById(R.id.btn_confirm));
    }

    /** Pairs vest row i with pids[i], presses 下一步 and returns what it started. */
    public static Intent assignAll(ContestParticipatorSetting setting, String... pids) {
        for (int i = 0; i < pids.length; i++) {
            assign(setting, i, pids[i]);
        }
        click(setting.findViewById(R.id.btn_next_step));
        return shadowOf(setting).getNextStartedActivity();
    }

    /** A contest (type DT with theory and skill, vests from 1) whose vests carry the ids: the intent for ContestChoose. */
    public static Intent contest(String name, String... pids) {
        return assignAll(next(form(name, String.valueOf(pids.length))), pids);
    }

    /**
     * Two participants (1001 男, 1002 女) on vests 1 and 2, with the 3000 m / 1500 m and the theory
     * of 1001 recorded in SubjectSpeed.
     */
    public static ContestDto recorded() throws Exception {
        importPeople(new Object[]{1001, "张三", "男", "1995-05-05", "一队"},
                new Object[]{1002, "李四", "女", "1998-03-03", "二队"});
        ContestDto contest = contest("春季考核", "1001", "1002").getParcelableExtra("contest");
        record(contest, SubjectInitializer.initializeMaleSubjects(), "ThreeThousand", 0, "1430");
        record(contest, SubjectInitializer.initializeFemaleSubjects(), "OneThousandFive", 1, "930");
        record(contest, SubjectInitializer.initializeMaleSubjects(), "Theory", 0, "80");
        return contest;
    }

    /** Opens SubjectSpeed as the subject list does (subject + contestSerial) and enters one result. */
    private static void record(ContestDto contest, List<AgeGroupSubjectDto> subjects, String name, int row, String point) {
        Bundle bundle = new Bundle();
        for (AgeGroupSubjectDto s : SubjectInitializer.filterSubjectsByContestType(subjects, contest.getContest_type())) {
            if (name.equals(s.getName())) bundle.putParcelable("subject", s);
        }
        bundle.putString("contestSerial", contest.getContest_serial());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectSpeed.class).putExtras(bundle);
        SubjectSpeed speed = Robolectric.buildActivity(SubjectSpeed.class, intent).setup().get();
        tapRow(speed.findViewById(R.id.rv_set_num), row);
        ((EditText) speed.findViewById(R.id.et_point)).setText(point);
        speed.findViewById(R.id.btn_confirm).performClick();
    }

    /** ContestGrade as MainActivity and ContestChoose start it. */
    static ActivityController<ContestGrade> grade(ContestDto contest) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("contest", contest);
        return Robolectric.buildActivity(ContestGrade.class,
                new Intent(RuntimeEnvironment.getApplication(), ContestGrade.class).putExtras(bundle)).setup();
    }

    /** Taps 签名, signs the bottom pad and saves; returns the pad's dialog. */
    static Dialog sign(Activity screen) {
        screen.findViewById(R.id.btn_sign).performClick();
        Dialog pad = ShadowDialog.getLatestDialog();
        draw(pad.findViewById(R.id.line_view));
        pad.findViewById(R.id.bt_ok).performClick();
        idle();
        return pad;
    }

    /** A finger stroke across the pad. */
    public static void draw(View pad) {
        long t = SystemClock.uptimeMillis();
        float[][] pts = {{20, 20}, {60, 40}, {100, 30}, {100, 30}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < pts.length; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], pts[i][0], pts[i][1], 0));
        }
    }

    static void tapRow(RecyclerView rv, int row) {
        idle();
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    public static void click(View v) {
        v.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package com.zaldara.TrainManageApplication.ui.contest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.TestFiles;
import com.zaldara.TrainManageApplication.ui.systemSetting.AddParticipator;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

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

    public static void click(View v) {
        v.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package com.zaldara.TrainManageApplication.ui.contest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.TestFiles;
import com.zaldara.TrainManageApplication.constants.SubjectInitializer;
import com.zaldara.TrainManageApplication.model.dto.AgeGroupSubjectDto;
import com.zaldara.TrainManageApplication.model.dto.ContestDto;
import com.zaldara.TrainManageApplication.service.impl.ContestService;
import com.zaldara.TrainManageApplication.ui.systemSetting.AddParticipator;
import com.zaldara.TrainManageApplication.ui.systemSetting.AddSubject;
import com.zaldara.TrainManageApplication.utils.TextUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Sets up data and a contest through the app's own screens (import people and criteria, fill ContestManage, pair
 *  every vest), and the view helpers the tests share. */
public final class ContestFixture {

    private ContestFixture() {
    }

    /** Imports people through AddParticipator; each row is {id, name, gender, birthday "yyyy-MM-dd", department}. */
    public static void importPeople(Object[]... people) throws Exception {
        AddParticipator add = Robolectric.buildActivity(AddParticipator.class).setup().get();
        ListView list = add.findViewById(R.id.lv_data2db);
        // Row 1 of the import list is the people import. TestFiles.pick then hands it the
        // workbook.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Row 0 of the sheet is the header, and the people follow in the order given.
        TestFiles.pick(add, TestFiles.xls("people.xls", sheet(new Object[]{"员工号", "姓名", "性别", "出生日期", "部门"}, people)));
        // Drops whatever the import started, so this screen leaves nothing queued.
        shadowOf(add).clearNextStartedActivities();
    }

    /** Imports criteria rows {subject id, min, max, score} through AddSubject's row 2; returns that screen. */
    public static AddSubject criteria(Object[]... criteria) throws Exception {
        AddSubject add = Robolectric.buildActivity(AddSubject.class).setup().get();
        ListView list = add.findViewById(R.id.lv_data2db);
        // Row 2 is the criteria import.
        list.performItemClick(list.getChildAt(2), 2, 2);
        TestFiles.pick(add, TestFiles.xls("criteria.xls", sheet(new Object[]{"科目编号", "下限", "上限", "分数"}, criteria)));
        return add;
    }

    /**
     * Puts the header in row 0 ahead of the data rows. For example, 2 rows give a 3-row sheet.
     */
    private static Object[][] sheet(Object[] header, Object[][] rows) {
        Object[][] all = new Object[rows.length + 1][];
        all[0] = header;
        System.arraycopy(rows, 0, all, 1, rows.length);
        return all;
    }

    /** Touches a date field and chooses y-m-d (month from 0) in the picker it opens. */
    public static void pickDate(EditText field, int y, int m, int d) {
        long t = SystemClock.uptimeMillis();
        // The field opens its picker on a touch, not on a click. A lone ACTION_DOWN is enough.
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0, so updateDate(2024, 2, 1) is 1 March 2024.
        picker.updateDate(y, m, d);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Answers the latest AlertDialog: sets its NumberPicker or EditText, then presses 确定. */
    public static void answer(Object value) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View view = shadowOf(dialog).getView();
        // A NumberPicker dialog needs an Integer value; any other value type makes the cast throw.
        // Every other dialog view is taken as an EditText.
        if (view instanceof NumberPicker) {
            ((NumberPicker) view).setValue((Integer) value);
        } else {
            ((EditText) view).setText(value.toString());
        }
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Marks subjects finished the way SubjectSpeed does once every vest has a result. */
    public static void finish(String serial, String... names) {
        ContestService contests = new ContestService(RuntimeEnvironment.getApplication());
        for (String name : names) {
            // Writes the finished state straight through ContestService, skipping SubjectSpeed's
            // entry screens.
            contests.updateSubState(TextUtils.getSubjectStateString(name), serial);
        }
    }

    /** ContestManage with name and number typed and 2024-03-01 chosen in its date picker (nothing pressed yet). */
    public static ContestManage form(String name, String numbers) {
        ContestManage manage = Robolectric.buildActivity(ContestManage.class).setup().get();
        ((EditText) manage.findViewById(R.id.et_contest_name)).setText(name);
        ((EditText) manage.findViewById(R.id.et_contest_numbers)).setText(numbers);
        // Month 2 is March, so the form shows 2024年3月1日.
        pickDate(manage.findViewById(R.id.et_contest_datetime), 2024, 2, 1);
        return manage;
    }

    /** Presses 下一步 on the form and opens the vest screen it starts. */
    public static ContestParticipatorSetting next(ContestManage manage) {
        click(manage, R.id.btn_next_step);
        Intent next = shadowOf(manage).getNextStartedActivity();
        // next is null when the form refused to go on, and this line then throws instead of
        // building a screen.
        assertEquals(ContestParticipatorSetting.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ContestParticipatorSetting.class, next).setup().get();
    }

    /** The row view of vest row i. */
    public static View row(ContestParticipatorSetting setting, int i) {
        return item(setting.findViewById(R.id.rv_set_num), i);
    }

    /** Taps vest row i, types the id and presses 确认. */
    public static void assign(ContestParticipatorSetting setting, int i, String pid) {
        click(row(setting, i));
        ((EditText) setting.findViewById(R.id.et_pid)).setText(pid);
        click(setting, R.id.btn_confirm);
    }

    /** Pairs vest row i with pids[i], presses 下一步 and returns what it started. */
    public static Intent assignAll(ContestParticipatorSetting setting, String... pids) {
        // pids[i] goes to vest row i. Rows past pids.length stay empty, and 下一步 then starts
        // nothing, so this returns null.
        for (int i = 0; i < pids.length; i++) {
            assign(setting, i, pids[i]);
        }
        click(setting, R.id.btn_next_step);
        return shadowOf(setting).getNextStartedActivity();
    }

    /** A contest (type DT with theory and skill, vests from 1) whose vests carry the ids: the intent for ContestChoose. */
    public static Intent contest(String name, String... pids) {
        // The vest count equals the number of ids, so every vest is paired.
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
        // Vest row 0 is 1001 (男) and row 1 is 1002 (女), so each result uses that gender's subject
        // list.
        record(contest, SubjectInitializer.initializeMaleSubjects(), "ThreeThousand", 0, "1430");
        record(contest, SubjectInitializer.initializeFemaleSubjects(), "OneThousandFive", 1, "930");
        record(contest, SubjectInitializer.initializeMaleSubjects(), "Theory", 0, "80");
        return contest;
    }

    /** Opens SubjectSpeed as the subject list does (subject + contestSerial) and enters one result. */
    static void record(ContestDto contest, List<AgeGroupSubjectDto> subjects, String name, int row, String point) {
        Bundle bundle = new Bundle();
        // Only subjects of the contest's type are searched. If the name is not among them, the
        // bundle carries no "subject".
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
        // The last point is repeated for ACTION_UP, so the stroke ends where it last moved.
        float[][] pts = {{20, 20}, {60, 40}, {100, 30}, {100, 30}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < pts.length; i++) {
            // Event times rise as t, t+1 and so on, so the stroke stays in order.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], pts[i][0], pts[i][1], 0));
        }
    }

    /** Lays a list out tall enough for all its rows and returns row i's view. */
    public static View item(RecyclerView rv, int i) {
        // Applies pending adapter changes before the layout pass.
        idle();
        // An exact 1000×20000 pass binds every row these lists hold, so
        // findViewHolderForAdapterPosition does not return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    public static void tapRow(RecyclerView rv, int row) {
        click(item(rv, row));
    }

    public static void click(View v) {
        // Idles after the click so toasts, refreshes and started activities are in place before
        // the checks.
        v.performClick();
        idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        // Searches the whole window, including views outside the content layout.
        return text(a.getWindow().getDecorView(), id);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

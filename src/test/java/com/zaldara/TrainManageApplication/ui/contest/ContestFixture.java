package com.zaldara.TrainManageApplication.ui.contest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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

/**
 * Builds a contest through the app's own screens: two participants imported (1001 男, 1002 女),
 * the contest saved by ContestManage, vests 1 and 2 paired to them, and the 3000 m / 1500 m and
 * the theory of 1001 recorded in SubjectSpeed.
 */
public final class ContestFixture {
    private ContestFixture() {
    }

    public static ContestDto contest() throws Exception {
        AddParticipator add = Robolectric.buildActivity(AddParticipator.class).setup().get();
        ListView list = add.findViewById(R.id.lv_data2db);
        list.performItemClick(null, 1, 1);
        TestFiles.pick(add, TestFiles.xls("people.xls",
                new Object[]{"员工号", "姓名", "性别", "出生日期", "部门"},
                new Object[]{1001, "张三", "男", "1995-05-05", "一队"},
                new Object[]{1002, "李四", "女", "1998-03-03", "二队"}));

        ContestManage manage = Robolectric.buildActivity(ContestManage.class).setup().get();
        ((EditText) manage.findViewById(R.id.et_contest_name)).setText("春季考核");
        ((EditText) manage.findViewById(R.id.et_contest_datetime)).setText("2026年12月12日");
        ((EditText) manage.findViewById(R.id.et_contest_numbers)).setText("2");
        manage.findViewById(R.id.btn_next_step).performClick();
        Intent setting = shadowOf(manage).getNextStartedActivity();
        ContestDto contest = setting.getParcelableExtra("contest");

        ContestParticipatorSetting vests = Robolectric.buildActivity(ContestParticipatorSetting.class, setting).setup().get();
        pair(vests, 0, "1001");
        pair(vests, 1, "1002");

        record(contest, SubjectInitializer.initializeMaleSubjects(), "ThreeThousand", 0, "1430");
        record(contest, SubjectInitializer.initializeFemaleSubjects(), "OneThousandFive", 1, "930");
        record(contest, SubjectInitializer.initializeMaleSubjects(), "Theory", 0, "80");
        return contest;
    }

    private static void pair(ContestParticipatorSetting vests, int row, String pid) {
        tapRow(vests.findViewById(R.id.rv_set_num), row);
        ((EditText) vests.findViewById(R.id.et_pid)).setText(pid);
        vests.findViewById(R.id.btn_confirm).performClick();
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
        shadowOf(Looper.getMainLooper()).idle();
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
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Exercises the main screen. The menu RecyclerView's rows each start one screen. The contest
 * ListView shows contests built through ContestFixture, sends a tap to a screen chosen by the
 * contest's progress, and offers modify and delete on long press. The helpers tap, status and
 * longPress read the list from an existing or newly built MainActivity. Started activities come
 * off the shadow's queue of started intents, so each check takes the next intent in order.
 */
package com.zaldara.TrainManageApplication;

import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.idle;
import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldara.TrainManageApplication.constants.AppContants;
import com.zaldara.TrainManageApplication.model.dto.ContestDto;
import com.zaldara.TrainManageApplication.ui.about.AboutActivity;
import com.zaldara.TrainManageApplication.ui.contest.ContestChoose;
import com.zaldara.TrainManageApplication.ui.contest.ContestFixture;
import com.zaldara.TrainManageApplication.ui.contest.ContestGrade;
import com.zaldara.TrainManageApplication.ui.contest.ContestManage;
import com.zaldara.TrainManageApplication.ui.contest.ContestParticipatorSetting;
import com.zaldara.TrainManageApplication.ui.systemSetting.SystemSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The main screen: menu rows, and the contest list with its long-press menu. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void menuRowsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = main.findViewById(R.id.rv_menu);
        // Lets the RecyclerView lay out its rows so that findViewHolderForAdapterPosition returns
        // holders instead of null.
        idle();
        Class<?>[] screens = {SystemSettingActivity.class, ContestManage.class, AboutActivity.class};
        // Positions 0 to 2 map, in order, to the three screens. Each click queues one intent,
        // which is consumed at once so the next iteration reads its own.
        for (int i = 0; i < 3; i++) {
            rv.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Building each target with the delivered intent checks that it starts with what the
            // menu passes and does not finish at once.
            assertFalse(Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get().isFinishing());
        }
    }

    /** Taps the contest's row and checks the screen it starts; returns the intent. */
    private static Intent tap(ActivityController<MainActivity> c, Class<?> screen) {
        // Cycles the activity through pause and resume so that contest changes made since it was
        // built reach the list before it is read.
        c.pause().resume();
        ListView lv = c.get().findViewById(R.id.lv_contest);
        // Calling performItemClick with a freshly inflated row view for position 0 fires the
        // list's item listener as a real tap would.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertNotNull(next.getParcelableExtra("contest"));
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void contestListOpensByStateAndLongPressModifiesOrDeletes() throws Exception {
        // Employees 1001 and 1002 exist for the number assignments below. A contest of two is
        // created and only seat 0 gets an employee, so the row reports pairing as unfinished and
        // opens the pairing screen.
        ContestFixture.importPeople(new Object[]{1001, "张三", "男", "1990-05-06", "一队"},
                new Object[]{1002, "李四", "男", "1991-05-06", "一队"});
        ContestParticipatorSetting s = ContestFixture.next(ContestFixture.form("春季考核", "2"));
        ContestFixture.assign(s, 0, "1001");

        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        ListView lv = main.findViewById(R.id.lv_contest);
        assertEquals(1, lv.getCount());
        View row = lv.getAdapter().getView(0, null, lv);
        ContestDto contest = s.getIntent().getParcelableExtra("contest");
        assertEquals("春季考核", text(row, R.id.tv_contest_name));
        assertEquals("2024年3月1日", text(row, R.id.tv_contest_datetime));
        assertEquals(contest.getContest_serial(), text(row, R.id.tv_contest_serial));
        assertEquals("人数：2", text(row, R.id.tv_numbers));
        // The vest icon must be the drawable resource picked from VESTS_COLOR by the contest's
        // colour index.
        assertEquals(AppContants.VESTS_COLOR[contest.getContest_vestcolor()],
                shadowOf(((ImageView) row.findViewById(R.id.iv_vest)).getDrawable()).getCreatedFromResId());
        assertEquals("号码分配未完成", text(row, R.id.tv_ready));
        tap(c, ContestParticipatorSetting.class);

        // Assigning an unknown employee number shows a toast and leaves the seat open. The valid
        // 1002 that follows completes pairing, so the row then starts ContestChoose.
        ContestFixture.assign(s, 1, "9999");
        assertEquals("员工号：9999不存在，请重新输入", ShadowToast.getTextOfLatestToast());
        ContestFixture.assign(s, 1, "1002");
        // The intent that tap returns is used to build ContestChoose, whose next-step button the
        // grade check below needs.
        ContestChoose choose = Robolectric.buildActivity(ContestChoose.class, tap(c, ContestChoose.class)).setup().get();

        // once ContestChoose's 下一步 finds the subjects finished, the row opens the grades
        ContestFixture.finish(contest.getContest_serial(), "BMI", "ThreeThousand", "Balance", "RaiseLeg", "BenchPress", "Jerk", "FoldBack");
        ContestFixture.click(choose, R.id.btn_next_step);
        tap(c, ContestGrade.class);

        // long press: modify opens ContestChoose with the contest loaded by serial
        File dir = main.getDir(contest.getContest_serial(), Context.MODE_PRIVATE);
        // The folder is named after the contest serial. A file inside it lets the delete step show
        // that the whole folder is removed, not only an empty one.
        new File(dir, "sign.png").createNewFile();
        idle();
        // In the long-press dialog, item 1 is modify and item 0 is delete, as the two
        // performItemClick calls rely on.
        ListView items = longPress(lv);
        assertEquals("修改这条测试记录", ((MenuItem) items.getAdapter().getItem(1)).getTitle().toString());
        items.performItemClick(null, 1, 1);
        Intent modify = shadowOf(main).getNextStartedActivity();
        assertEquals(ContestChoose.class.getName(), modify.getComponent().getClassName());
        assertEquals(contest.getContest_serial(), ((ContestDto) modify.getParcelableExtra("contest")).getContest_serial());
        // The modify intent carries the participant count of 2, loaded from storage by serial.
        assertEquals(2, ((ContestDto) modify.getParcelableExtra("contest")).getContest_numbers());

        // delete removes the record, its folder, and the row
        longPress(lv).performItemClick(null, 0, 0);
        // Deletion empties the list at once, and the pause and resume afterwards shows it stays
        // empty when reloaded.
        assertEquals(0, lv.getCount());
        assertFalse(dir.exists());
        c.pause().resume();
        assertEquals(0, lv.getCount());
    }

    /** The status line of the contest named name on a freshly opened main list. */
    private static String status(String name) {
        // Each call builds a new MainActivity, so the status comes from stored data and not from a
        // list left over from an earlier call.
        ListView lv = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.lv_contest);
        for (int i = 0; i < lv.getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (name.equals(text(row, R.id.tv_contest_name))) return text(row, R.id.tv_finish);
        }
        // If no row has that name, the test fails with the name as its message.
        throw new AssertionError(name);
    }

    @Test
    public void finishedContestReadsDoneAndPairedOneNot() throws Exception {
        ContestFixture.importPeople(new Object[]{1001, "张三", "男", "1990-05-06", "一队"},
                new Object[]{1002, "李四", "男", "1991-05-06", "一队"}, new Object[]{1003, "王五", "男", "1992-05-06", "一队"});
        // Both contests use the same people. Only the first has its subjects finished and
        // ContestChoose's next step pressed, so only it should read as complete.
        Intent done = ContestFixture.contest("春季考核", "1001", "1002", "1003");
        ContestFixture.contest("夏季考核", "1001", "1002");
        ContestChoose choose = Robolectric.buildActivity(ContestChoose.class, done).setup().get();
        ContestFixture.finish(((ContestDto) done.getParcelableExtra("contest")).getContest_serial(),
                "BMI", "ThreeThousand", "Balance", "RaiseLeg", "BenchPress", "Jerk", "FoldBack");
        ContestFixture.click(choose, R.id.btn_next_step);
        assertEquals("考核完成", status("春季考核"));
        assertEquals("考核未完成", status("夏季考核"));
    }

    private static ListView longPress(ListView lv) {
        idle();
        // Child 0 exists only after layout, hence the idle first. The latest dialog is then taken
        // as the long-press menu.
        lv.getChildAt(0).performLongClick();
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    /** A contest whose vests are not paired yet is listed and opens the pairing screen. */
    @Test
    public void newContestWithoutVestsIsListed() {
        // Created through the form and its next step, with no seats assigned.
        ContestFixture.next(ContestFixture.form("秋季考核", "2"));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ListView lv = c.get().findViewById(R.id.lv_contest);
        assertEquals(1, lv.getCount());
        assertEquals("号码分配未完成", text(lv.getAdapter().getView(0, null, lv), R.id.tv_ready));
        tap(c, ContestParticipatorSetting.class);
    }
}

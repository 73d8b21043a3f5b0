/*
 * Drives SubjectSpeed the way the app does. A fixture contest is set up, a subject row is tapped
 * on ContestChoose, and the activity is rebuilt from the intent ContestChoose tried to start. Each
 * test passes its own criteria rows to contestChoose, then types into the screen's fields and
 * confirms. It checks the computed value, the score, the row mark and the done counter against
 * FitnessTestService and ContestService. Those services read the stored data through the
 * contestSerial extra. Refused keystrokes are shown by typing a too-long or malformed value and
 * asserting that the earlier text stayed.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.click;
import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.idle;
import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.item;
import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.tapRow;
import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.model.dto.ContestDto;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;
import com.zaldara.TrainManageApplication.service.impl.ContestService;
import com.zaldara.TrainManageApplication.service.impl.FitnessTestService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

/** Recording a subject's results on SubjectSpeed, reached the way the program reaches it. */
@RunWith(RobolectricTestRunner.class)
public class SubjectSpeedTest {

    /** Two men aged about 28 (ids 1001, 1002) and a woman of about 40 (2001); criteria sheet; a contest of 3 vests. Returns ContestChoose. */
    static ContestChoose contestChoose(Object[]... criteria) throws Exception {
        // Birth years come from the current year, so the ages stay near 28 and 40 whenever the
        // test runs. The woman is 12 years older, which puts her over 35.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 28;
        ContestFixture.importPeople(new Object[]{"1001", "张三", "男", year + "-01-01", "一队"},
                new Object[]{"1002", "李四", "男", year + "-02-01", "一队"},
                new Object[]{"2001", "王芳", "女", (year - 12) + "-03-01", "二队"});
        // Criteria rows here read as {code, bound, second bound or null, score}.
        ContestFixture.criteria(criteria);
        Intent toChoose = ContestFixture.contest("日常训练", "1001", "1002", "2001");
        // The number-assignment toast must appear before ContestChoose is built from the returned
        // intent.
        assertEquals("号码分配成功", ShadowToast.getTextOfLatestToast());
        return Robolectric.buildActivity(ContestChoose.class, toChoose).setup().get();
    }

    /** Taps the subject row of ContestChoose's first page and opens SubjectSpeed with the adapter's intent. */
    static SubjectSpeed open(ContestChoose choose, int row) {
        // Lets the subject list fill before a row is tapped.
        idle();
        RecyclerView subjects = choose.findViewById(R.id.rv_subject);
        tapRow(subjects, row);
        // Robolectric records the launch instead of starting it, so the recorded intent is taken
        // and the activity is built from it.
        Intent intent = shadowOf(choose).getNextStartedActivity();
        // A null here means the tapped row started nothing.
        assertNotNull(intent);
        return Robolectric.buildActivity(SubjectSpeed.class, intent).setup().get();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** The finished mark of a vest row: pass, fail, or none (0). */
    private static int mark(SubjectSpeed speed, int position) {
        ImageView iv = item(speed.findViewById(R.id.rv_set_num), position).findViewById(R.id.iv_isfinish);
        // A row without a drawable gives 0; otherwise the resource id the drawable was created
        // from is compared with R.drawable ids.
        return iv.getDrawable() == null ? 0 : shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    private static List<FitnessTestDto> results(SubjectSpeed speed) {
        // Reads the persisted rows for the same serial the screen was opened with.
        return new FitnessTestService(speed).getAllFitnessTest(speed.getIntent().getStringExtra("contestSerial"));
    }

    private static ContestDto contest(SubjectSpeed speed) {
        return new ContestService(speed).getContestBySerial(speed.getIntent().getStringExtra("contestSerial"));
    }

    @Test
    public void bmiScoresEachVestFromHeightAndWeightAndSetsTheSubjectState() throws Exception {
        ContestChoose choose = contestChoose(
                new Object[]{"10110", 18.5, 23.9, 100},
                new Object[]{"10110", 24.0, 27.9, 80},
                new Object[]{"10129", 18.5, 23.9, 90});
        // Row 1 of the subject list is the BMI subject.
        SubjectSpeed speed = open(choose, 1);
        assertEquals("BMI指数", text(speed, R.id.tv_point_title));
        assertEquals(R.drawable.ic_contest_bmi, shadowOf(((ImageView) speed.findViewById(R.id.iv_sub_title)).getDrawable()).getCreatedFromResId());
        assertEquals(3, ((RecyclerView) speed.findViewById(R.id.rv_set_num)).getAdapter().getItemCount());
        assertEquals("0/3", text(speed, R.id.tv_order_index));
        // Confirm stays hidden until a vest row is chosen.
        assertEquals(View.GONE, speed.findViewById(R.id.btn_confirm).getVisibility());

        tapRow(speed.findViewById(R.id.rv_set_num), 0);
        assertEquals("张三", text(speed, R.id.tv_p_name));
        assertEquals("1001", text(speed, R.id.tv_pid));
        assertEquals(View.VISIBLE, speed.findViewById(R.id.rl_height).getVisibility());
        type(speed, R.id.et_height, "1.75");
        // A third decimal is refused, so the field keeps 1.75.
        type(speed, R.id.et_height, "1.755");   // refused: two decimals at most
        assertEquals("1.75", text(speed, R.id.et_height));
        type(speed, R.id.et_weight, "70");
        click(speed, R.id.btn_confirm);
        // 70 / (1.75 × 1.75) = 22.857, shown as 22.9. That falls in the 18.5–23.9 band of 10110,
        // which gives 100.
        assertEquals("22.9", text(speed, R.id.et_point));
        assertEquals("100", text(speed, R.id.tv_score));
        assertEquals("1/3", text(speed, R.id.tv_order_index));
        assertEquals(R.drawable.ic_isfinish_true, mark(speed, 0));

        click(speed, R.id.tv_next_step);
        assertEquals("1002", text(speed, R.id.tv_pid));
        assertEquals("", text(speed, R.id.et_point));
        type(speed, R.id.et_height, "1.70");
        type(speed, R.id.et_weight, "75");
        click(speed, R.id.btn_confirm);
        // 75 / (1.70 × 1.70) = 25.95, shown as 26.0. That is in the 24.0–27.9 band, which gives
        // 80.
        assertEquals("26.0", text(speed, R.id.et_point));
        assertEquals("80", text(speed, R.id.tv_score));

        // Going back reloads the first man's saved value and score rather than clearing them.
        click(speed, R.id.tv_prev_step);
        assertEquals("1001", text(speed, R.id.tv_pid));
        assertEquals("22.9", text(speed, R.id.et_point));
        assertEquals("100", text(speed, R.id.tv_score));
        // The subject state stays 0 while any vest has no result.
        assertEquals(0, contest(speed).getSub_bmi_state());

        tapRow(speed.findViewById(R.id.rv_set_num), 2);   // the woman, over 35: criterion 10129
        assertEquals("王芳", text(speed, R.id.tv_p_name));
        type(speed, R.id.et_height, "1.60");
        type(speed, R.id.et_weight, "50");
        click(speed, R.id.btn_confirm);
        // 50 / (1.60 × 1.60) = 19.53, shown as 19.5. She is scored on 10129, which gives 90.
        assertEquals("19.5", text(speed, R.id.et_point));
        assertEquals("90", text(speed, R.id.tv_score));
        assertEquals("3/3", text(speed, R.id.tv_order_index));

        List<FitnessTestDto> rows = results(speed);
        assertEquals("22.9", rows.get(0).getBmi_point());
        assertEquals(100, rows.get(0).getBmi_score());
        // The height typed as 1.70 is stored as 1.7.
        assertEquals("1.7", rows.get(1).getHeight());
        assertEquals(80, rows.get(1).getBmi_score());
        assertEquals(90, rows.get(2).getBmi_score());
        // The state turns 1 once all three vests have a result.
        assertEquals(1, contest(speed).getSub_bmi_state());
    }

    @Test
    public void runsTakeMinutesAndSecondsWithTheBonusCappedAndEachGenderOnItsPage() throws Exception {
        ContestChoose choose = contestChoose(
                new Object[]{"20312", 780, null, 100},
                new Object[]{"20312", 840, null, 95},
                new Object[]{"20312", 900, null, 85},
                new Object[]{"20324", 480, null, 100},
                new Object[]{"20324", 540, null, 75});
        // Row 2 is the run. Its value is entered as minutes then seconds, with no timer.
        SubjectSpeed speed = open(choose, 2);
        assertEquals("时间：", text(speed, R.id.tv_point_title));
        // The men's page hints a 14:30 example.
        assertEquals("14分30，请输入1430", ((EditText) speed.findViewById(R.id.et_point)).getHint().toString());
        assertEquals(View.GONE, speed.findViewById(R.id.cl_timer).getVisibility());

        tapRow(speed.findViewById(R.id.rv_set_num), 2);   // the woman's vest does not answer on the men's run
        // Tapping a woman's vest on the men's run loads nobody.
        assertEquals("", text(speed, R.id.tv_pid));

        tapRow(speed.findViewById(R.id.rv_set_num), 0);
        type(speed, R.id.et_point, "1230");
        type(speed, R.id.et_point, "12305");   // refused: four digits at most
        type(speed, R.id.et_point, "12a");     // refused: digits only
        assertEquals("1230", text(speed, R.id.et_point));
        // 1230 is 12 × 60 + 30 = 750 s, faster than the 780 s band.
        click(speed, R.id.btn_confirm);       // 750 s: 100 + 10, capped at 100
        assertEquals("100", text(speed, R.id.tv_score));

        click(speed, R.id.tv_next_step);
        type(speed, R.id.et_point, "1700");
        // 17 × 60 = 1020 s is past the slowest band of 900 s, so the score is 0 and the row is
        // marked as failed.
        click(speed, R.id.btn_confirm);       // 1020 s: slower than every band
        assertEquals("0", text(speed, R.id.tv_score));
        assertEquals(R.drawable.ic_isfinish_true, mark(speed, 0));
        assertEquals(R.drawable.ic_ispass_false, mark(speed, 1));
        assertEquals("2/3", text(speed, R.id.tv_order_index));
        // Two of three is not finished, so the state stays 0.
        assertEquals(0, contest(speed).getSub_therethousand_state());

        ViewPager pager = choose.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        idle();
        // Page 1 of the pager holds the women's fragment, so its own subject list is tapped.
        Fragment women = choose.getSupportFragmentManager().getFragments().get(1);
        tapRow(women.getView().findViewById(R.id.rv_subject), 2);
        SubjectSpeed run = Robolectric.buildActivity(SubjectSpeed.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        // The women's page hints a 9:30 example.
        assertEquals("9分30，请输入0930", ((EditText) run.findViewById(R.id.et_point)).getHint().toString());
        // The counter shows 2/3 here, so it counts results across both genders' pages.
        assertEquals("2/3", text(run, R.id.tv_order_index));
        tapRow(run.findViewById(R.id.rv_set_num), 0);   // a man's vest does not answer on the women's run
        assertEquals("", text(run, R.id.tv_pid));
        tapRow(run.findViewById(R.id.rv_set_num), 2);
        type(run, R.id.et_point, "0830");
        // 0830 is 8 × 60 + 30 = 510 s, between the 480 s and 540 s bands. The code in the test's
        // note gives 75 plus a 10 bonus, which is 85.
        click(run, R.id.btn_confirm);         // 510 s: 75 + 10
        assertEquals("85", text(run, R.id.tv_score));
        assertEquals("3/3", text(run, R.id.tv_order_index));

        List<FitnessTestDto> rows = results(run);
        // Runs are stored as total seconds, not as the typed digits.
        assertEquals("750", rows.get(0).getThree_thousand_point());
        assertEquals(100, rows.get(0).getThree_thousand_score());
        assertEquals("1020", rows.get(1).getThree_thousand_point());
        assertEquals("510", rows.get(2).getThree_thousand_point());
        assertEquals(85, rows.get(2).getThree_thousand_score());
        assertEquals(1, contest(run).getSub_therethousand_state());
    }

    @Test
    public void foldBackLeavesParticipantsOverThirtyFiveOut() throws Exception {
        ContestChoose choose = contestChoose(
                new Object[]{"21112", 10.0, null, 90},
                new Object[]{"21112", 11.0, null, 80});
        // Row 7 is fold back. The counter's total of 2 shows that the woman over 35 is not
        // counted.
        SubjectSpeed speed = open(choose, 7);
        assertEquals("0/2", text(speed, R.id.tv_order_index));
        tapRow(speed.findViewById(R.id.rv_set_num), 2);
        // Her vest loads nobody on this subject.
        assertEquals("", text(speed, R.id.tv_pid));
        tapRow(speed.findViewById(R.id.rv_set_num), 0);
        type(speed, R.id.et_point, "10.5");
        // A second decimal is refused, so 10.5 stays.
        type(speed, R.id.et_point, "10.55");   // refused: one decimal at most
        click(speed, R.id.btn_confirm);
        assertEquals("90", text(speed, R.id.tv_score));
        click(speed, R.id.tv_next_step);
        type(speed, R.id.et_point, "9.8");
        click(speed, R.id.btn_confirm);
        // 9.8 is below the lowest bound of 10.0 and scores 100.
        assertEquals("100", text(speed, R.id.tv_score));
        assertEquals("2/2", text(speed, R.id.tv_order_index));
        assertEquals("10.5", results(speed).get(0).getSubject3_point());
        // Both counted participants are done, so this subject's state is 1.
        assertEquals(1, contest(speed).getSub3_state());
    }

    @Test
    public void balanceCountsAgainstTheBandsWhileItsTimerRuns() throws Exception {
        ContestChoose choose = contestChoose(
                new Object[]{"10410", 20, null, 100},
                new Object[]{"10410", 10, null, 60},
                new Object[]{"10410", 0, null, 0});
        // Row 3 is balance, a count shown together with a 30-second countdown.
        SubjectSpeed speed = open(choose, 3);
        assertEquals("个数：", text(speed, R.id.tv_point_title));
        assertEquals(View.VISIBLE, speed.findViewById(R.id.cl_timer).getVisibility());
        assertEquals("00:30", text(speed, R.id.timer));
        click(speed, R.id.iv_timer_start);
        assertEquals(View.GONE, speed.findViewById(R.id.iv_timer_start).getVisibility());
        // Advancing the main looper by 5 s moves the countdown from 00:30 to 00:25 while it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00:25", text(speed, R.id.timer));
        click(speed, R.id.iv_timet_pause);
        // While paused the countdown does not move, and start shows again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00:25", text(speed, R.id.timer));
        assertEquals(View.VISIBLE, speed.findViewById(R.id.iv_timer_start).getVisibility());
        click(speed, R.id.iv_timer_reset);
        assertEquals("00:30", text(speed, R.id.timer));

        tapRow(speed.findViewById(R.id.rv_set_num), 0);
        type(speed, R.id.et_point, "123");    // refused: two digits at most
        // Three digits are refused from an empty field, so it stays empty.
        assertEquals("", text(speed, R.id.et_point));
        type(speed, R.id.et_point, "25");
        click(speed, R.id.btn_confirm);
        // 25 is above the 20 band, which gives 100. Below, 12 is between the 10 and 20 bands and
        // gets 60.
        assertEquals("100", text(speed, R.id.tv_score));
        click(speed, R.id.tv_next_step);
        type(speed, R.id.et_point, "12");
        click(speed, R.id.btn_confirm);
        assertEquals("60", text(speed, R.id.tv_score));
        List<FitnessTestDto> rows = results(speed);
        assertEquals("25", rows.get(0).getBalance_point());
        assertEquals(60, rows.get(1).getBalance_score());
    }

    @Test
    public void theoryStoresTheTypedScoreAndPassesAtSixty() throws Exception {
        // Row 9 is theory. It needs no criteria, so contestChoose gets none.
        SubjectSpeed speed = open(contestChoose(), 9);
        assertEquals("成绩：", text(speed, R.id.tv_point_title));
        tapRow(speed.findViewById(R.id.rv_set_num), 0);
        // The score line is hidden; the typed number is itself the stored result.
        assertEquals(View.GONE, speed.findViewById(R.id.rl_score).getVisibility());
        type(speed, R.id.et_point, "85");
        type(speed, R.id.et_point, "1000");   // refused: three digits at most
        assertEquals("85", text(speed, R.id.et_point));
        click(speed, R.id.btn_confirm);
        click(speed, R.id.tv_next_step);
        type(speed, R.id.et_point, "45");
        click(speed, R.id.btn_confirm);
        assertEquals(R.drawable.ic_isfinish_true, mark(speed, 0));
        // 85 marks the row as finished, while 45 is below the pass mark of 60 and is marked as
        // failed.
        assertEquals(R.drawable.ic_ispass_false, mark(speed, 1));
        assertEquals("2/3", text(speed, R.id.tv_order_index));
        List<FitnessTestDto> rows = results(speed);
        assertEquals(85, rows.get(0).getTheory());
        assertEquals(45, rows.get(1).getTheory());
        // Tapping the counter finishes the activity.
        click(speed, R.id.tv_order_index);   // the counter closes the screen, back to the subject list
        assertTrue(speed.isFinishing());
    }

    /** A run without minutes and an empty theory are refused. */
    @Test
    public void shortEntriesAreRefused() throws Exception {
        ContestChoose choose = contestChoose();
        SubjectSpeed run = open(choose, 2);
        tapRow(run.findViewById(R.id.rv_set_num), 0);
        // Two digits carry no minutes, so confirm shows the please-complete toast and the counter
        // does not move.
        type(run, R.id.et_point, "30");
        click(run, R.id.btn_confirm);
        assertEquals("请完善有关信息", ShadowToast.getTextOfLatestToast());
        assertEquals("0/3", text(run, R.id.tv_order_index));
        SubjectSpeed theory = open(choose, 9);
        tapRow(theory.findViewById(R.id.rv_set_num), 0);
        click(theory, R.id.btn_confirm);
        // An empty theory leaves the first row without a mark.
        assertEquals(0, mark(theory, 0));
    }
}

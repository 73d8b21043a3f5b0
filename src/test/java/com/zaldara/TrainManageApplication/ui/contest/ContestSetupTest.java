/*
 * Walks contest setup through its screens: the ContestManage form, vest pairing in
 * ContestParticipatorSetting, the subject lists in ContestChoose, and the main contest list. Every
 * test starts from the three people imported in @Before, whose genders and birth years decide
 * tabs, ages and the finishing rule. The tests check screen text, toasts and started intents. They
 * also read ContestService and FitnessTestService directly to confirm what reached the database.
 * Helpers build the main list and reopen a contest from it, reach the subject list of a pager
 * page, and read drawable resource ids and row colours.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.answer;
import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.assign;
import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.click;
import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.finish;
import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.item;
import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.row;
import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.zaldara.TrainManageApplication.MainActivity;
import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.model.dto.AgeGroupSubjectDto;
import com.zaldara.TrainManageApplication.model.dto.ContestDto;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;
import com.zaldara.TrainManageApplication.service.impl.ContestService;
import com.zaldara.TrainManageApplication.service.impl.FitnessTestService;
import com.zaldara.TrainManageApplication.adapter.ViewPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Contest setup: ContestManage form, vest pairing in ContestParticipatorSetting, subjects in ContestChoose. */
@RunWith(RobolectricTestRunner.class)
public class ContestSetupTest {

    /**
     * 1001 is a man born in 2000, 1002 a woman born in 1970 and 1003 a man born in 1970; the tests
     * on finishing depend on 1001 being 35 or under and 1003 older.
     */
    @Before
    public void people() throws Exception {
        ContestFixture.importPeople(new Object[]{"1001", "张三", "男", "2000-05-01", "一部"},
                new Object[]{"1002", "李四", "女", "1970-05-01", "二部"},
                new Object[]{"1003", "王五", "男", "1970-06-01", "三部"});
    }

    /**
     * The shadow reports the resource id the drawable was inflated from, so icons can be compared
     * with R.drawable ids.
     */
    private static int drawableRes(ImageView iv) {
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void contestFormChecksInputStoresContestAndOpensVests() {
        // The count of "0" is typed on purpose, to hit the first refusal below.
        ContestManage manage = ContestFixture.form("春季考核", "0");
        // The picker's 2024, 2, 1 counts months from 0, so the field shows 1 March.
        assertEquals("2024年3月1日", text(manage, R.id.et_contest_datetime));
        assertEquals("蓝色", text(manage, R.id.tv_contest_vestcolor));
        click(manage, R.id.btn_next_step);
        // A count of 0 is refused before anything else is checked.
        assertEquals("参赛人数不能为0", ShadowToast.getTextOfLatestToast());
        ((EditText) manage.findViewById(R.id.et_contest_numbers)).setText("2");
        ((EditText) manage.findViewById(R.id.et_contest_name)).setText("");
        click(manage, R.id.btn_next_step);
        // With the count fixed but the name empty, the generic message shows and no activity
        // starts.
        assertEquals("请完善有关信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(manage).getNextStartedActivity());

        ((EditText) manage.findViewById(R.id.et_contest_name)).setText("春季考核");
        click(manage, R.id.tv_contest_vestcolor);
        // answer(3) sets the NumberPicker to 3; the label shows 红色 and contest_vestcolor is stored
        // as 3.
        answer(3);
        assertEquals("红色", text(manage, R.id.tv_contest_vestcolor));
        click(manage, R.id.tv_vest_start);
        // Picker value 4 shows as vest 5 and reaches the vest screen as vestStart 5.
        answer(4);
        assertEquals("5号", text(manage, R.id.tv_vest_start));
        // Choosing rb_rt hides the switch_dt switch; this contest is stored with type 4.
        click(manage, R.id.rb_rt);
        assertEquals(View.GONE, manage.findViewById(R.id.switch_dt).getVisibility());
        ((EditText) manage.findViewById(R.id.et_contest_team_leader)).setText("赵");
        ((EditText) manage.findViewById(R.id.et_contest_team_member1)).setText("钱");
        ((EditText) manage.findViewById(R.id.et_contest_team_member2)).setText("孙");

        ContestParticipatorSetting setting = ContestFixture.next(manage);
        assertEquals(5, setting.getIntent().getIntExtra("vestStart", 0));
        ContestDto sent = setting.getIntent().getParcelableExtra("contest");
        ContestDto stored = new ContestService(setting).getContestBySerial(sent.getContest_serial());
        assertEquals("春季考核", stored.getContest_name());
        assertEquals("2024年3月1日", stored.getContest_datetime());
        assertEquals(2, stored.getContest_numbers());
        assertEquals(3, stored.getContest_vestcolor());
        assertEquals(4, stored.getContest_type());
        // The leader gets the (L) mark, and the members are joined by 、 inside parentheses.
        assertEquals("赵(L),(钱、孙)", stored.getContest_team());

        // one row per vest from the first number, in the contest colour
        assertEquals(2, ((RecyclerView) setting.findViewById(R.id.rv_set_num)).getAdapter().getItemCount());
        // Vest numbers count up from the chosen start, 5 and 6, and the icon takes the contest
        // colour.
        assertEquals("5", text(row(setting, 0), R.id.tv_vest));
        assertEquals("6", text(row(setting, 1), R.id.tv_vest));
        assertEquals(R.drawable.ic_vest_red, drawableRes(row(setting, 1).findViewById(R.id.iv_vest)));

        // the DT switch turns off theory and skill
        ContestManage dt = ContestFixture.form("夏季考核", "1");
        ((SwitchMaterial) dt.findViewById(R.id.switch_dt)).setChecked(false);
        // With the switch off the contest type is 2, against 4 for rb_rt above.
        ContestDto noTheory = ContestFixture.next(dt).getIntent().getParcelableExtra("contest");
        assertEquals(2, noTheory.getContest_type());

        // btn_test opens ContestCenter, whose title, subtitle and next button are checked next.
        click(manage, R.id.btn_test);
        Intent center = shadowOf(manage).getNextStartedActivity();
        ContestCenter cc = Robolectric.buildActivity(ContestCenter.class, center).setup().get();
        assertEquals("控制中心", text(cc, R.id.tv_title));
        assertEquals("考核科目", text(cc, R.id.tv_sub_title));
        assertEquals(View.VISIBLE, cc.findViewById(R.id.rv_sub).getVisibility());
        assertEquals("下一步", text(cc, R.id.btn_next));
    }

    @Test
    public void vestsArePairedWithPeopleThenSubjectsOpen() {
        ContestParticipatorSetting setting = ContestFixture.next(ContestFixture.form("春季考核", "3"));
        String serial = ((ContestDto) setting.getIntent().getParcelableExtra("contest")).getContest_serial();
        FitnessTestService tests = new FitnessTestService(setting);

        // An unknown id is refused with a toast, leaving the row selected, so only et_pid is
        // retyped.
        assign(setting, 0, "9999");
        assertEquals("员工号：9999不存在，请重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) setting.findViewById(R.id.et_pid)).setText("1001");
        click(setting, R.id.btn_confirm);
        assertEquals("号码分配成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", text(setting, R.id.tv_pname));
        assertEquals("26", text(setting, R.id.tv_page));
        assertEquals("男", text(setting, R.id.tv_pgender));
        // After pairing, row 0 shows the finished tick and the default blue vest.
        assertEquals(R.drawable.ic_isfinish_true, drawableRes(row(setting, 0).findViewById(R.id.iv_isfinish)));
        assertEquals(R.drawable.ic_vest_blue, drawableRes(row(setting, 0).findViewById(R.id.iv_vest)));

        // 1001 is already on vest 1, so pairing him to row 1 is refused.
        assign(setting, 1, "1001");
        assertEquals("该名人员已经分配号码，请重新分配号码", ShadowToast.getTextOfLatestToast());
        click(setting, R.id.btn_next_step);
        // Next is refused while rows 1 and 2 are unpaired.
        assertEquals("还有号码未分配人员", ShadowToast.getTextOfLatestToast());

        // make-up box, then 修改 frees the vest again
        ((CheckBox) setting.findViewById(R.id.cb_make_up)).setChecked(true);
        ((EditText) setting.findViewById(R.id.et_pid)).setText("1002");
        click(setting, R.id.btn_confirm);
        assertEquals("1970年05月01日", text(setting, R.id.tv_pbrithday));
        click(setting, R.id.btn_edit);
        // 修改 clears participator_id for vest 2 in the database and shows the confirm button again.
        assertNull(tests.checkValue("vest_num", "2", "participator_id", serial));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.btn_confirm).getVisibility());
        click(setting, R.id.btn_confirm);
        ((EditText) setting.findViewById(R.id.et_pid)).setText("1002");
        click(setting, R.id.btn_confirm);

        // long press renames a vest; a number in use is refused
        row(setting, 2).performLongClick();
        answer("1");
        assertEquals("号码重复，请重新输入", ShadowToast.getTextOfLatestToast());
        row(setting, 2).performLongClick();
        answer("8");
        assertEquals("8", text(row(setting, 2), R.id.tv_vest));
        assign(setting, 2, "1003");
        // The rename is stored: row 2's vest_num is 8 after 1003 is paired.
        assertEquals("8", tests.getAllFitnessTest(serial).get(2).getVest_num());

        List<FitnessTestDto> stored = tests.getAllFitnessTest(serial);
        // Row 1's make-up flag is still 1 after 修改 and the second confirm; row 0 was never marked.
        assertEquals(0, stored.get(0).getIs_make_up());
        assertEquals("1002", stored.get(1).getParticipator_id());
        assertEquals(1, stored.get(1).getIs_make_up());

        // With all three paired, next starts ContestChoose, and the contest shows in
        // MainActivity's list with a blue vest.
        click(setting, R.id.btn_next_step);
        Intent choose = shadowOf(setting).getNextStartedActivity();
        assertEquals(ContestChoose.class.getName(), choose.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView contests = main.findViewById(R.id.lv_contest);
        assertEquals(1, contests.getCount());
        View item = contests.getAdapter().getView(0, null, contests);
        assertEquals("春季考核", text(item, R.id.tv_contest_name));
        assertEquals(R.drawable.ic_vest_blue, drawableRes(item.findViewById(R.id.iv_vest)));
    }

    /** The vest screen the main list opens for the contest's row, as after leaving and coming back. */
    private static ContestParticipatorSetting reopen() {
        // Clicking row 0 of the main list starts the vest screen; the recorded intent is built
        // into a fresh activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView lv = main.findViewById(R.id.lv_contest);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        return Robolectric.buildActivity(ContestParticipatorSetting.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void vestsPairedOnAnEarlierVisitCountForNextStep() {
        // 1001 is paired on the first visit only. After reopening, next must still count him once
        // 1002 is paired, refuse again after 修改 frees row 0, and accept once 1001 is paired again.
        assign(ContestFixture.next(ContestFixture.form("春季考核", "2")), 0, "1001");
        ContestParticipatorSetting setting = reopen();
        assign(setting, 1, "1002");
        click(row(setting, 0));
        click(setting, R.id.btn_edit);
        click(setting, R.id.btn_next_step);
        assertEquals("还有号码未分配人员", ShadowToast.getTextOfLatestToast());
        ((EditText) setting.findViewById(R.id.et_pid)).setText("1001");
        click(setting, R.id.btn_confirm);
        click(setting, R.id.btn_next_step);
        assertEquals(ContestChoose.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void renamingAVestLeavesOtherContestsAlone() {
        // A separate contest with 1002 on vest 1 is made first, so the rename below can be checked
        // against it.
        String other = ((ContestDto) ContestFixture.contest("夏季考核", "1002").getParcelableExtra("contest")).getContest_serial();
        ContestParticipatorSetting setting = ContestFixture.next(ContestFixture.form("春季考核", "1"));
        assign(setting, 0, "1001");
        row(setting, 0).performLongClick();
        answer("8");
        FitnessTestService tests = new FitnessTestService(setting);
        // The rename to 8 lands on this contest's row only; the other contest's vest stays "1".
        assertEquals("8", tests.getAllFitnessTest(((ContestDto) setting.getIntent().getParcelableExtra("contest")).getContest_serial()).get(0).getVest_num());
        assertEquals("1", tests.getAllFitnessTest(other).get(0).getVest_num());
    }

    /** The subject list on page p of ContestChoose's pager. */
    private static RecyclerView subjects(ContestChoose choose, int p) {
        // Each pager page is a fragment from ViewPagerAdapter; its view holds the rv_subject list.
        ViewPager pager = choose.findViewById(R.id.viewPager);
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(p).getView().findViewById(R.id.rv_subject);
    }

    private static int background(View row) {
        // Subject rows are told apart by the ColorDrawable colour on ll_content.
        return ((ColorDrawable) row.findViewById(R.id.ll_content).getBackground()).getColor();
    }

    @Test
    public void subjectsListedPerGenderAndGradesOpenOnceAllSevenFinished() {
        // One man and one woman give two tabs, 男子 and 女子.
        Intent intent = ContestFixture.contest("春季考核", "1001", "1002");
        String serial = ((ContestDto) intent.getParcelableExtra("contest")).getContest_serial();
        ContestChoose choose = Robolectric.buildActivity(ContestChoose.class, intent).setup().get();
        ContestFixture.idle();
        TabLayout tabs = choose.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("男子", tabs.getTabAt(0).getText().toString());
        assertEquals("女子", tabs.getTabAt(1).getText().toString());

        RecyclerView men = subjects(choose, 0);
        // The 14 men's rows include separators: row 0 is a separator, row 1 is 科目一, row 9 is 理论
        // and row 11 is a skill row.
        assertEquals(14, men.getAdapter().getItemCount());
        assertEquals("体能科目", text(item(men, 0), R.id.tv_separator));
        assertEquals("科目一", text(item(men, 1), R.id.tv_sub_accountr));
        assertEquals(choose.getColor(R.color.physical_subject_color), background(item(men, 1)));
        assertEquals("理论", text(item(men, 9), R.id.tv_sub_accountr));
        assertEquals(choose.getColor(R.color.theory_subject_color), background(item(men, 9)));
        assertEquals(choose.getColor(R.color.skill_subject_color), background(item(men, 11)));

        // A tap starts SubjectSpeed with the subject and the contest serial; the men's row 1 is
        // BMI and the women's row 5 is KneelPushUp.
        click(item(men, 1));
        Intent speed = shadowOf(choose).getNextStartedActivity();
        assertEquals(SubjectSpeed.class.getName(), speed.getComponent().getClassName());
        assertEquals("BMI", ((AgeGroupSubjectDto) speed.getParcelableExtra("subject")).getName());
        assertEquals(serial, speed.getStringExtra("contestSerial"));
        click(item(subjects(choose, 1), 5));
        assertEquals("KneelPushUp", ((AgeGroupSubjectDto) shadowOf(choose).getNextStartedActivity()
                .getParcelableExtra("subject")).getName());

        // six subjects are not enough while someone is 35 or under
        finish(serial, "BMI", "ThreeThousand", "Balance", "RaiseLeg", "BenchPress", "Jerk");
        click(choose, R.id.btn_next_step);
        assertNull(shadowOf(choose).getNextStartedActivity());
        finish(serial, "FoldBack");
        click(choose, R.id.btn_next_step);
        assertEquals(ContestGrade.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, new ContestService(choose).getContestBySerial(serial).getFinished());
    }

    @Test
    public void contestWithoutTheoryOfOverThirtyFivesNeedsSixSubjects() {
        // Only 1003, a man over 35, is paired, in a contest without theory or skill, so there is
        // one tab.
        ContestManage manage = ContestFixture.form("夏季考核", "1");
        ((SwitchMaterial) manage.findViewById(R.id.switch_dt)).setChecked(false);
        Intent intent = ContestFixture.assignAll(ContestFixture.next(manage), "1003");
        String serial = ((ContestDto) intent.getParcelableExtra("contest")).getContest_serial();
        ContestChoose choose = Robolectric.buildActivity(ContestChoose.class, intent).setup().get();
        ContestFixture.idle();
        TabLayout tabs = choose.findViewById(R.id.tabLayout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("男子", tabs.getTabAt(0).getText().toString());
        RecyclerView men = subjects(choose, 0);
        assertEquals(10, men.getAdapter().getItemCount());
        // The theory and skill separators sit next to each other at rows 8 and 9, with no subject
        // rows between them.
        assertEquals("理论科目", text(item(men, 8), R.id.tv_separator));
        assertEquals("技能科目", text(item(men, 9), R.id.tv_separator));

        // For this contest the same six subjects are enough to open ContestGrade.
        finish(serial, "BMI", "ThreeThousand", "Balance", "RaiseLeg", "BenchPress", "Jerk");
        click(choose, R.id.btn_next_step);
        assertEquals(ContestGrade.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, new ContestService(choose).getContestBySerial(serial).getFinished());
    }

    /** A second tap while the rows refresh, renames of the shown and another vest, the make-up box, 修改. */
    @Test
    public void vestFormKeepsToTheShownVest() {
        ContestParticipatorSetting setting = ContestFixture.next(ContestFixture.form("春季考核", "3"));
        String serial = ((ContestDto) setting.getIntent().getParcelableExtra("contest")).getContest_serial();
        View first = row(setting, 0), second = row(setting, 1);
        // Two taps go in before the looper runs; the form must show vest 1 from the first tap, not
        // row 1.
        first.performClick();
        second.performClick();
        ContestFixture.idle();
        assertEquals("1", text(setting, R.id.tv_vestnum));

        // Renaming the shown row to 7 updates the form. Turning the make-up box on and off leaves
        // it stored as 0.
        row(setting, 0).performLongClick();
        answer("7");
        CheckBox makeUp = setting.findViewById(R.id.cb_make_up);
        makeUp.setChecked(true);
        makeUp.setChecked(false);
        ((EditText) setting.findViewById(R.id.et_pid)).setText("1001");
        click(setting, R.id.btn_confirm);
        FitnessTestDto stored = new FitnessTestService(setting).getAllFitnessTest(serial).get(0);
        assertEquals("7", stored.getVest_num());
        assertEquals(0, stored.getIs_make_up());
        assertEquals(R.drawable.ic_isfinish_true, drawableRes(row(setting, 0).findViewById(R.id.iv_isfinish)));

        // Renaming another row to 8 leaves the form on the shown vest 7.
        row(setting, 1).performLongClick();
        answer("8");
        assertEquals("7", text(setting, R.id.tv_vestnum));
        // 修改 on vest 7 removes the finished icon from row 0.
        click(setting, R.id.btn_edit);
        assertNull(((ImageView) row(setting, 0).findViewById(R.id.iv_isfinish)).getDrawable());
    }
}

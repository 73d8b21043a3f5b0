/*
 * Drives the grade list, the per-participant summary and its signature pad through Robolectric, on
 * data entered through the app's own screens by ContestFixture. The first test opens each
 * participant's summary in turn. It replays the intent the grade list starts, checks the summary
 * fields and the subject cards, then goes through the pad: an empty save, a cancel, a drawn save
 * and a second signing. It counts MediaStore image rows named after the participant id to see how
 * many signatures are stored. The other tests record skill scores, or turn off theory and skill,
 * and check the cards and how many there are.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zaldara.TrainManageApplication.FakeMediaStore;
import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.constants.SubjectInitializer;
import com.zaldara.TrainManageApplication.model.dto.ContestDto;
import com.zaldara.TrainManageApplication.service.impl.FitnessTestService;
import com.zaldara.TrainManageApplication.ui.handWrite.LinePathView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssessmentResulrtSummarizeTest {

    /** Each participant's summary from the grade list; 签名 refuses an empty pad, clears, then stores the drawn one. */
    @Test
    public void summaryShowsResultsAndTakesSignature() throws Exception {
        // The signature is saved to and counted from MediaStore images, so the fake store is
        // installed and read permission granted before any summary opens.
        FakeMediaStore.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ContestDto contest = ContestFixture.recorded();
        ContestGrade grade = ContestFixture.grade(contest).get();
        ListView lv = grade.findViewById(R.id.lv_grade);
        // Each row holds the name, id, theory text, run subject and run time. 1002 has no theory
        // recorded in recorded(), so "-" shows; the entered 1430 and 930 come back as 14:30分 and
        // 09:30分.
        String[][] expected = {{"张三", "1001", "80分", "3000米跑", "14:30分"}, {"李四", "1002", "-", "1500米跑", "09:30分"}};
        for (int i = 0; i < 2; i++) {
            // Clicking a row makes ContestGrade start the summary; Robolectric only records that
            // start, so the recorded intent is built into a fresh activity below.
            lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
            AssessmentResulrtSummarize summary = Robolectric.buildActivity(AssessmentResulrtSummarize.class,
                    shadowOf(grade).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected[i][0], text(summary, R.id.tv_p_name));
            assertEquals(expected[i][1], text(summary, R.id.tv_p_id));
            assertEquals(expected[i][2], text(summary, R.id.tv_theory));
            // Both are judged failing, with only one run and, for 1001, the theory recorded.
            assertEquals("不合格", text(summary, R.id.tv_judge));
            RecyclerView rv = summary.findViewById(R.id.rv_category_content);
            // A contest with theory and skill gives 11 cards; the test without them expects 7.
            assertEquals(11, rv.getAdapter().getItemCount());
            // tapRow lays the list out 20000 px tall, so every holder, including position 4 used
            // next, is bound for findViewHolderForAdapterPosition.
            ContestFixture.tapRow(rv, 0);
            View card = rv.findViewHolderForAdapterPosition(4).itemView;
            assertEquals("科目五", text(card, R.id.tv_sub_account));
            assertEquals(expected[i][3], text(card, R.id.tv_sub_name));
            assertEquals(expected[i][4], text(card, R.id.tv_point));
            // The signature image stays hidden until a signature has been saved.
            assertEquals(View.GONE, summary.findViewById(R.id.iv_sign).getVisibility());

            summary.findViewById(R.id.btn_sign).performClick();
            Dialog pad = ShadowDialog.getLatestDialog();
            LinePathView line = pad.findViewById(R.id.line_view);
            // Confirming an untouched pad only shows a toast, and the count of 0 shows nothing was
            // written.
            pad.findViewById(R.id.bt_ok).performClick();
            assertEquals("您没有签名~", ShadowToast.getTextOfLatestToast());
            assertEquals(0, signatures(summary, expected[i][1]));
            ContestFixture.draw(line);
            // Cancel clears the pad, so getTouched is false and the next stroke starts on an empty
            // pad.
            pad.findViewById(R.id.bt_cancel).performClick();
            assertFalse(line.getTouched());
            ContestFixture.draw(line);
            pad.findViewById(R.id.bt_ok).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(pad.isShowing());

            assertTrue(new FitnessTestService(summary).getAllFitnessTest(contest.getContest_serial()).get(i)
                    .getSign().startsWith("content://media/"));
            ImageView sign = summary.findViewById(R.id.iv_sign);
            assertEquals(View.VISIBLE, sign.getVisibility());
            assertNotNull(sign.getDrawable());
            // The count stays at 1 after a second signing, so saving again replaces the image
            // named <pid>.png instead of adding one.
            ContestFixture.sign(summary);   // signing again writes over the stored one
            assertEquals(1, signatures(summary, expected[i][1]));
        }
    }

    /** The MediaStore rows named after the participator's signature. */
    private static int signatures(AssessmentResulrtSummarize summary, String pid) {
        // Matches DISPLAY_NAME against "<pid>.png"; try-with-resources closes the cursor after
        // counting.
        try (Cursor c = summary.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DISPLAY_NAME + "=?", new String[]{pid + ".png"}, null)) {
            return c.getCount();
        }
    }

    /** 执勤器械 shows skill_equipment and 客舱处置 skill_action, as entered in SubjectSpeed. */
    @Test
    public void skillCardsShowTheirOwnScores() throws Exception {
        ContestDto contest = ContestFixture.recorded();
        // Row 0 of SubjectSpeed is 1001's vest, so both skill scores go to the first participant.
        ContestFixture.record(contest, SubjectInitializer.initializeMaleSubjects(), "Skill_equipment", 0, "70");
        ContestFixture.record(contest, SubjectInitializer.initializeMaleSubjects(), "Skill_action", 0, "90");
        AssessmentResulrtSummarize summary = firstSummary(contest);
        RecyclerView rv = summary.findViewById(R.id.rv_category_content);
        ContestFixture.tapRow(rv, 0);
        String[][] cards = {{"执勤器械", "70分"}, {"客舱处置", "90分"}};
        for (int i = 0; i < 2; i++) {
            // Cards 9 and 10 are the two skill cards; each must show its own score (70, then 90),
            // not the other's.
            View card = rv.findViewHolderForAdapterPosition(9 + i).itemView;
            assertEquals(cards[i][0], text(card, R.id.tv_sub_account));
            assertEquals(cards[i][1], text(card, R.id.tv_score));
        }
    }

    /** In a contest without theory and skill, the summary lists the fitness subjects alone. */
    @Test
    public void summaryOfContestWithoutTheoryListsFitnessSubjects() throws Exception {
        ContestFixture.importPeople(new Object[]{1001, "张三", "男", "1995-05-05", "一队"});
        ContestManage manage = ContestFixture.form("夏季考核", "1");
        ((SwitchMaterial) manage.findViewById(R.id.switch_dt)).setChecked(false);
        ContestDto contest = ContestFixture.assignAll(ContestFixture.next(manage), "1001").getParcelableExtra("contest");
        ContestFixture.record(contest, SubjectInitializer.initializeMaleSubjects(), "ThreeThousand", 0, "1430");
        AssessmentResulrtSummarize summary = firstSummary(contest);
        // Without theory and skill the summary has 7 cards, against 11 in the full contest.
        assertEquals(7, ((RecyclerView) summary.findViewById(R.id.rv_category_content)).getAdapter().getItemCount());
    }

    /** The summary that the grade list opens for its first row. */
    private static AssessmentResulrtSummarize firstSummary(ContestDto contest) {
        // Same route as the first test: click row 0, then build the summary from the intent the
        // grade list recorded.
        ContestGrade grade = ContestFixture.grade(contest).get();
        ListView lv = grade.findViewById(R.id.lv_grade);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        return Robolectric.buildActivity(AssessmentResulrtSummarize.class,
                shadowOf(grade).getNextStartedActivity()).setup().get();
    }
}

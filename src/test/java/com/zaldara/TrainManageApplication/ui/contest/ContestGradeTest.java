/*
 * Checks ContestGrade on data entered through the app's own screens. It covers each row's vest,
 * name, id, theory and first-attempt judgement with the background drawable, and a pass against
 * imported criteria. It also follows the 保存并分享 export from start to end. The export test first
 * signs 张三's summary while the grade screen is paused and stopped, then brings the grade screen
 * back. It presses the button once with no app for .xls, getting a toast, and once with a
 * registered one, getting a chooser. It reads the shared workbook back with Apache POI to check
 * sheets, cells and the signature picture's anchor.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zaldara.TrainManageApplication.FakeMediaStore;
import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.constants.SubjectInitializer;
import com.zaldara.TrainManageApplication.model.dto.ContestDto;

import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContestGradeTest {

    /** One row per participant with the fail background (a tap: see AssessmentResulrtSummarizeTest). */
    @Test
    public void rowsShowEachParticipant() throws Exception {
        // recorded() supplies two participants, 1001 and 1002, on vests 1 and 2.
        ContestGrade grade = ContestFixture.grade(ContestFixture.recorded()).get();
        ListView lv = grade.findViewById(R.id.lv_grade);
        assertEquals(2, lv.getCount());
        // Only 1001's theory (80) was recorded, so 1002's row shows 理:--.
        String[][] expected = {{"1", "张三", "1001", "理:80"}, {"2", "李四", "1002", "理:--"}};
        for (int i = 0; i < 2; i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            assertEquals(expected[i][0], text(row, R.id.tv_vestnum));
            assertEquals(expected[i][1], text(row, R.id.tv_participator_name));
            assertEquals(expected[i][2], text(row, R.id.tv_participator_id));
            assertEquals(expected[i][3], text(row, R.id.tv_theory));
            // Both rows fail on the first attempt, since only a run and one theory are recorded.
            assertEquals("初次不合格", text(row, R.id.tv_score_judge));
            assertEquals(R.drawable.unpass_bg, shadowOf(row.findViewById(R.id.ll_item_grade).getBackground()).getCreatedFromResId());
        }
    }

    /** In a contest without theory and skill, a man over 35 with his five fitness subjects at 100 passes. */
    @Test
    public void passedParticipantGetsThePassBackground() throws Exception {
        // Born on 1 January, 38 years back, so aged 38 on any day of the current year.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 38;   // age group 4: 36 to 40
        ContestFixture.importPeople(new Object[]{1003, "王五", "男", year + "-01-01", "三队"},
                new Object[]{1004, "赵六", "男", year + "-01-01", "三队"});
        // Each criteria row gives a lower bound, no upper bound and 100 points; the results
        // entered below bring 1003's five fitness subjects to 100.
        ContestFixture.criteria(new Object[]{20314, 780, null, 100}, new Object[]{10410, 20, null, 100},
                new Object[]{30214, 20, null, 100}, new Object[]{40714, 10, null, 100}, new Object[]{31414, 10, null, 100});
        ContestManage manage = ContestFixture.form("夏季考核", "2");
        ((SwitchMaterial) manage.findViewById(R.id.switch_dt)).setChecked(false);
        // With the switch off the contest has no theory or skill; 1003 gets vest 1 and 1004 vest
        // 2.
        ContestDto contest = ContestFixture.assignAll(ContestFixture.next(manage), "1003", "1004").getParcelableExtra("contest");
        String[][] results = {{"ThreeThousand", "1200"}, {"Balance", "25"}, {"RaiseLeg", "30"}, {"BenchPress", "20"}, {"Jerk", "20"}};
        for (String[] r : results) {
            // Every result goes to row 0, which is 1003; 1004 gets none and so still fails.
            ContestFixture.record(contest, SubjectInitializer.initializeMaleSubjects(), r[0], 0, r[1]);
        }
        ListView lv = ContestFixture.grade(contest).get().findViewById(R.id.lv_grade);
        View pass = lv.getAdapter().getView(0, null, lv);
        assertEquals("初次合格", text(pass, R.id.tv_score_judge));
        assertEquals(R.drawable.pass_bg, shadowOf(pass.findViewById(R.id.ll_item_grade).getBackground()).getCreatedFromResId());
        View fail = lv.getAdapter().getView(1, null, lv);
        assertEquals("初次不合格", text(fail, R.id.tv_score_judge));
        assertEquals(R.drawable.unpass_bg, shadowOf(fail.findViewById(R.id.ll_item_grade).getBackground()).getCreatedFromResId());
    }

    /** 保存并分享 writes <serial>.xls with a 男子 and a 女子 sheet (and the signature) and offers it in a chooser. */
    @Test
    public void saveAndShareExportsWorkbook() throws Exception {
        // The signature image and the exported workbook both go through MediaStore, read back
        // later with openInputStream.
        FakeMediaStore.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ContestDto contest = ContestFixture.recorded();
        ActivityController<ContestGrade> controller = ContestFixture.grade(contest);
        ContestGrade grade = controller.get();
        // 张三 signs his summary, then the grade list comes back
        ListView lv = grade.findViewById(R.id.lv_grade);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        // The grade screen is paused and stopped while the summary is in front, then restarted
        // after btn_back, as on returning from it.
        controller.pause().stop();
        AssessmentResulrtSummarize summary = Robolectric.buildActivity(AssessmentResulrtSummarize.class,
                shadowOf(grade).getNextStartedActivity()).setup().get();
        ContestFixture.sign(summary);
        summary.findViewById(R.id.btn_back).performClick();
        controller.restart().start().resume();

        // no app takes .xls yet: the code's own message
        grade.findViewById(R.id.btn_next_step).performClick();
        // No activity resolves ACTION_SEND for this file yet, so the share shows this toast
        // instead of starting anything.
        assertEquals("没有应用程序可以处理此操作", ShadowToast.getTextOfLatestToast());

        // A ResolveInfo registered for ACTION_SEND with the Excel MIME type lets the share
        // resolve, so the next press starts a chooser.
        ResolveInfo mail = new ResolveInfo();  // an app that takes .xls
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = mail.activityInfo.name = "mail";
        shadowOf(grade.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("application/vnd.ms-excel"), mail);
        grade.findViewById(R.id.btn_next_step).performClick();
        Intent chooser = shadowOf(grade).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is named after the contest serial.
        assertEquals(contest.getContest_serial() + ".xls", stream.getLastPathSegment());

        try (InputStream in = grade.getContentResolver().openInputStream(stream)) {
            HSSFWorkbook book = new HSSFWorkbook(in);
            HSSFSheet men = book.getSheet("男子");
            HSSFSheet women = book.getSheet("女子");
            // Row 1 holds headers such as 考号; getLastRowNum of 5 means the one man's data sits on
            // row 5.
            assertEquals("考号", men.getRow(1).getCell(0).getStringCellValue());
            assertEquals(5, men.getLastRowNum());
            assertEquals("1001", men.getRow(5).getCell(1).getStringCellValue());
            assertEquals("张三", men.getRow(5).getCell(2).getStringCellValue());
            // Column 14 holds the run time as text (14:30) and column 25 the theory score (80).
            assertEquals("14:30", men.getRow(5).getCell(14).getStringCellValue());
            assertEquals("80", men.getRow(5).getCell(25).getStringCellValue());
            // Only 张三 signed, so the workbook holds one picture.
            assertEquals(1, book.getAllPictures().size());
            // the signature sits inside its own cell (签名, column 26 of 张三's row)
            HSSFClientAnchor sign = (HSSFClientAnchor) men.getDrawingPatriarch().getChildren().get(0).getAnchor();
            // The anchor's bottom-right corner ends at column 26 and row 5, so the picture stays
            // inside 张三's signature cell.
            assertEquals(26, sign.getCol2());
            assertEquals(5, sign.getRow2());
            // The women's sheet has the same layout, with 李四 on row 5 and her 1500 m time in
            // column 14.
            assertEquals(5, women.getLastRowNum());
            assertEquals("李四", women.getRow(5).getCell(2).getStringCellValue());
            assertEquals("09:30", women.getRow(5).getCell(14).getStringCellValue());
        }
    }
}

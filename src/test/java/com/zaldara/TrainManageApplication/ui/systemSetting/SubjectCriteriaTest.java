/*
 * Covers the subject and criteria import in AddSubject and the filtered view in CheckSubject.
 * importSheets loads two male subjects for the youngest age group from a generated sheet, then the
 * given criteria rows through ContestFixture. CheckSubject is built from the intent Router.start
 * records, since Robolectric does not launch it. Choosing gender and age group through the filter
 * list and its dialogs fills an expandable list: one group per matching subject, one child per
 * criteria row. Picking another gender must rebuild that list.
 */
package com.zaldara.TrainManageApplication.ui.systemSetting;

import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.answer;
import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.item;
import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.TestFiles;
import com.zaldara.TrainManageApplication.ui.common.Router;
import com.zaldara.TrainManageApplication.ui.contest.ContestFixture;
import com.zaldara.TrainManageApplication.ui.subject.SubjectManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Subjects and criteria enter through AddSubject and are shown by CheckSubject. */
@RunWith(RobolectricTestRunner.class)
public class SubjectCriteriaTest {

    /** Imports two subjects of 男 / 25岁及以下 and the given criteria through AddSubject's rows. */
    static AddSubject importSheets(Object[]... criteria) throws Exception {
        AddSubject add = Robolectric.buildActivity(AddSubject.class).setup().get();
        ListView list = add.findViewById(R.id.lv_data2db);
        // Row 1 of the import list opens the file picker, which TestFiles.pick answers with a
        // sheet whose first row is the header.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // Columns are subject id, type, name, gender and age group; both data rows share one
        // gender and age group.
        TestFiles.pick(add, TestFiles.xls("subjects.xls",
                new Object[]{"科目编号", "类型", "名称", "性别", "年龄组"},
                new Object[]{20311, 2, "3000米跑", "男", "25岁及以下"},
                new Object[]{30211, 3, "悬垂举腿", "男", "25岁及以下"}));
        assertEquals("成功导入 2 项", ShadowToast.getTextOfLatestToast());
        // Each criteria row must be counted, so the expected toast number is the varargs length.
        ContestFixture.criteria(criteria);
        assertEquals("成功导入 " + criteria.length + " 项", ShadowToast.getTextOfLatestToast());
        return add;
    }

    @Test
    public void importedCriteriaAreListedByGenderAndAgeGroup() throws Exception {
        // Columns are subject id, lower bound, upper bound or null for open-ended, and score; 780
        // for the run shows below as 13:00, that is 780 seconds as 13 minutes.
        AddSubject add = importSheets(new Object[]{20311, 780, null, 100},
                new Object[]{20311, 800, 830, 90},
                new Object[]{30211, 20, null, 100},
                new Object[]{30211, 15, 19, 80});
        assertTrue(text(add, R.id.tv_excel2db).startsWith("Excel导入说明"));

        // Router.start only records the intent; the activity is built from it by hand.
        Router.start(add, Router.CHECK_SUBJECT, null);
        CheckSubject check = Robolectric.buildActivity(CheckSubject.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        RecyclerView rv = check.findViewById(R.id.rv_item);
        assertEquals("性别", text(item(rv, 0), R.id.tv_sub_title));
        // Each filter row opens a choice dialog; answer(0) picks its first option, which is then
        // shown in the row.
        item(rv, 0).performClick();
        answer(0);
        assertEquals("男", text(item(rv, 0), R.id.tv_point));
        item(rv, 1).performClick();
        answer(0);
        assertEquals("25岁及以下", text(item(rv, 1), R.id.tv_point));

        ExpandableListView elv = check.findViewById(R.id.elv_subject);
        ExpandableListAdapter adapter = elv.getExpandableListAdapter();
        // Two groups, one per imported subject in the chosen gender and age group.
        assertEquals(2, adapter.getGroupCount());
        View group = adapter.getGroupView(0, false, null, elv);
        assertEquals("3000米跑", text(group, R.id.tv_sub_title));
        assertEquals("25岁及以下", text(group, R.id.tv_point));
        View open = adapter.getChildView(0, 0, false, null, elv);
        assertEquals("13:00", text(open, R.id.tv_min_point));
        // A row with no upper bound hides the max field.
        assertEquals(View.GONE, open.findViewById(R.id.tv_max_point).getVisibility());
        assertEquals("100分", text(open, R.id.tv_score));
        // Group 1 is the second subject, whose band is shown as plain numbers rather than as a
        // time.
        View band = adapter.getChildView(1, 1, false, null, elv);
        assertEquals("15", text(band, R.id.tv_min_point));
        assertEquals("19", text(band, R.id.tv_max_point));
        assertEquals("80分", text(band, R.id.tv_score));
    }

    @Test
    public void badSheetGivesImportFailedMessage() throws Exception {
        // No subjects are imported first; the refused row alone gives the failure toast.
        ContestFixture.criteria(new Object[]{20311, 780, null, "满分"});   // the score column is text: the row is refused
        assertEquals("导入失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subjectManageOpensWithItsTitle() {
        SubjectManage manage = Robolectric.buildActivity(SubjectManage.class).setup().get();
        // The title view's id comes from the com.my.httpapi library's resources, not the app's.
        assertEquals("科目管理", ((TextView) manage.findViewById(com.my.httpapi.R.id.tv_title)).getText().toString());
    }

    @Test
    public void everySelectionRebuildsTheCriteriaList() throws Exception {
        AddSubject add = importSheets(new Object[]{20311, 780, null, 100});  // none for 30211, the last subject
        Router.start(add, Router.CHECK_SUBJECT, null);
        CheckSubject check = Robolectric.buildActivity(CheckSubject.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        RecyclerView rv = check.findViewById(R.id.rv_item);
        item(rv, 0).performClick();
        answer(0);
        item(rv, 1).performClick();
        answer(0);
        ExpandableListView elv = check.findViewById(R.id.elv_subject);
        // The subject without criteria still forms a group; only group 0 has a child.
        assertEquals(2, elv.getExpandableListAdapter().getGroupCount());
        assertEquals(1, elv.getExpandableListAdapter().getChildrenCount(0));

        item(rv, 0).performClick();
        // A fresh choice must replace the groups rather than add to them.
        answer(1);  // no subjects for 女
        assertEquals(0, elv.getExpandableListAdapter().getGroupCount());
    }
}

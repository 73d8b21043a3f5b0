/*
 * Exercises the system settings grid and the participant screens against the app database under
 * Robolectric. People enter either through the Excel import that ContestFixture.importPeople
 * drives or through the EditParticipator and AddPersonActivity forms. The tests then check the
 * list, search, detail and edit screens by reading views and the intents they start. The find
 * helper reads the service directly, so each screen action is checked against what was stored.
 * Tests that list or import assume the database starts with no participants.
 */
package com.zaldara.TrainManageApplication.ui.systemSetting;

import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.idle;
import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldara.TrainManageApplication.PersonIfo.AddPersonActivity;
import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.adapter.DividerGridItemDecoration;
import com.zaldara.TrainManageApplication.model.dto.ParticipatorDto;
import com.zaldara.TrainManageApplication.service.impl.ParticipatorService;
import com.zaldara.TrainManageApplication.ui.contest.ContestFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;

/** System settings grid and the participant screens. */
@RunWith(RobolectricTestRunner.class)
public class ParticipatorTest {

    /**
     * Pops the next intent the shadow recorded and returns its target class; if nothing was
     * started the result is null and getComponent throws.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Imports two people through AddParticipator's import row and the picker. */
    static void importTwo() throws Exception {
        // One row has a numeric id and a dashed date, the other an alphanumeric id and a slashed
        // date, so both forms must import.
        ContestFixture.importPeople(new Object[]{1001, "张三", "男", "1990-05-06", "一队"},
                new Object[]{"A02", "李四", "女", "1985/01/02", "二队"});
    }

    /**
     * Returns null when no participant has the id, which the delete checks rely on.
     */
    private static ParticipatorDto find(String id) {
        return new ParticipatorService(RuntimeEnvironment.getApplication()).getParticipatorByPId(id);
    }

    @Test
    public void systemSettingGridOpensBothScreens() {
        SystemSettingActivity s = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        RecyclerView rv = s.findViewById(R.id.rv_menu);
        // Runs pending main-looper work so the adapter has bound its view holders before they are
        // looked up.
        idle();
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertTrue(rv.getItemDecorationAt(0) instanceof DividerGridItemDecoration);
        TextView title = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_menu_title);
        assertEquals("批量添加人员", title.getText().toString());
        // Position 0 opens CheckParticipator, position 1 AddParticipator; started() consumes each
        // intent so the second check sees only the second start.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(CheckParticipator.class.getName(), started(s));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(AddParticipator.class.getName(), started(s));
    }

    @Test
    public void importListsSearchesAndOpensEditor() throws Exception {
        // On an empty table the list screen only toasts that no one exists.
        Robolectric.buildActivity(CheckParticipator.class).setup();
        assertEquals("人员不存在，请导入人员信息", ShadowToast.getTextOfLatestToast());

        AddParticipator add = Robolectric.buildActivity(AddParticipator.class).setup().get();
        assertTrue(text(add, R.id.tv_excel2db).startsWith("Excel导入说明"));
        ListView rows = add.findViewById(R.id.lv_data2db);
        // Three rows are expected: row 2 opens a blank editor, row 1 the file chooser.
        assertEquals(3, rows.getCount());
        // With no participator extra, EditParticipator opens in add mode.
        rows.performItemClick(null, 2, 2);
        Intent single = shadowOf(add).getNextStartedActivity();
        assertEquals(EditParticipator.class.getName(), single.getComponent().getClassName());
        assertNull(single.getSerializableExtra("participator"));
        // The chooser is started for a result and wraps an intent typed with the legacy Excel MIME
        // type.
        rows.performItemClick(null, 1, 1);
        Intent picker = shadowOf(add).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        assertEquals("application/vnd.ms-excel", ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        importTwo();
        assertEquals("成功导入 2 项", ShadowToast.getTextOfLatestToast());

        CheckParticipator check = Robolectric.buildActivity(CheckParticipator.class).setup().get();
        ListView lv = check.findViewById(R.id.lv_participator);
        assertEquals(2, lv.getCount());
        // Row 1 is A02, so the list keeps import order, and the slashed 1985/01/02 is shown in the
        // zero-padded year, month, day form.
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("A02", text(row, R.id.tv_participator_id));
        assertEquals("1985年01月02日", text(row, R.id.tv_brithday));
        assertEquals("二队", text(row, R.id.tv_department));

        check.findViewById(R.id.iv_add).performClick();
        assertEquals(AddParticipator.class.getName(), started(check));

        check.findViewById(R.id.iv_search).performClick();
        AlertDialog search = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("员工号", shadowOf(search).getTitle().toString());
        ((EditText) shadowOf(search).getView()).setText("a02");
        // The lower-case a02 finds A02, so the search ignores case and smooth-scrolls to its list
        // position 1.
        search.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, shadowOf(lv).getSmoothScrolledPosition());
        check.findViewById(R.id.iv_search).performClick();
        search = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(search).getView()).setText("9999");
        // An unknown id only toasts and leaves the list where it was.
        search.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("未找到员工号:9999的员工！", ShadowToast.getTextOfLatestToast());

        // Tapping row 0 hands the full DTO to the editor as the participator extra.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Intent edit = shadowOf(check).getNextStartedActivity();
        assertEquals(EditParticipator.class.getName(), edit.getComponent().getClassName());
        assertEquals("张三", ((ParticipatorDto) edit.getSerializableExtra("participator")).getParticipator_name());
    }

    /**
     * Sets the four text fields, the birthday in the padded year, month, day form; gender is left
     * to the caller.
     */
    private static void fill(Activity a, String id, String name, String dept) {
        ((EditText) a.findViewById(R.id.et_participator_id)).setText(id);
        ((EditText) a.findViewById(R.id.et_participator_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_brithday)).setText("1992年03月04日");
        ((EditText) a.findViewById(R.id.et_department)).setText(dept);
    }

    @Test
    public void editParticipatorAddsRefusesDuplicateUpdatesAndDeletes() {
        // Without an extra the editor adds: the delete and birthday buttons are hidden.
        EditParticipator add = Robolectric.buildActivity(EditParticipator.class).setup().get();
        assertEquals(View.GONE, add.findViewById(R.id.btn_delete).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.btn_brithday).getVisibility());
        EditText birth = add.findViewById(R.id.et_brithday);
        // The fixture passes a zero-based month as DatePicker does, so 2 shows as March, and the
        // picked text is unpadded, unlike the list.
        ContestFixture.pickDate(birth, 1992, 2, 4);
        assertEquals("1992年3月4日", birth.getText().toString());
        // fill then overwrites the picked birthday with its own padded text.
        fill(add, "B01", "王五", "三队");
        add.findViewById(R.id.rb_male).performClick();
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        assertEquals("男", find("B01").getGender());

        // A second add with an existing id is refused and the screen stays open.
        EditParticipator again = Robolectric.buildActivity(EditParticipator.class).setup().get();
        fill(again, "B01", "赵六", "四队");
        again.findViewById(R.id.btn_save).performClick();
        assertEquals("员工号B01已存在", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        again.findViewById(R.id.btn_clear).performClick();
        assertEquals("", ((EditText) again.findViewById(R.id.et_participator_id)).getText().toString());

        // No component is set; buildActivity supplies the target class and only the extra matters.
        Intent i = new Intent().putExtra("participator", find("B01"));
        EditParticipator edit = Robolectric.buildActivity(EditParticipator.class, i).setup().get();
        EditText name = edit.findViewById(R.id.et_participator_name);
        assertEquals("王五", name.getText().toString());
        name.setText("王五五");
        // With a participator extra the same save button updates the record instead of inserting.
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王五五", find("B01").getParticipator_name());

        EditParticipator del = Robolectric.buildActivity(EditParticipator.class, i).setup().get();
        // Delete first asks for confirmation; only the positive button removes the record.
        del.findViewById(R.id.btn_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's click work run before the toast and the table are checked.
        idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(find("B01"));
    }

    @Test
    public void detailShowsEditsDeletesAndCloses() throws Exception {
        importTwo();
        Intent i = new Intent().putExtra("participator", find("1001"));
        ParticipatorDetail d = Robolectric.buildActivity(ParticipatorDetail.class, i).setup().get();
        assertEquals("张三", text(d, R.id.tv_participator_name));
        assertEquals("1990年05月06日", text(d, R.id.tv_info_brithday));
        assertEquals("一队", text(d, R.id.tv_info_department));
        assertEquals("男", text(d, R.id.tv_info_getGender));
        // Age is computed from today, not fixed; Period.getYears counts completed years, so before
        // 6 May the shown age is one less than the year difference.
        int age = Period.between(LocalDate.of(1990, 5, 6), LocalDate.now()).getYears();
        assertEquals("" + age, text(d, R.id.tv_info_age));
        d.findViewById(R.id.btn_edit).performClick();
        Intent e = shadowOf(d).getNextStartedActivity();
        assertEquals(EditParticipator.class.getName(), e.getComponent().getClassName());
        assertEquals("1001", ((ParticipatorDto) e.getSerializableExtra("participator")).getParticipator_id());
        // Here delete has no confirmation: the record goes at once, the screen finishes, and A02
        // stays.
        d.findViewById(R.id.btn_delete).performClick();
        assertTrue(d.isFinishing());
        assertNull(find("1001"));
        assertNotNull(find("A02"));

        ParticipatorDetail d2 = Robolectric.buildActivity(ParticipatorDetail.class,
                new Intent().putExtra("participator", find("A02"))).setup().get();
        // Back only finishes; A02 is still stored.
        d2.findViewById(R.id.btn_back).performClick();
        assertTrue(d2.isFinishing());
        assertNotNull(find("A02"));
    }

    @Test
    public void addPersonSavesAndClears() {
        AddPersonActivity a = Robolectric.buildActivity(AddPersonActivity.class).setup().get();
        fill(a, "C01", "钱七", "五队");
        a.findViewById(R.id.btn_save).performClick();
        assertEquals("钱七", find("C01").getParticipator_name());
        // A second save with the same id is refused just like in EditParticipator.
        a.findViewById(R.id.btn_save).performClick();
        assertEquals("员工号C01已存在", ShadowToast.getTextOfLatestToast());
        // Clear empties both id and name fields.
        a.findViewById(R.id.btn_clear).performClick();
        assertEquals("", ((EditText) a.findViewById(R.id.et_participator_id)).getText().toString());
        assertEquals("", ((EditText) a.findViewById(R.id.et_participator_name)).getText().toString());

        // opened with a person, the form shows that person
        AddPersonActivity edit = Robolectric.buildActivity(AddPersonActivity.class,
                new Intent().putExtra("participator", find("C01"))).setup().get();
        assertEquals("C01", ((EditText) edit.findViewById(R.id.et_participator_id)).getText().toString());
        assertEquals("钱七", ((EditText) edit.findViewById(R.id.et_participator_name)).getText().toString());
    }

    /** Rows without an id or with an unreadable birthday are left out of the import. */
    @Test
    public void importLeavesOutRowsThatFailTheChecks() throws Exception {
        // Row 2 has a null id and row 3 an unparseable birthday, so only row 1 is counted and
        // listed.
        ContestFixture.importPeople(new Object[]{1001, "张三", "男", "1990-05-06", "一队"},
                new Object[]{null, "李四", "女", "1985-01-02", "二队"}, new Object[]{1003, "王五", "男", "不详", "三队"});
        assertEquals("成功导入 1 项", ShadowToast.getTextOfLatestToast());
        ListView lv = Robolectric.buildActivity(CheckParticipator.class).setup().get().findViewById(R.id.lv_participator);
        assertEquals(1, lv.getCount());
    }
}

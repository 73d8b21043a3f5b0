/*
 * Checks the fitness-score calculator against scoring criteria imported through
 * ContestFixture.criteria, whose AddSubject activity then starts the calculator by route. Rows of
 * rv_sub are answered in two ways. Choice rows use ContestFixture.answer after a click or long
 * click. Value rows use enter, which plays through the SubInput activity and feeds its result back
 * to the calculator as Android would. The calculator starts with gender and age rows, and an
 * accepted age expands the list into that group's subjects, ending in a total row.
 */
package com.zaldara.TrainManageApplication.ui.calculator;

import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.answer;
import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.ui.common.Router;
import com.zaldara.TrainManageApplication.ui.contest.ContestFixture;
import com.zaldara.TrainManageApplication.ui.systemSetting.AddSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The fitness-score calculator, scored from criteria imported through AddSubject. */
@RunWith(RobolectricTestRunner.class)
public class FitnesstestCalculatorTest {

    /**
     * The activity under test. open sets it, and row, text and enter use it.
     */
    private FitnesstestCalculator calc;

    private FitnesstestCalculator open(Object[]... criteria) throws Exception {
        AddSubject add = ContestFixture.criteria(criteria);
        Router.start(add, Router.FITNESSTEST_CALCUTATOR, null);
        // AddSubject starts the calculator for a result, so the intent is taken from the
        // for-result queue.
        calc = Robolectric.buildActivity(FitnesstestCalculator.class, shadowOf(add).getNextStartedActivityForResult().intent).setup().get();
        return calc;
    }

    private View row(int i) {
        // Rows are found by adapter position through ContestFixture.item.
        return ContestFixture.item(calc.findViewById(R.id.rv_sub), i);
    }

    private String text(int i, int id) {
        return ContestFixture.text(row(i), id);
    }

    /** Taps row i, types into SubInput, confirms, and hands SubInput's result back. */
    private SubInput enter(int i, String value) {
        row(i).performClick();
        // The calculator starts SubInput for a result. This record holds the intent that the reply
        // must answer.
        ShadowActivity.IntentForResult started = shadowOf(calc).getNextStartedActivityForResult();
        // Android hands the extras to the new activity through a Parcel, as a copy
        Parcel parcel = Parcel.obtain();
        started.intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Rebuilt from the parcel, the extras are new objects, so changes SubInput makes to them
        // cannot reach the calculator's own.
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Reading the app's own parcelable extras needs the app's class loader.
        delivered.setExtrasClassLoader(SubInput.class.getClassLoader());
        SubInput input = Robolectric.buildActivity(SubInput.class, delivered).setup().get();
        ((EditText) input.findViewById(R.id.et_sub_input)).setText(value);
        input.findViewById(R.id.btn_sub_confirm).performClick();
        idle();
        // The result is delivered against the original intent so that it matches the calculator's
        // request. The idle afterwards lets the calculator update its rows.
        shadowOf(calc).receiveResult(started.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        idle();
        return input;
    }

    @Test
    public void manUpTo35() throws Exception {
        open(new Object[]{10110, 18.5, 23.9, 100}, new Object[]{10110, 24, 27.9, 80},
                new Object[]{20311, 780, null, 100}, new Object[]{20311, 840, null, 90},
                new Object[]{10410, 30, null, 100}, new Object[]{10410, 20, null, 80},
                new Object[]{30211, 60, null, 100}, new Object[]{30211, 40, null, 80},
                new Object[]{40511, 15, null, 100}, new Object[]{40511, 8, null, 70},
                new Object[]{31411, 30, null, 100}, new Object[]{31411, 20, null, 60},
                new Object[]{21111, 30, null, 100}, new Object[]{21111, 33, null, 80});
        RecyclerView rv = calc.findViewById(R.id.rv_sub);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("性别", text(0, R.id.tv_sub_title));
        assertEquals("年龄", text(1, R.id.tv_sub_title));

        row(0).performClick();
        answer(0);
        assertEquals("男", text(0, R.id.tv_point));
        SubInput age = enter(1, "256");  // three digits are refused by the age pattern
        // A refused entry clears the field, shows a toast, and leaves the list at its first two
        // rows.
        assertEquals("", ((EditText) age.findViewById(R.id.et_sub_input)).getText().toString());
        assertEquals("请输入信息！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rv.getAdapter().getItemCount());
        enter(1, "25");
        // Age 25 gives a group of twelve rows, with the run at position 5.
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals("3000米跑", text(5, R.id.tv_sub_title));

        SubInput height = enter(2, "1.75");
        assertEquals("身高", ((TextView) height.findViewById(R.id.tv_input_tittle)).getText().toString());
        enter(3, "70");
        // The point is 70 / 1.75² = 22.86, rounded to 22.9.
        assertEquals("22.9", text(4, R.id.tv_point));
        assertEquals("100", text(4, R.id.tv_score));
        enter(5, "1350");
        // Run times are typed as minutes and seconds run together, as the prompt in womanOver35
        // spells out.
        assertEquals("90", text(5, R.id.tv_score));
        enter(6, "25");
        assertEquals("80", text(6, R.id.tv_score));
        enter(7, "61");
        assertEquals("100", text(7, R.id.tv_score));

        row(8).performClick();  // no event chosen yet: nothing to enter
        assertNull(shadowOf(calc).getNextStartedActivityForResult());
        // Row 8 holds no event until one is chosen by long press, and its hint says so.
        assertEquals("长按选择科目", ((TextView) row(8).findViewById(R.id.tv_child_sub)).getHint().toString());
        // A long press opens the event choice, and answer(0) picks the first event for this row.
        row(8).performLongClick();
        answer(0);
        assertEquals("引体向上", text(8, R.id.tv_child_sub));
        enter(8, "10");
        assertEquals("70", text(8, R.id.tv_score));
        row(9).performLongClick();
        answer(0);
        enter(9, "25");
        assertEquals("60", text(9, R.id.tv_score));
        row(10).performLongClick();
        answer(0);
        assertEquals("25m折返跑", text(10, R.id.tv_child_sub));
        enter(10, "31.5");
        assertEquals("80", text(10, R.id.tv_score));

        // The last row holds the overall result once every event has a score.
        assertEquals("合格", text(11, R.id.tv_point));
        assertEquals("81", text(11, R.id.tv_score));

        // another gender, then another age group, brings that group's rows without the old results
        row(0).performClick();
        answer(1);
        assertEquals("1500米跑", text(5, R.id.tv_sub_title));
        // Changing gender clears the total at once.
        assertEquals("", text(11, R.id.tv_point));
        enter(1, "40");
        // Age 40 falls in another group, which has one row fewer.
        assertEquals(11, rv.getAdapter().getItemCount());
        assertEquals("", text(10, R.id.tv_point));
    }

    @Test
    public void womanOver35() throws Exception {
        open(new Object[]{10119, 18.5, 25.9, 100},
                new Object[]{20324, 480, null, 100}, new Object[]{20324, 540, null, 80},
                new Object[]{10410, 30, null, 100}, new Object[]{10410, 20, null, 80},
                new Object[]{30224, 40, null, 100}, new Object[]{30224, 25, null, 70},
                new Object[]{40724, 20, null, 100}, new Object[]{40724, 10, null, 60},
                new Object[]{51524, 6, null, 100}, new Object[]{51524, 4.5, null, 70});
        // Here age is entered before gender, the reverse of manUpTo35's order, and the list still
        // ends up with that group's eleven rows.
        enter(1, "40");
        row(0).performClick();
        answer(1);
        RecyclerView rv = calc.findViewById(R.id.rv_sub);
        assertEquals(11, rv.getAdapter().getItemCount());
        assertEquals("1500米跑", text(5, R.id.tv_sub_title));

        enter(2, "1.60");
        enter(3, "60");
        // The point is 60 / 1.60² = 60 / 2.56 = 23.44, rounded to 23.4.
        assertEquals("23.4", text(4, R.id.tv_point));
        assertEquals("100", text(4, R.id.tv_score));
        SubInput run = enter(5, "830");
        // The prompt gives an example of the minutes-and-seconds format that the run entry
        // expects.
        assertEquals("请输入1500米成绩（8分30秒请输入830）", ((TextView) run.findViewById(R.id.tv_sub_explain)).getText().toString());
        assertEquals("80", text(5, R.id.tv_score));
        enter(6, "22");
        enter(7, "30");
        assertEquals("70", text(7, R.id.tv_score));

        row(8).performLongClick();
        // answer(1) picks the second event in the choice list.
        answer(1);
        assertEquals("25kg卧推", text(8, R.id.tv_child_sub));
        enter(8, "12");
        assertEquals("60", text(8, R.id.tv_score));
        row(9).performLongClick();
        answer(0);
        assertEquals("原地双手掷实心球(2kg)", text(9, R.id.tv_child_sub));
        enter(9, "5.2");
        assertEquals("70", text(9, R.id.tv_score));

        assertEquals("合格", text(10, R.id.tv_point));
        assertEquals("73", text(10, R.id.tv_score));
    }
}

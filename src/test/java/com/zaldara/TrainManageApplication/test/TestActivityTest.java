/*
 * Starts TestActivity through Router.TEST from a plain activity. It then steps the main looper by
 * whole seconds to check that the display stays at 00:30 until start is pressed, falls by one per
 * second while running, holds while paused, and resumes from the held value until it reaches
 * 00:00.
 */
package com.zaldara.TrainManageApplication.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.ui.common.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** TestActivity, opened by the Router's "Test" route: its buttons start and pause Chronometer01. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    /**
     * Advances the paused main looper's clock, running every task that comes due.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void startRunsAndPauseHoldsTheTimer() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.start(from, Router.TEST, null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), intent.getComponent().getClassName());

        TestActivity activity = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        TextView timer = activity.findViewById(R.id.timer);
        assertEquals("00:30", timer.getText().toString());
        idleFor(3);
        assertEquals("00:30", timer.getText().toString());

        activity.findViewById(R.id.btn_start).performClick();
        idleFor(4);
        // Four seconds after start, 30 - 4 = 26.
        assertEquals("00:26", timer.getText().toString());
        activity.findViewById(R.id.btn_pause).performClick();
        idleFor(5);
        // Five paused seconds leave the display at 26.
        assertEquals("00:26", timer.getText().toString());
        activity.findViewById(R.id.btn_start).performClick();
        idleFor(30);
        // Thirty running seconds after resuming more than cover the 26 that were left, so the
        // display stops at zero.
        assertEquals("00:00", timer.getText().toString());
    }
}

/*
 * Drives the countdown screen on Robolectric's paused main looper, moving virtual time forward
 * with idleFor so the displayed text can be read before the button is pressed, partway through and
 * after the time has run out. The first test registers media info for the default alarm URI with
 * ShadowMediaPlayer before the activity is built. The second test registers nothing, so the two
 * tests cover an ending both with and without a playable tone.
 */
package com.zaldara.TrainManageApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.RingtoneManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** CountTimeActivity (started by nothing): a 30 s countdown started by its button. */
@RunWith(RobolectricTestRunner.class)
public class CountTimeActivityTest {

    @Test
    public void buttonCountsThirtySecondsDownToZero() {
        // the device's alarm tone, played at the end
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // MediaInfo(1000, 0) describes a one-second clip with no preparation delay. Registering it
        // before the activity exists means any player the activity later creates for that URI
        // finds the entry.
        CountTimeActivity activity = Robolectric.buildActivity(CountTimeActivity.class).setup().get();
        TextView time = activity.findViewById(R.id.tv_cont_time);
        assertEquals("00:30.0", time.getText().toString());
        // Idling two seconds before any click shows that the timer does not start on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:30.0", time.getText().toString());

        activity.findViewById(R.id.btn_start_count).performClick();
        // 10 050 ms is just past ten seconds, so about 19.95 s remain. The extra 50 ms keeps the
        // reading off a tick boundary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10050));
        String running = time.getText().toString();   // about 20 s left
        // String comparison works as a range test here because the text is fixed-width mm:ss.d. A
        // reading between "00:19.5" and "00:20.5" is therefore within half a second of 20 s.
        assertTrue(running, running.compareTo("00:19.5") > 0 && running.compareTo("00:20.5") < 0);

        // Another 21 s brings the total past 31 s, well beyond the 30 s countdown, so the display
        // has to stop at zero rather than go below it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals("00:00.0", time.getText().toString());
        // This is checked after the end, so the countdown must leave its start button visible for
        // another run.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_start_count).getVisibility());
    }

    /** Where the device has no alarm tone, the countdown still ends at zero. */
    @Test
    public void countdownEndsWithoutAlarmTone() {
        CountTimeActivity activity = Robolectric.buildActivity(CountTimeActivity.class).setup().get();
        activity.findViewById(R.id.btn_start_count).performClick();
        // 31 s covers the whole 30 s with a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("00:00.0", ((TextView) activity.findViewById(R.id.tv_cont_time)).getText().toString());
    }
}

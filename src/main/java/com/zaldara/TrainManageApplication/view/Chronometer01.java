package com.zaldara.TrainManageApplication.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zaldara.TrainManageApplication.utils.TimerUtils;

/**
 * A "mm:ss" timer text. With a time set by initTime it counts down to 00:00 and stops there; with
 * time 0 it counts up. It ticks once a second on the main looper.
 */
public class Chronometer01 extends AppCompatTextView {
    private static final long TICK_MS = 1000L;

    /**
     * Ticks run on the main looper, so setText stays on the UI thread whichever thread starts the
     * timer.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int initSeconds; //初始时间（秒），0 表示正计时
    private int seconds; //当前显示的秒数
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (initSeconds > 0) {
                // initTime(90) shows 01:30, then 01:29, and so on down to 00:00.
                seconds--;
            } else {
                seconds++;
            }
            showTime();
            // The check comes after showTime, so 00:00 is on screen before the timer stops.
            if (initSeconds > 0 && seconds <= 0) {
                // Countdown finished: stay at 00:00 until the next reStart or initTime.
                running = false;
                return;
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public Chronometer01(Context context) {
        this(context, null);
    }

    public Chronometer01(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text given in the layout is kept until initTime is called.
        if (TextUtils.isEmpty(getText())) {
            // seconds is still 0 here.
            showTime();
        }
    }

    /**
     * Sets the time in seconds and shows it. A running timer keeps running from the new time.
     */
    public void initTime(int time) {
        // A negative time becomes 0, which means counting up.
        initSeconds = Math.max(time, 0);
        seconds = initSeconds;
        showTime();
        if (running) {
            // The pending tick is replaced, so the first tick from the new time comes a full
            // second later.
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, TICK_MS);
        }
    }

    /**
     * Starts counting from the time shown, so it resumes after onPause. A countdown that already
     * reached 00:00 starts again from the initialised time.
     */
    public void reStart() {
        if (initSeconds > 0 && seconds <= 0) {
            seconds = initSeconds;
            showTime();
        }
        // Removing first keeps repeated calls from posting two ticks, which would count two
        // seconds per second.
        handler.removeCallbacks(tick);
        running = true;
        handler.postDelayed(tick, TICK_MS);
    }

    /**
     * Stops counting and keeps the time shown.
     */
    public void onPause() {
        // A later reStart continues from the current seconds.
        running = false;
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        // No ticks after the screen is gone.
        onPause();
        super.onDetachedFromWindow();
    }

    private void showTime() {
        setText(TimerUtils.formatTime(seconds, "ms"));
    }
}

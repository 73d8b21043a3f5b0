/*
 * A CountDownTimer that shows the time left in a TextView as mm:ss.t. When it ends, it shows the
 * button, sets the text to "00:00.0" and plays the default alarm tone. The caller passes the total
 * time and tick interval in milliseconds and runs it through CountDownTimer.start().
 */
package com.zaldara.TrainManageApplication.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class VerifyTime extends CountDownTimer {
    private TextView textView;
    private Button button;
    private Context context;
    private TimerUtils timerUtils = new TimerUtils();

    /**
     * @param button            验证码button
     * @param textView          计时器
     * @param millisInFuture    总时间
     * @param countDownInterval 间隔时间
     * @param context           上下文
     */
    public VerifyTime(Button button, TextView textView, long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.button = button;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Runs on each countDownInterval and makes the text view unclickable every time, e.g.
        // 65432 ms left shows "01:05.4".
        textView.setClickable(false);
        textView.setText(TimerUtils.formatTime(millisUntilFinished, "msmi"));
    }

    @Override
    public void onFinish() {
        button.setVisibility(View.VISIBLE);
        // The zero time is set here because the last onTick value is usually above zero.
        textView.setText(TimerUtils.formatTime(0, "msmi"));
        textView.setVisibility(View.VISIBLE);
        Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        Ringtone ringtone = RingtoneManager.getRingtone(context, ringtoneUri);
        // getRingtone returns null when no alarm tone is available; the countdown then ends silently.
        if (ringtone != null) {
            ringtone.play();
        }
    }
}

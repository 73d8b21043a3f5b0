/*
 * Shows a 30-second countdown screen. onCreate binds the views, shows the start value formatted by
 * TimerUtils, and builds one VerifyTime from the button, the label, the duration and a 100 ms
 * value. Each button click calls start on that same VerifyTime.
 */
package com.zaldara.TrainManageApplication;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldara.TrainManageApplication.utils.TimerUtils;
import com.zaldara.TrainManageApplication.utils.VerifyTime;

public class CountTimeActivity extends AppCompatActivity {
    @BindView(R.id.tv_cont_time)
    TextView tvCountTime;
    @BindView(R.id.btn_start_count)
    Button btnStartCount;
    private TimerUtils timerUtils;
    private long millisUntilFinished;

    public CountTimeActivity() {
        timerUtils = new TimerUtils();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_time);
        // Binding must come after setContentView so the views exist; tvCountTime is used on the
        // next lines.
        ButterKnife.bind(this);

        // 30 * 1000 = 30000 milliseconds, so the label first shows thirty seconds in the "msmi"
        // format.
        millisUntilFinished = 30 * 1000;
        tvCountTime.setText(TimerUtils.formatTime(millisUntilFinished, "msmi"));

        VerifyTime verifyTime = new VerifyTime(btnStartCount, tvCountTime, millisUntilFinished, 100L, CountTimeActivity.this);

        btnStartCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyTime.start();
            }
        });

    }
}

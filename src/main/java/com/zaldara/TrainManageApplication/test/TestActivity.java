/*
 * A screen for trying out Chronometer01. It loads its layout, binds the timer and the two buttons
 * with ButterKnife, sets the timer to 30, and connects the buttons to the timer's reStart and
 * onPause.
 */
package com.zaldara.TrainManageApplication.test;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.view.Chronometer01;

/**
 * Test screen for Chronometer01: a 30-second countdown that the two buttons start and pause.
 */
public class TestActivity extends AppCompatActivity {
    @BindView(R.id.timer)
    Chronometer01 timer;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.btn_pause)
    Button btnPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // The binding must come after setContentView, because the views are looked up in the
        // inflated layout; before it, the fields are null.
        ButterKnife.bind(this);

        // Same 30 seconds as the timed subjects in SubjectSpeed.
        timer.initTime(30);

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The start button calls reStart on every click.
                timer.reStart();
            }
        });
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the timer view's own method called from a click, not the activity's
                // lifecycle onPause.
                timer.onPause();
            }
        });
    }
}

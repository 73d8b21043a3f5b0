package com.zaldara.TrainManageApplication.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.NumberPicker;

/**
 * A dialog with one NumberPicker showing displayValues. Value minValue + i shows displayValues[i];
 * callers pass minValue 0, so the value handed to the listener is the index into their array.
 */
public class MinutePickerDialog {

    public interface OnMinuteSelectedListener {
        void onMinuteSelected(NumberPicker picker, Object newVal);
    }

    private final AlertDialog dialog;

    public MinutePickerDialog(Context context, String title, int minValue, String[] displayValues, int initialIndex,
                              OnMinuteSelectedListener listener) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(minValue);
        // The range holds exactly one value per display string. For example, 5 strings with
        // minValue 0 give 0..4.
        picker.setMaxValue(minValue + displayValues.length - 1);
        picker.setDisplayedValues(displayValues);
        // initialIndex counts from 0 within displayValues, not from minValue.
        picker.setValue(minValue + initialIndex);
        // Choose by scrolling only; typing into the picker would need the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(picker)
                .setPositiveButton("确定", (d, which) -> {
                    if (listener != null) {
                        // The int value is boxed to Integer; subtract minValue to get an index
                        // when it isn't 0.
                        listener.onMinuteSelected(picker, picker.getValue());
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}

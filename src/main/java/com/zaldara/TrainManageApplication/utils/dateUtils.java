/*
 * Date helpers for forms: parsing text in any of three accepted layouts, reformatting it to the
 * 年月日 layout, computing age from a birth date, and showing a date-picker dialog that writes into
 * an EditText. string2Date and parseDateStr try the same list of patterns in order and use the
 * first one that parses. formatDate builds on string2Date, and its output always has a zero-padded
 * month and day.
 */
package com.zaldara.TrainManageApplication.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class dateUtils {
    /**
     * 格式化日期
     *
     * @param dateTime 原日期
     * @return String 格式化后日期
     */
    public static String formatDate(String dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // Text in none of string2Date's formats gives null, which format rejects with an exception.
        return sdf.format(string2Date(dateTime));
    }

    /**
     * 按生日计算年龄
     *
     * @param birthDay 生日时间
     * @return int 年龄
     */
    public static int getAgeByBirth(Date birthDay) {
        int age = 0;

        try {
            // 获取当前系统时间
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());

            Calendar birth = Calendar.getInstance();
            // A null birthDay makes Calendar.setTime throw; the catch swallows the exception and 0
            // is returned.
            birth.setTime(birthDay);

            // A birth date later than now gives 0.
            if (birth.after(cal)) {
                age = 0;
            } else {
                // 获取当前年份
                int yearNow = cal.get(Calendar.YEAR);
                // 获取当前月日（月×100+日），闰年不影响比较
                int monthDayNow = cal.get(Calendar.MONTH) * 100 + cal.get(Calendar.DAY_OF_MONTH);

                // 获取出生年份
                int yearBirth = birth.get(Calendar.YEAR);
                // 获取出生月日（月×100+日）
                int monthDayBirth = birth.get(Calendar.MONTH) * 100 + birth.get(Calendar.DAY_OF_MONTH);

                // 计算年龄
                age = yearNow - yearBirth;
                // 今年还未到生日，则年龄减1岁
                if (monthDayNow < monthDayBirth) {
                    // E.g. today at month index 5, day 10 gives 510, and a birth at month index
                    // 11, day 1 gives 1101; 510 < 1101, so the birthday has not come yet and one
                    // year is taken off.
                    age--;
                }
                return age;
            }
        } catch (Exception e) {

        }
        return age;
    }

    /**
     * 获取年月日日期
     *
     * @param time 时间
     * @return String
     */
    public static String getDate(long time) {
        // time is in epoch milliseconds and is shown in the device's default time zone.
        return new SimpleDateFormat("yyyy年MM月dd日").format(new Date(time));
    }

    //日期格式转换
    public static Date string2Date(String date) {
        String[] formats = new String[]{
                "yyyy-MM-dd",
                "yyyy年MM月dd日",
                "yyyy/MM/dd"
        };
        // SimpleDateFormat parses leniently and may stop before the end of the text, so the first
        // pattern that parses a prefix wins, e.g. text with a trailing time still parses with
        // "yyyy-MM-dd". The result is null when no pattern parses.
        for (String format : formats
        ) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                return sdf.parse(date);
            } catch (ParseException ignored) {

            }
        }
        return null;
    }

    public static String parseDateStr(String date) {
        String[] formats = new String[]{
                "yyyy-MM-dd",
                "yyyy年MM月dd日",
                "yyyy/MM/dd"
        };
        for (String format : formats
        ) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                Date d = sdf.parse(date);
                return new SimpleDateFormat("yyyy年MM月dd日").format(d);
            } catch (ParseException ignored) {
            }
        }
        // Unlike string2Date, a failure returns this message text instead of null.
        return "日期格式错误";
    }

    //创建时间选择器
    public static void showDatePickDialog(Context context, final EditText editText) {
        //获取日历实例
        Calendar calendar = Calendar.getInstance();
        // 创建DatePickerDialog实例，并设置回调监听
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                String date = year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日";
                editText.setText(date);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        );
        //显示对话框
        datePickerDialog.show();
    }
}

/*
 * Text helpers for the Android screens: red highlighting of a keyword, reading whole text streams
 * and asset files, formatting scores and numbers, and mapping subject names to state keys.
 * subjectStateMap is filled once in the static block and read only by getSubjectStateString.
 * formatSubjectString hands timed scores to TimerUtils.formatTime and cleans other numeric scores
 * with BigDecimal.
 */
package com.zaldara.TrainManageApplication.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtils {
    /**
     * Several subjects share one key, e.g. PullUp, BenchPress and KneelPushUp all map to
     * "sub1_state"; unlisted names get "unknown_state".
     */
    private static final Map<String, String> subjectStateMap = new HashMap<>();

    static {
        subjectStateMap.put("BMI", "sub_bmi_state");
        subjectStateMap.put("ThreeThousand", "sub_therethousand_state");
        subjectStateMap.put("OneThousandFive", "sub_therethousand_state");
        subjectStateMap.put("FoldBack", "sub3_state");
        subjectStateMap.put("StandingJump", "sub3_state");
        subjectStateMap.put("Balance", "sub_balance_state");
        subjectStateMap.put("RaiseLeg", "sub_raiseleg_state");
        subjectStateMap.put("PullUp", "sub1_state");
        subjectStateMap.put("BenchPress", "sub1_state");
        subjectStateMap.put("KneelPushUp", "sub1_state");
        subjectStateMap.put("Jerk", "sub2_state");
        subjectStateMap.put("Theory", "theory_state");
        subjectStateMap.put("Skill_boxing", "skill_boxing_state");
        subjectStateMap.put("Skill_action", "skill_action_state");
        subjectStateMap.put("Skill_equipment", "skill_equipment_state");
    }

    //高亮
    public static SpannableStringBuilder highLightText(String string, String keyWords) {
        // Only the first occurrence is coloured. If the keyword is absent, indexOf returns -1 and
        // the text comes back unstyled.
        int start = string.indexOf(keyWords);
        int end = start + keyWords.length();
        SpannableStringBuilder style = new SpannableStringBuilder(string);
        if (start >= 0) {
            style.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return style;
    }

    //读取文件
    public static String readTextFromSDcard(InputStream is) throws Exception {
        // Uses the platform default charset. Every line gets a "\n" appended, so the result ends
        // with a newline even when the input does not.
        InputStreamReader reader = new InputStreamReader(is);

        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuffer buffer = new StringBuffer("");
        String str;
        while ((str = bufferedReader.readLine()) != null) {
            buffer.append(str);
            buffer.append("\n");
        }
        return buffer.toString();
    }

    public static String readFromAssets(Context context, String fileName) {
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            // The buffer is sized from available() and filled by one read call. The bytes are
            // decoded with the default charset, and any exception yields null.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatSubjectString(String subject, String rightAnswer) {
        // The first three characters of rightAnswer pick the format, so a shorter rightAnswer
        // throws StringIndexOutOfBoundsException.
        String type = rightAnswer.substring(0, 3);
        switch (type) {
            case "101":
            case "209":
            case "210":
            case "211":
            case "212":
                return subject;
            case "203":
                // Seconds in subject become mm:ss, e.g. "125.0" → "125" → "02:05". A fractional
                // value such as "125.5" makes parseLong throw NumberFormatException.
                return TimerUtils.formatTime(Long.parseLong(new BigDecimal(subject).stripTrailingZeros().toPlainString()), "ms");
            default:
                // toPlainString keeps plain notation after stripping, e.g. "100" stays "100"
                // rather than 1E+2, and "12.50" becomes "12.5".
                return new BigDecimal(subject).stripTrailingZeros().toPlainString();
        }
    }

    public static String getSubjectStateString(String subjectName) {
        return subjectStateMap.getOrDefault(subjectName, "unknown_state");
    }

    public static boolean isEmpty(final CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNumeric(String str) {
        // The star lets the empty string match, so "" counts as numeric; signs and decimal points
        // do not match.
        Pattern pattern = Pattern.compile("[0-9]*"); //正则表达式
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) //matchers()全匹配
        {
            return false;
        }
        return true;
    }

    public static String FormatNumber(String str) {
        NumberFormat nf = NumberFormat.getInstance();

        // Trailing zeros are removed only when a dot exists past index 0, e.g. "12.500" → "12.5"
        // and "12.000" → "12." → "12".
        if (str.indexOf(".") > 0) {
            str = str.replaceAll("0+?$", "");//去掉多余的0
            str = str.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        double d = Double.parseDouble(new BigDecimal(str).toPlainString());
        // A default-locale NumberFormat adds grouping and keeps at most three fraction digits, so
        // "1234.56789" becomes "1,234.568" in an English locale.
        return nf.format(d);
    }
}

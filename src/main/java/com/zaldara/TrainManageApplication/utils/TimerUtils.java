/*
 * Formats a duration given as a plain long into a zero-padded clock string, with the unit and
 * layout chosen by the format key. Minutes and seconds are padded to two digits but not capped, so
 * large values simply gain digits. An unknown key returns null.
 */
package com.zaldara.TrainManageApplication.utils;

public class TimerUtils {

    public static String formatTime(long time, String format) {
        String timeString = null;
        long remainder;
        int minutes;
        switch (format) {
            case "ms":
                //秒数 --> 分:秒
                minutes = (int) (time / 60);
                remainder = time - minutes * 60;
                if (minutes < 10) {
                    if (remainder < 10) {
                        timeString = "0" + minutes + ":" + "0" + remainder;
                    } else {
                        timeString = "0" + minutes + ":" + remainder;
                    }
                } else {
                    if (remainder < 10) {
                        timeString = minutes + ":" + "0" + remainder;
                    } else {
                        timeString = minutes + ":" + remainder;
                    }
                }
                break;
            // E.g. 65432 ms → 1 minute, remainder 5432, 5 seconds, 432 ms, 4 tenths → "01:05.4";
            // leftover hundredths are dropped, not rounded.
            case "msmi": {
                //毫秒数 --> 分:秒.十分之一秒
                //第一步，取整数，计算分钟数
                minutes = (int) (time / 60000);
                //第二步，取余+余数取整，计算秒数
                remainder = time - 60000 * minutes;
                int seconds = (int) (remainder / 1000);
                //第三步，根据余数继续计算毫秒数
                long millis = remainder - seconds * 1000;
                //第四步，根据毫秒数计算十分之一秒数
                int tenths = (int) (millis / 100);
                //第五步，返回计算值
                if (minutes < 10) {
                    if (seconds < 10) {
                        timeString = "0" + minutes + ":" + "0" + seconds + "." + tenths;
                    } else {
                        timeString = "0" + minutes + ":" + seconds + "." + tenths;
                    }
                } else {
                    if (seconds < 10) {
                        timeString = minutes + ":" + "0" + seconds + "." + tenths;
                    } else {
                        timeString = minutes + ":" + seconds + "." + tenths;
                    }
                }
                break;
            }
            // Hundredths of a second with no minutes field, e.g. 512 → "05.12" and 6543 → "65.43".
            case "smi": {
                //百分之一秒数 --> 秒.余数
                //第一步，取整数，计算秒数
                int seconds = (int) (time / 100);
                //第二步，计算余数
                int hundredths = (int) (time - 100 * seconds);
                //第三步，返回计算值
                if (seconds < 10) {
                    timeString = "0" + seconds + "." + (hundredths < 10 ? "0" : "") + hundredths;
                } else {
                    timeString = seconds + "." + (hundredths < 10 ? "0" : "") + hundredths;
                }
                break;
            }
        }
        return timeString;
    }
}

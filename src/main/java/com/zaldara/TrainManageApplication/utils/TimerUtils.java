package com.zaldara.TrainManageApplication.utils;

public class TimerUtils {

    /**
     * "ms" takes seconds, "msmi" takes milliseconds and "smi" takes hundredths of a second. Any
     * other format returns null.
     */
    public static String formatTime(long time, String format) {
        String timeString = null;
        long timeTmp;
        int timeTmp1;
        switch (format) {
            case "ms":
                //秒数 --> 分:秒
                timeTmp1 = (int) (time / 60);
                timeTmp = time - timeTmp1 * 60;
                if (timeTmp1 < 10) {
                    if (timeTmp < 10) {
                        timeString = "0" + timeTmp1 + ":" + "0" + timeTmp;
                    } else {
                        timeString = "0" + timeTmp1 + ":" + timeTmp;
                    }
                } else {
                    if (timeTmp < 10) {
                        timeString = timeTmp1 + ":" + "0" + timeTmp;
                    } else {
                        timeString = timeTmp1 + ":" + timeTmp;
                    }
                }
                break;
            case "msmi": {
                //毫秒数 --> 分:秒.十分之一秒
                //第一步，取整数，计算分钟数
                timeTmp1 = (int) (time / 60000);
                //第二步，取余+余数取整，计算秒数
                timeTmp = time - 60000 * timeTmp1;
                int timeTmp2 = (int) (timeTmp / 1000);
                //第三步，根据余数继续计算毫秒数
                long timeTmp3 = timeTmp - timeTmp2 * 1000;
                //第四步，根据毫秒数计算十分之一秒数
                int timeTmp4 = (int) (timeTmp3 / 100);
                //第五步，返回计算值
                if (timeTmp1 < 10) {
                    if (timeTmp2 < 10) {
                        timeString = "0" + timeTmp1 + ":" + "0" + timeTmp2 + "." + timeTmp4;
                    } else {
                        timeString = "0" + timeTmp1 + ":" + timeTmp2 + "." + timeTmp4;
                    }
                } else {
                    if (timeTmp2 < 10) {
                        timeString = timeTmp1 + ":" + "0" + timeTmp2 + "." + timeTmp4;
                    } else {
                        timeString = timeTmp1 + ":" + timeTmp2 + "." + timeTmp4;
                    }
                }
                break;
            }
            case "smi": {
                //百分之一秒数 --> 秒.余数
                //第一步，取整数，计算秒数
                int timeTemp1 = (int) (time / 100);
                //第二步，计算余数
                int timeTemp2 = (int) (time - 100 * timeTemp1);
                //第三步，返回计算值
                if (timeTemp1 < 10) {
                    timeString = "0" + timeTemp1 + "." + (timeTemp2 < 10 ? "0" : "") + timeTemp2;
                } else {
                    timeString = timeTemp1 + "." + (timeTemp2 < 10 ? "0" : "") + timeTemp2;
                }
                break;
            }
        }
        return timeString;
    }
}

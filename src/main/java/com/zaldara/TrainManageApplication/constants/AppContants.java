/*
 * Holds app-wide lookup tables as public static arrays: colour labels with matching colour ints
 * and male and female vest drawables, gender labels, and subject codes paired with display labels
 * for the sub2, sub4 and sub7 groups, split by gender and by over-35. The arrays run in parallel,
 * so one index in COLORS_VALUE, COLORS, VESTS_COLOR and FEMALE_VESTS_COLOR names one colour, and
 * each code array lines up with its _VALUE array. It also holds string keys and int type codes.
 * None of the fields is final, so any code can reassign or edit them.
 */
package com.zaldara.TrainManageApplication.constants;

import android.graphics.Color;

import com.zaldara.TrainManageApplication.R;

public final class AppContants {
    public static String[] COLORS_VALUE = {
            "白色",
            "黄色",
            "蓝色",
            "红色",
            "绿色",
            "黑色",
            "紫色"

    };

    /**
     * Index 6 is built with Color.argb at alpha 125, about half opaque, because
     * android.graphics.Color has no purple constant; the other six are fully opaque.
     */
    public static int[] COLORS ={
        Color.WHITE,
            Color.YELLOW,
            Color.BLUE,
            Color.RED,
            Color.GREEN,
            Color.BLACK,
            Color.argb(125, 176, 75, 135)

    };

    /**
     * Seven entries in the same order as COLORS_VALUE, so index 3 gives the red vest; reordering
     * one colour array without the others breaks that pairing.
     */
    public static int[] VESTS_COLOR = {
            R.drawable.ic_vest_white,
            R.drawable.ic_vest_yellow,
            R.drawable.ic_vest_blue,
            R.drawable.ic_vest_red,
            R.drawable.ic_vest_green,
            R.drawable.ic_vest_black,
            R.drawable.ic_vest_purple

    };

    public static int[] FEMALE_VESTS_COLOR = {
            R.drawable.ic_female_white_vest,
            R.drawable.ic_female_yellow_vest,
            R.drawable.ic_female_blue_vest,
            R.drawable.ic_female_red_vest,
            R.drawable.ic_female_green_vest,
            R.drawable.ic_female_black_vest,
            R.drawable.ic_female_purple_vest

    };

    public static String[] GENDER = {
            "男",
            "女"
    };

    /**
     * Each code at index i matches the label at SUB2_VALUE[i]; for example, index 2
     * "BenchPress_50" goes with the 50 kg bench press label.
     */
    public static String[] SUB2 ={"PullUp","TricepDip","BenchPress_50"};
    public static String[] SUB2_VALUE = {"引体向上","双杠屈臂撑","卧推(50kg)"};

    public static String[] SUB2_FEMALE ={"KneelPushUps","BenchPress_25"};
    public static String[] SUB2_FEMALE_VALUE = {"60s跪姿俯卧撑","25kg卧推"};

    /**
     * The over-35 male list has only two entries because TricepDip is left out, so index 1 here is
     * BenchPress_50, not TricepDip.
     */
    public static String[] SUB2_OVER_35 ={"PullUp","BenchPress_50"};
    public static String[] SUB2_VALUE_OVER_35 = {"引体向上","50kg卧推"};

    /**
     * Same contents as SUB2_FEMALE and SUB2_FEMALE_VALUE, but held in separate arrays, so editing
     * one pair does not change the other.
     */
    public static String[] SUB2_FEMALE_OVER_35 ={"KneelPushUps","BenchPress_25"};
    public static String[] SUB2_FEMALE_VALUE_OVER_35 = {"60s跪姿俯卧撑","25kg卧推"};

    public static String[] SUB4 = {"Jerk_25","LoadRun","Deadlifts_90"};
    public static String[] SUB4_VALUE = {"30s杠铃快挺(25kg)","20m负重折返跑(60kg)","30s杠铃硬拉(90kg)"};

    /**
     * The female list has two codes, with the deadlift first and the jerk second.
     */
    public static String[] SUB4_FEMALWE = {"Deadlifts_40","Jerk_15"};
    public static String[] SUB4_FEMALWE_VALUE = {"30s杠铃硬拉(40kg)","30s杠铃快挺(15kg)"};

    public static String[] SUB4_OVER_35 = {"Jerk_25","ThrowBall"};
    public static String[] SUB4_VALUE_OVER_35 = {"30s杠铃快挺(25kg)","原地双手掷实心球(2kg)"};

    /**
     * The order is reversed from the male over-35 list: ThrowBall is index 0 here, but index 1 in
     * SUB4_OVER_35.
     */
    public static String[] SUB4_FEMALWE_OVER_35 = {"ThrowBall","Jerk_15"};
    public static String[] SUB4_FEMALWE_VALUE_OVER_35 = {"原地双手掷实心球(2kg)","30s杠铃快挺(15kg)"};

    public static String[] SUB7 = {"FoldBack","TripleJump","OneHundred","TRun"};
    public static String[] SUB7_VALUE = {"25m折返跑","立定三级蛙跳","100m跑","T形跑"};

    /**
     * Four codes, like the male list, but StandingLongJump takes the place of TripleJump and
     * FoldBack moves to the end.
     */
    public static String[] SUB7_FEMALE = {"StandingLongJump","OneHundred","TRun","FoldBack"};
    public static String[] SUB7_FEMALE_VALUE = {"立定跳远","100m跑","T形跑","25m折返跑"};

    /**
     * PARTICIPATOR and CRITERION hold the same text as TableContanst.TABLE_PARTICIPATOR and
     * TABLE_CRITERION.
     */
    public static String  PARTICIPATOR = "participator";
    public static String SUBJECTID = "subjectId";
    public static String CRITERION = "criterion";


    /**
     * DT_WITHOUT_S_T (2) is the value that SubjectInitializer.filterSubjectsByContestType checks
     * to drop subjects.
     */
    public static int DT_NORMAL = 1;
    public static int DT_WITHOUT_S_T = 2;
    public static int DT_MAKER_UP = 3;


    /**
     * These codes are 0, 4, 5 and 6, so none of them equals a DT_ value (1 to 3).
     */
    public static int RQT = 0 ;
    public static int RT = 4;
    public static int RT_MAKE_UP = 5;
    public static int IT = 6;

    public static int IC_GENDER = 0;
}

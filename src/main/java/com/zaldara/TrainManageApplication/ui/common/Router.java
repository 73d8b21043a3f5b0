/*
 * Maps a screen key string to an activity class and starts that activity from the given context.
 * Callers pass one of the public constants as the destination. Each matching case builds an
 * explicit Intent for one screen and launches it at once. Every case does the same two steps, and
 * only the target class changes.
 */
package com.zaldara.TrainManageApplication.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaldara.TrainManageApplication.MainActivity;
import com.zaldara.TrainManageApplication.test.TestActivity;
import com.zaldara.TrainManageApplication.ui.about.AboutActivity;
import com.zaldara.TrainManageApplication.ui.calculator.FitnesstestCalculator;
import com.zaldara.TrainManageApplication.ui.contest.ContestManage;
import com.zaldara.TrainManageApplication.ui.subject.SubjectManage;
import com.zaldara.TrainManageApplication.ui.systemSetting.AddParticipator;
import com.zaldara.TrainManageApplication.ui.systemSetting.AddSubject;
import com.zaldara.TrainManageApplication.ui.systemSetting.CheckParticipator;
import com.zaldara.TrainManageApplication.ui.systemSetting.CheckSubject;
import com.zaldara.TrainManageApplication.ui.systemSetting.SystemSettingActivity;

/**
 * Has only static members, so callers use it without creating an instance.
 */
public class Router {
    /**
     * These values are the keys that the switch in start compares against, so changing one changes
     * the string callers must pass. Each one must stay a compile-time constant, or it can no
     * longer serve as a case label.
     */
    public static final String MAIN = "main";
    public static final String ABOUT = "About";
    public static final String SYSTEM_SETTING = "SystemSetting";
    public static final String ADD_PARTICIPATOR = "AddParticipator";
    public static final String CHECK_PARTICIPATOR = "CheckParticipator";
    public static final String SUBJECT_MANAGE = "SubjectManage";
    public static final String FITNESSTEST_CALCUTATOR = "FitnesstestCalculator";
    public static final String EXAM_MANAGE ="ExamManage";
    public static final String CONTEST_BMI = "ContestBMI";
    public static final String ADD_SUBJECT = "AddSubject";
    public static final String CHECK_SUBJECT = "CheckSubject";
    public static final String TEST = "Test";

    /**
     * Starts the activity for key to, using from as the launch context. The match is exact and
     * case-sensitive: "About" starts AboutActivity, while "about" starts nothing. A null key
     * throws NullPointerException, because a switch on a String calls hashCode on it.
     */
    public static void start(Context from, String to, Bundle bundle) {
        Intent intent = null;
        switch (to) {
            case SYSTEM_SETTING:
                intent = new Intent(from, SystemSettingActivity.class);
                from.startActivity(intent);
                break;
            case ABOUT:
                intent = new Intent(from, AboutActivity.class);
                from.startActivity(intent);
                break;
            case ADD_PARTICIPATOR:
                intent = new Intent(from, AddParticipator.class);
                from.startActivity(intent);
                break;
            case CHECK_PARTICIPATOR:
                intent = new Intent(from, CheckParticipator.class);
                from.startActivity(intent);
                break;

            case SUBJECT_MANAGE:
                intent = new Intent(from, SubjectManage.class);
                from.startActivity(intent);
                break;

            case FITNESSTEST_CALCUTATOR:
                intent = new Intent(from, FitnesstestCalculator.class);
                from.startActivity(intent);
                break;
            // EXAM_MANAGE opens ContestManage, not a class named after the key.
            case EXAM_MANAGE:
                intent = new Intent(from, ContestManage.class);
                from.startActivity(intent);
                break;

            case ADD_SUBJECT:
                intent = new Intent(from, AddSubject.class);
                from.startActivity(intent);
                break;
            case CHECK_SUBJECT:
                intent = new Intent(from, CheckSubject.class);
                from.startActivity(intent);
                break;

            case TEST:
                intent = new Intent(from, TestActivity.class);
                from.startActivity(intent);
                break;
            // The Intent carries no flags, so how MainActivity comes up depends on its declared
            // launch mode rather than on this call.
            case MAIN:
                intent = new Intent(from, MainActivity.class);
                from.startActivity(intent);
                break;
            // A key with no case here lands in default and starts nothing, with no error or log.
            default:
                break;
        }
    }
}

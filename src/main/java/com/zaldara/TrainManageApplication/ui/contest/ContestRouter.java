/*
 * Opens the SubjectSpeed screen for one test subject. It copies the subject's name into a
 * "subject" extra and adds the contest serial before starting the activity.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import android.content.Context;
import android.content.Intent;

import com.zaldara.TrainManageApplication.model.dto.AgeGroupSubjectDto;

public class ContestRouter {



    private String contestSerial;

    /**
     * Each listed name is put through unchanged; a name not listed adds no "subject" extra, yet
     * the screen still starts.
     */
    public static void start(Context context, AgeGroupSubjectDto subjectBean, String contestSerial) {
        Intent intent = new Intent(context, SubjectSpeed.class);
        // Switching on a String throws NullPointerException when getName returns null.
        switch (subjectBean.getName()) {
            case "PullUp": // 引体
                intent.putExtra("subject","PullUp");
                break;
            case "Jerk":
                intent.putExtra("subject","Jerk");
                break;
            case "BenchPress":
                intent.putExtra("subject","BenchPress");
                break;
            case "BMI":
                intent.putExtra("subject","BMI");
                break;
            case "ThreeThousand":
                intent.putExtra("subject","ThreeThousand");
                break;
            case "Theory":
                intent.putExtra("subject","Theory");
                break;
            case "Skill":
                intent.putExtra("subject","Skill");
                break;
            case "Skill_action":
                intent.putExtra("subject","Skill_action");
                break;
            case "Skill_boxing":
                intent.putExtra("subject","Skill_boxing");
                break;
            case "Skill_equipment":
                intent.putExtra("subject","Skill_equipment");
                break;
            case "RaiseLeg":
                intent.putExtra("subject","RaiseLeg");
                break;
            case "FoldBack":
                intent.putExtra("subject","FoldBack");
                break;
            case "Balance":
                intent.putExtra("subject","Balance");
                break;

        }
        // Added for every subject, listed or not.
        intent.putExtra("contestSerial", contestSerial);
        context.startActivity(intent);

    }
}

/*
 * Scores and labels trainee assessment results. It combines per-item scores from a FitnessTestDto
 * into a weighted fitness average and a plain skill average, then turns those and the theory mark
 * into pass or fail text. It also maps item codes to icons, formats BMI and decimal input, buckets
 * ages into group IDs, and builds the merged header cells of the results spreadsheet. getJudge
 * sits on top of the three getJudgeBy methods, which call the average methods, while getXlsTitles
 * sends every header cell through setMergeCell into one list. The class has no fields, so no state
 * is kept between calls.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import android.icu.text.DecimalFormat;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.constants.AppContants;
import com.zaldara.TrainManageApplication.dao.AgeGroupSubjectSerivce;
import com.zaldara.TrainManageApplication.model.dto.AgeGroupSubjectDto;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;
import com.zaldara.TrainManageApplication.model.dto.ParticipatorDto;
import com.zaldara.TrainManageApplication.model.dto.XlsTitleDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SubjectComm {

    public  void getChildSub(int age,String sub) {
        switch (sub) {
            case "Sub2":
                if (age > 35) {
                    String[] SUB2_VALUE = AppContants.SUB2_VALUE_OVER_35;
                    String[] SUB2 = AppContants.SUB2_OVER_35;
                } else {
                    String[] SUB2_VALUE = AppContants.SUB2_VALUE;
                    String[] SUB2 = AppContants.SUB2;
                }
                break;
            case "Sub4":
                if (age > 35) {
                    String[] SUB4_VALUE = AppContants.SUB4_VALUE_OVER_35;
                    String[] SUB4 = AppContants.SUB4_OVER_35;
                } else {
                    String[] SUB4_VALUE = AppContants.SUB4_VALUE;
                    String[] SUB4 = AppContants.SUB4;
                }
                break;
            case "Sub7":
                if (age > 35) {
                } else {
                    String[] SUB7 = AppContants.SUB7;
                    String[] SUB7_VALUE = AppContants.SUB7_VALUE;
                }
                break;
        }
    }

    /**
     * The weights add up to 1.0 in both branches (0.05+0.3+0.05+0.2+0.2+0.2 over 35, and
     * 0.05+0.2+0.05+0.2+0.2+0.2+0.1 otherwise), so the result stays on the same scale as the item
     * scores; for example, all items at 80 give 80. Over 35, subject 3 is left out and the 3000
     * weight rises from 0.2 to 0.3.
     */
    public static double getFitnessAvg(FitnessTestDto it){
        double avg = 0;
        if (it.getAge() > 35) {
            avg = (it.getBmi_score() * 0.05) + (it.getThree_thousand_score() * 0.3)
                    + (it.getBalance_score() * 0.05) + (it.getRaiseLeg_score() * 0.2)
                    + (it.getSubject1_score() * 0.2) + (it.getSubject2_score() * 0.2);
        } else {
            avg = (it.getBmi_score() * 0.05) + (it.getThree_thousand_score() * 0.2)
                    + (it.getBalance_score() * 0.05) + (it.getRaiseLeg_score() * 0.2)
                    + (it.getSubject1_score() * 0.2) + (it.getSubject2_score() * 0.2)
                    + (it.getSubject3_score() * 0.1);
        }
        return avg;
    }

    /**
     * Gives the plain mean of the three skill marks, but returns 0 unless all three are above
     * zero, so one missing mark also fails the average check in getJudgeBySkill.
     */
    public static double getSkillAvg(FitnessTestDto it){
        return it.getSkill_action() > 0 & it.getSkill_boxing() > 0 & it.getSkill_equipment() > 0 ?
                (it.getSkill_action()+ it.getSkill_boxing() + it.getSkill_equipment())/3 : 0;
    }
    /**
     * Picks an icon from the first four characters of the item code. A code shorter than four
     * characters makes substring throw, and an unknown prefix returns 0 rather than a resource ID.
     * Paired codes such as 2091 and 2092 share one icon.
     */
    public static int getItemIcon(String itemCode){
        switch (itemCode.substring(0,4)){
            case "1011"://BMI
                return R.mipmap.logo_contest_bmi;
            case "1041"://平衡垫
                return R.mipmap.logo_contest_balance;
            case "2031":
                return R.mipmap.logo_contest_three_thousand ;
            case "2032":
                return R.mipmap.logo_contest_one_thousand_five ;
            case "2091"://男性100
            case "2092"://女性100
                return R.mipmap.logo_contest_one_hundred;
            case "2101"://男性T跑
            case "2102"://女性T跑
                return R.mipmap.logo_contest_t_run;
            case "2111"://男性折返跑
            case "2112"://女性折返跑
                return R.mipmap.logo_contest_foldback;
            case "2121"://负重跑
                return R.mipmap.logo_contest_load_run;
            case "3021"://悬垂举腿
            case "3022"://跪姿举腿
                return R.mipmap.logo_contest_raiseleg;
            case "3052"://跪姿撑
                return R.mipmap.logo_contest_kneel_push_ups;
            case "3131"://杠铃硬拉
            case "3132"://哑铃硬拉
                return R.mipmap.logo_contest_dead_lifts;
            case "3141":
            case "3142":
                return R.mipmap.logo_contest_jerk;
            case "4051"://正手引体向上
                return R.mipmap.logo_contest_pullup;
            case "4061"://三头肌臂屈伸
                return R.mipmap.logo_contest_tricep_dip;
            case "4071"://哑铃卧推
            case "4072"://绳索卧推
                return R.mipmap.logo_contest_bench_press;
            case "4082":
            case "5081":
                return R.mipmap.logo_contest_triple_jump;
            case "5151"://双向颈后掷实心球
            case "5152"://双向颈后掷实心球
                return R.mipmap.logo_contest_throw_ball;
            default:
                return 0;
        }
    }

    /**
     * Passes only when the weighted average is at least 60 and every listed item is non-zero. The
     * BMI score counts in the average but is not checked for zero, and subject 3 is only required
     * at age 35 or under.
     */
    public static boolean getJudgeByFitness(FitnessTestDto it){
        boolean jug = false;
        double avg = getFitnessAvg(it);
        if (it.getAge() > 35) {
            jug = avg >= 60
                    & it.getBalance_score() != 0 & it.getThree_thousand_score() != 0
                    & it.getRaiseLeg_score() != 0 & it.getSubject1_score()!= 0 & it.getSubject2_score() != 0 ;
        }else{
            jug = avg >= 60
                    & it.getBalance_score() != 0 & it.getThree_thousand_score() != 0
                    & it.getRaiseLeg_score() != 0 & it.getSubject1_score()!= 0
                    & it.getSubject2_score() != 0 & it.getSubject3_score() != 0 ;
        }
        return jug;
    }

    /**
     * Each of the three skill marks must reach 60, and so must their average from getSkillAvg.
     */
    public static boolean getJudgeBySkill(FitnessTestDto it){
        boolean jug = it.getSkill_equipment() >= 60 & it.getSkill_boxing() >= 60
                & it.getSkill_action() >= 60;
        double avg = getSkillAvg(it);
        jug = jug & avg >= 60;
        return jug;
    }

    public static boolean getJudgeByTheory(FitnessTestDto it){
        return it.getTheory() >= 60 ;
    }

    /**
     * Fitness, skill and theory passes add 4, 2 and 1, so only a total of 7 (all three passed)
     * gives the pass text; for example, fitness and theory passed with skill failed gives 5 and a
     * fail. Contests of type DT_WITHOUT_S_T are judged on fitness alone. The text starts with the
     * make-up label when is_make_up is 1, and with the first-attempt label otherwise.
     */
    public static String  getJudge(FitnessTestDto it){
        String result ="";
        String text=it.getIs_make_up()== 1 ? "补考" : "初次";
        int num = 0;
        if (!(it.getContest_type()== AppContants.DT_WITHOUT_S_T)){
            if (getJudgeByFitness(it)){
                num += 4;
            }
            if (getJudgeBySkill(it)){
                num += 2;
            }
            if (getJudgeByTheory(it)){
                num += 1;
            }
            result = num < 7 ? text + "不合格" :text + "合格";
        }else {
            result =  getJudgeByFitness(it)? text + "合格" :text + "不合格";
        }
        return result;
    }

    /**
     * A linear scan that does not stop at a hit, so with duplicate IDs the last entry wins; it
     * returns null for an empty list or when nothing matches.
     */
    public static String  getNameById(String ID, List<ParticipatorDto> list){
        String user_name = null;
        for (ParticipatorDto it : list){
            if (it.getParticipator_id().equals(ID)){
                user_name = it.getParticipator_name();
            }
        }
        return user_name;
    }

    /**
     * Joins the four parts with no separator; for example, ("1","2","3","4") gives "1234".
     */
    public static String createSubjectId (String ctId, String ctrId, String groupId, String teamId){
        return ctId+ctrId+groupId+teamId;
    }

    /**
     * Rounds weight to one decimal and height to two (half up), divides weight by height squared,
     * then formats to one decimal. For example, "70" and "1.75" give 70 / 3.0625 = 22.857, shown
     * as "22.9". Non-numeric input makes parseDouble throw NumberFormatException.
     */
    public static String formatBMI(String weightStr,String heightStr){
        BigDecimal bigDecimal = new BigDecimal(Double.parseDouble(weightStr));
        double weight = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
        BigDecimal bigDecimal1 = new BigDecimal(Double.parseDouble(heightStr));
        double height = bigDecimal1.setScale(2, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
        DecimalFormat df = new DecimalFormat(".0");
        // The * 100 / 100 leaves the value as it is; the one-decimal rounding comes from the ".0"
        // formatter, which prints no digit before the point for values below 1.
        double bmiNum = weight / (height * height) * 100 /100;
        return df.format(bmiNum);
    }

    /**
     * BigDecimal.valueOf works from the double's shortest decimal string, so half-up rounding
     * turns "3.456" into 3.46 and "2.005" into 2.01.
     */
    public static double string2Double(String text){
        return BigDecimal.valueOf(Double.parseDouble(text)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    /**
     * Uses five-year bands: 25 or under is "1", 26 to 30 is "2", and so on up to "7" for 51 or
     * over; for example, 38 falls in 36 to 40 and returns "4". The branches cover every int, so
     * the null start value is never returned.
     */
    public static  String getAgeGroup(int age){
        String ageGroupid = null;
        if (age >= 51){
            ageGroupid = "7";
        }else if(age >= 46 && age <= 50){
            ageGroupid = "6";
        }else if(age >= 41 && age <= 45){
            ageGroupid = "5";
        }else if(age >= 36 && age <= 40){
            ageGroupid = "4";
        }else if(age >= 31 && age <= 35){
            ageGroupid = "3";
        }else if(age >= 26 && age <= 30){
            ageGroupid = "2";
        }else if(age <= 25 ){
            ageGroupid = "1";
        }
        return ageGroupid;
    }

    /**
     * Lays out a five-row header (rows 0 to 4) over columns 0 to 28. A title runs across all
     * columns, identity columns 0 to 5 span rows 1 to 4, fitness columns 6 to 20 and skill columns
     * 21 to 24 split into subject pairs, and theory, signature, remarks and date fill columns 25
     * to 28. Four fitness descriptions come from the age-group subject service built on the passed
     * list.
     */
    public static List<XlsTitleDto> getXlsTitles(List<AgeGroupSubjectDto> xlsSubjectList){
        //科目描述service
        AgeGroupSubjectSerivce ageGroupSubjectSerivce = new AgeGroupSubjectSerivce(xlsSubjectList);

        List<XlsTitleDto> titleList = new ArrayList<>();
        // 第一行 主标题
        setMergeCell(titleList, "2024年航空安全员日常训练签注考核成绩单", 0, 0, 0, 28);
        // 第二行 列标题
        setMergeCell(titleList,"考号",1,4,0,0);
        setMergeCell(titleList,"员工号",1,4,1,1);
        setMergeCell(titleList,"姓名",1,4,2,2);
        setMergeCell(titleList,"部门",1,4,3,3);
        setMergeCell(titleList,"性别",1,4,4,4);
        setMergeCell(titleList,"年龄",1,4,5,5);
        setMergeCell(titleList,"体能",1,1,6,20);
        setMergeCell(titleList,"技能",1,1,21,24);
        // 第三行
        setMergeCell(titleList,"科目一",2,2,6,7);
        setMergeCell(titleList,"科目二",2,2,8,9);
        setMergeCell(titleList,"科目三",2,2,10,11);
        setMergeCell(titleList,"科目四",2,2,12,13);
        setMergeCell(titleList,"科目五",2,2,14,15);
        setMergeCell(titleList,"科目六",2,2,16,17);
        setMergeCell(titleList,"科目七",2,2,18,19);
        // The average column spans rows 2 to 4, so the result and score loop below must stop
        // before column 20.
        setMergeCell(titleList,"平均分",2,4,20,20);

        setMergeCell(titleList,"组合\n动作\n击打",2,4,21,21);
        setMergeCell(titleList,"客舱\n处置\n技术",2,4,22,22);
        setMergeCell(titleList,"执勤\n器械\n使用",2,4,23,23);

        setMergeCell(titleList,"平\n均\n分",2,4,24,24);

        // 第四行
        setMergeCell(titleList,"BMI指数",3,3,6,7);
        // Subjects two, four, five and seven take their row-3 text from the service, so these
        // labels follow xlsSubjectList while the other row-3 labels are fixed.
        setMergeCell(titleList, ageGroupSubjectSerivce.getDescriptionForSubAccount("科目二"), 3, 3, 8, 9);
        setMergeCell(titleList,"仰卧收腹举腿",3,3,10,11);
        setMergeCell(titleList, ageGroupSubjectSerivce.getDescriptionForSubAccount("科目四"), 3, 3, 12, 13);
        setMergeCell(titleList, ageGroupSubjectSerivce.getDescriptionForSubAccount("科目五"), 3, 3, 14, 15);
        setMergeCell(titleList,"平衡垫",3,3,16,17);
        setMergeCell(titleList, ageGroupSubjectSerivce.getDescriptionForSubAccount("科目七"), 3, 3, 18, 19);
        setMergeCell(titleList,"打靶",3,3,21,21);
        setMergeCell(titleList,"擒敌",3,3,22,22);
        setMergeCell(titleList,"器械",3,3,23,23);
        // 第五行
        for (int i= 0;i <14;i +=2){
            setMergeCell(titleList,"成绩",4,4,6+i,6+i);
            setMergeCell(titleList,"分数",4,4,7+i,7+i);
        }
        // 列标题
        setMergeCell(titleList,"理论",1,4,25,25);
        setMergeCell(titleList,"签名",1,4,26,26);
        setMergeCell(titleList,"备注",1,4,27,27);
        setMergeCell(titleList,"考核日期",1,4,28,28);

        return  titleList;
    }

    /**
     * Appends one header cell whose bounds are zero-based and inclusive; for example, (1, 4, 0, 0)
     * covers rows 1 to 4 of column 0. Cells go into the list in call order.
     */
    public static void setMergeCell(List<XlsTitleDto> list, String value, int fristRow, int lastRow, int fristCol, int lastCol){
        XlsTitleDto xlxTitle = new XlsTitleDto();
        xlxTitle.setValue(value);
        xlxTitle.setFirstRow(fristRow);
        xlxTitle.setLastRow(lastRow);
        xlxTitle.setFristCol(fristCol);
        xlxTitle.setLastCol(lastCol);
        list.add(xlxTitle);
    }
}

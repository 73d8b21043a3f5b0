/*
 * Builds the fixed list of eleven subjects for male or female participants, and can narrow such a
 * list by contest type. Each initialize method keeps six parallel arrays, and the loop copies
 * element i of each into one AgeGroupSubjectDto, so list order follows array order.
 * filterSubjectsByContestType builds a new list without IDs starting "01" or "02" only when the
 * type is DT_WITHOUT_S_T; for any other type it returns the list it was given.
 */
package com.zaldara.TrainManageApplication.constants;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.model.dto.AgeGroupSubjectDto;

import java.util.ArrayList;
import java.util.List;

public class SubjectInitializer {
    public static List<AgeGroupSubjectDto> initializeMaleSubjects() {
        // The six arrays must stay aligned by index, and their order is not the subject number:
        // for example, index 4 is 科目二 with id "4071", name "BenchPress" and the bench-press icon
        // and logo.
        String[] subAccounts = {"科目一", "科目五", "科目六", "科目三", "科目二", "科目四", "科目七", "理论", "组合动作","执勤器械","客舱处置"};
        // Every male id ends in 1, and the female id at the same index ends in 2 (for example
        // "1011" and "1012").
        String[] ids = {"1011","2031", "1041", "3021", "4071", "3141", "2111", "0111", "0211","0221","0231"};
        String[] names = {"BMI", "ThreeThousand", "Balance", "RaiseLeg", "BenchPress", "Jerk", "FoldBack", "Theory", "Skill_boxing","Skill_equipment","Skill_action"};
        String[] descriptions = {"BMI指数", "3000米跑", "30s平衡垫", "60s仰卧收腹举腿", "卧推", "30s杠铃快挺", "25m折返跑", "理论", "组合动作","执勤器械","客舱处置"};
        int[] icons = {R.drawable.ic_contest_bmi,R.drawable.ic_contest_three_thousand,R.drawable.ic_contest_balance,R.drawable.ic_contest_raise_leg,R.drawable.ic_contest_bench_press_50kg,R.drawable.ic_contest_jerk,R.drawable.ic_contest_fold_back,R.drawable.ic_contest_theory,R.drawable.ic_skill_boxing,R.drawable.ic_skill_equipment,R.drawable.ic_skill_action};
        int[] logos ={R.mipmap.logo_contest_bmi,R.mipmap.logo_contest_three_thousand,R.mipmap.logo_contest_balance,R.mipmap.logo_contest_raiseleg,R.mipmap.logo_contest_bench_press,R.mipmap.logo_contest_jerk,R.mipmap.logo_contest_fold_back,R.mipmap.logo_contest_theory,R.mipmap.logo_skill_boxing,R.mipmap.logo_skill_equipment,R.mipmap.logo_skill_action};

        List<AgeGroupSubjectDto> list = new ArrayList<>();
        // The bound is fixed at 11, so if any array has fewer entries the loop throws
        // ArrayIndexOutOfBoundsException, and any entries past index 10 are ignored.
        for (int i = 0; i < 11; i++) {
            // A new dto is made on each pass, so every list element is a separate object.
            AgeGroupSubjectDto dto = new AgeGroupSubjectDto();
            dto.setAgeGroupSubjectId(ids[i]);
            dto.setSubAccount(subAccounts[i]);
            dto.setName(names[i]);
            dto.setDescription(descriptions[i]);
            dto.setIcon(icons[i]);
            dto.setLogo(logos[i]);
            list.add(dto);
        }

        return list;
    }

    public static List<AgeGroupSubjectDto> initializeFemaleSubjects() {
        String[] subAccounts = {"科目一", "科目五", "科目六", "科目三", "科目二", "科目四", "科目七", "理论", "组合动作","执勤器械","客舱处置"};
        // Index 6 is "4082" with the name StandingJump, where the male list has "2111" FoldBack.
        String[] ids = {"1012", "2032", "1042", "3022", "3052", "3142", "4082", "0112", "0212","0222","0232"};
        String[] names = {"BMI", "OneThousandFive", "Balance", "RaiseLeg","KneelPushUp", "Jerk", "StandingJump", "Theory","Skill_boxing","Skill_equipment","Skill_action"};
        String[] descriptions = {"BMI指数", "1500米跑", "30s平衡垫", "60s仰卧收腹举腿", "跪姿俯卧撑", "30s杠铃快挺", "立定跳远", "理论","组合动作","执勤器械","客舱处置"};
        int[] icons = {R.drawable.ic_contest_bmi,R.drawable.ic_contest_one_thousand_five,R.drawable.ic_contest_balance,R.drawable.ic_contest_raise_leg,R.drawable.ic_contest_kneel_push_ups,R.drawable.ic_contest_jerk,R.drawable.ic_contest_standing_jump,R.drawable.ic_contest_theory,R.drawable.ic_skill_boxing,R.drawable.ic_skill_equipment,R.drawable.ic_skill_action};
        int[] logos ={R.mipmap.logo_contest_bmi,R.mipmap.logo_contest_one_thousand_five,R.mipmap.logo_contest_balance,R.mipmap.logo_contest_raiseleg,R.mipmap.logo_contest_kneel_push_ups,R.mipmap.logo_contest_jerk,R.mipmap.logo_contest_triple_jump,R.mipmap.logo_contest_theory,R.mipmap.logo_skill_boxing,R.mipmap.logo_skill_equipment,R.mipmap.logo_skill_action};

        List<AgeGroupSubjectDto> list = new ArrayList<>();
        // Same fixed 11-step copy as the male method, so these arrays must also each hold at least
        // 11 entries.
        for (int i = 0; i < 11; i++) {
            AgeGroupSubjectDto dto = new AgeGroupSubjectDto();
            dto.setAgeGroupSubjectId(ids[i]);
            dto.setSubAccount(subAccounts[i]);
            dto.setName(names[i]);
            dto.setDescription(descriptions[i]);
            dto.setIcon(icons[i]);
            dto.setLogo(logos[i]);
            list.add(dto);
        }

        return list;
    }
    // 根据contestType过滤出需要显示的科目，contestType==DT_WITHOUT_S_T时，不显示ID以01和02开头的科目
    public static List<AgeGroupSubjectDto> filterSubjectsByContestType(List<AgeGroupSubjectDto> list, int contestType) {
        // For every other contest type the method returns the same list object, not a copy, so
        // later changes made through the result also change the argument.
        if (contestType == AppContants.DT_WITHOUT_S_T) {
            List<AgeGroupSubjectDto> result = new ArrayList<>();
            for (AgeGroupSubjectDto dto : list) {
                // For the male list, "0111", "0211", "0221" and "0231" are dropped, leaving 7
                // subjects. A null id would throw NullPointerException at startsWith.
                if (!dto.getAgeGroupSubjectId().startsWith("01") && !dto.getAgeGroupSubjectId().startsWith("02")) {
                    result.add(dto);
                }
            }
            return result;
        }
        return list;
    }
}

/*
 * Central names for the database file, five tables and their columns, grouped in nested classes:
 * Comm, then classes for contest, fitness test, criterion, subject and participator columns. Every
 * value is a static final String literal, so it is a compile-time constant that Java inlines into
 * the classes that use it; those classes pick up a change only when they are recompiled. SQL built
 * from these names uses the string values, not the constant names, so a value must match the
 * column that already exists in a stored database.
 */
package com.zaldara.TrainManageApplication.constants;

public final class TableContanst {

    public static final String DATABASE_NAME = "train_manage.db";

    /**
     * TABLE_PARTICIPATOR and TABLE_CRITERION have the same text as AppContants.PARTICIPATOR and
     * AppContants.CRITERION.
     */
    public static final String TABLE_CONTEST = "contest";
    public static final String TABLE_PARTICIPATOR = "participator";
    public static final String TABLE_SUBJECT = "subject";
    public static final String TABLE_CRITERION = "criterion";
    public static final String TABLE_FITNESS_TEST = "fitness_test";


    /**
     * Holds "id" and the participant, subject, make-up and contest fields that sit outside the
     * per-table classes.
     */
    public static final class Comm {
        public static final String ID = "id";

            public static final String PARTICIPATOR_NAME = "participator_name"; //参加者名字
            public static final String GENDER = "gender";
            public static final String SUBJECT_ID = "subject_id"; //科目ID
            public static final String IS_MAKE_UP = "is_make_up"; //是否补考
            public static final String CONTEST_SERIAL = "contest_serial" ; //考试序号
            public static final String CONTEST_DATETIME = "contest_datetime"; //考试日期
            public static final String PARTICIPATOR_ID = "participator_id"; //参加者ID
            public static final String CONTEST_TYPE = "contest_type"; //考试类型


    }

    /**
     * Holds the ready/finished values, team, name, count and vest colour, three id/state pairs for
     * numbered subjects, and state columns for the fixed subjects.
     */
    public static final class ContestColums {
        public static final String READY = "ready";
            public static final String FINISHED = "finished";
            public static final String CONTEST_TEAM = "contest_team";
            public static final String CONTEST_NAME = "contest_name";
            public static final String CONTEST_NUMBERS = "contest_numbers";
            public static final String CONTEST_VESTCOLOR = "contest_vestcolor";
        public static final String SUB1_ID = "sub1_id";
        public static final String SUB1_STATE = "sub1_state";
        public static final String SUB2_ID = "sub2_id";
        public static final String SUB2_STATE = "sub2_state";
        public static final String SUB3_ID = "sub3_id";
        public static final String SUB3_STATE = "sub3_state"; 
        // bmi,3000,平衡垫,仰卧收腹
        public static final String SUB_BMI_STATE = "sub_bmi_state";
        /**
         * The column text is spelled "therethousand", unlike the constant name; SQL sees only the
         * text, so it must stay as written to match tables already built with it.
         */
        public static final String SUB_THREETHOUSAND_STATE = "sub_therethousand_state";
        public static final String SUB_BALANCE_STATE = "sub_balance_state";
        public static final String SUB_RAISELEG_STATE = "sub_raiseleg_state";
 
        // 理论 组合动作3项
        public static final String THEORY_STATE = "theory_state"; //理论考试态
        public static final String SKILL_BOXING_STATE = "skill_boxing_state"; //拳击考试态
        public static final String SKILL_EQUIPMENT_STATE = "skill_equipment_state"; //执勤器械考试态
        public static final String SKILL_ACTION_STATE = "skill_action_state"; //客舱处置考试态




    }

    public static final class FitnessTestColums {

            /**
             * Each numbered subject has three columns: id, point and score; the BMI, 3000 m,
             * balance and raise-leg blocks below repeat the point/score pair without an id.
             */
            public static final String SUBJECT1_ID = "subject1_id"; //科目1ID
            public static final String SUBJECT1_POINT = "subject1_point";//科目1分值
            public static final String SUBJECT1_SCORE = "subject1_score";//科目1得分
            public static final String SUBJECT2_ID = "subject2_id"; //科目2ID
            public static final String SUBJECT2_POINT = "subject2_point";//科目2分值
            public static final String SUBJECT2_SCORE = "subject2_score";//科目2得分
            public static final String SUBJECT3_ID = "subject3_id"; //科目3ID
            public static final String SUBJECT3_POINT = "subject3_point";//科目3分值
            public static final String SUBJECT3_SCORE = "subject3_score";//科目3得分
        // bmi 3000米跑
            public static final String BMI_SPOINT = "bmi_point";//bmi分值
            public static final String BMI_SCORE = "bmi_score";//bmi得分
            public static final String THREE_THOUSAND_POINT = "three_thousand_point";//3000米跑分值
            public static final String THREE_THOUSAND_SCORE = "three_thousand_score";//3000米跑得分
        // balance,raise leg
            public static final String BALANCE_POINT = "balance_point";//balance分值
            public static final String BALANCE_SCORE = "balance_score";//balance得分
            /**
             * These two use camel case ("raiseLeg_"), unlike the snake_case of most other columns;
             * the score constant is spelled RASIELEG while its text reads "raiseLeg_score".
             */
            public static final String RAISELEG_POINT = "raiseLeg_point";//raiseLeg分值
            public static final String RASIELEG_SCORE = "raiseLeg_score";//raiseLeg得分
         // 理论 组合动作3项
            public static final String THEORY = "theory";//理论
            public static final String SKILL_BOXING = "skill_boxing";//拳击
            public static final String SKILL_EQUIPMENT = "skill_equipment";  //器械操作
            public static final String SKILL_ACTION = "skill_action";  //客舱处置
            /**
             * The skill average sits next to the three skill columns; nothing here computes it.
             */
            public static final String SKILL_AVG = "skill_avg";  //综合技能平均分

            /**
             * The column text is "isFinish", in camel case, not snake_case like most other
             * columns.
             */
            public static final String IS_FINISH = "isFinish";//已完成
            public static final String VEST_COLOR = "vest_color"; //背心颜色
            public static final String VEST_NUM = "vest_num"; //背心号码
            /**
             * Same text "age" as ParticipatorColumns.AGE, so both classes name a column called
             * age.
             */
            public static final String AGE = "age"; //年龄
            public static final String HEIGHT = "height"; //身高
            public static final String WEIGHT = "weight"; //体重
            public static final String SIGN = "sign"; //签名
    }

    /**
     * Three columns that sit beside Comm.SUBJECT_ID and the gender column in the criterion table
     * name set.
     */
    public static final class CriterionColums {
           public static final String MIN_POINT = "min_point";
            public static final String MAX_POINT = "max_point";
            public static final String SCORE = "score";
    }

    public static final class SubjectColums {

            public static final String SUBJECT_NAME = "subject_name";
            public static final String AGE_GROUP = "age_group";
            public static final String SUBJECT_TYPE = "subject_type";
    }

    public static final class ParticipatorColumns {

            public static final String AGE = "age";
            /**
             * The column text is spelled "brithDay" and must stay that way to match existing
             * tables.
             */
            public static final String BRITHDAY = "brithDay";
            public static final String DEPARTMENT = "department";
        }
    }

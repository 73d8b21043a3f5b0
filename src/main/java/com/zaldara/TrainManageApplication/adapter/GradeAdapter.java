/*
 * Binds fitness test results to item_grade rows, one per FitnessTestDto. The participant's name is
 * looked up by id in a separate participant list. The fitness average, the judgement text and,
 * when a theory score is present, the skill average come from the SubjectComm helpers. The row
 * background is chosen from the judgement text.
 */
package com.zaldara.TrainManageApplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;
import com.zaldara.TrainManageApplication.model.dto.ParticipatorDto;
import com.zaldara.TrainManageApplication.ui.contest.SubjectComm;

import java.util.List;

public class GradeAdapter extends BaseAdapter {
    private FitnessTestDto fitnessTest; // 某个测试成绩
    private List<FitnessTestDto> fitnessTestList; // 测试成绩列表
    private List<ParticipatorDto> participatorList; // 参赛人员列表
    private Context context;  // 上下文对象，采用Context上下文的主要意义在于 跳转页面，以及加载页面等功能。
    /**
     * These are scratch values for the row bound most recently, and each getView call overwrites
     * them.
     */
    private String pid;
    private String name;
    private double avgFit;
    private double avgSkill;
    private String judge;

    public GradeAdapter(Context context, List<FitnessTestDto> fitnessTestList, List<ParticipatorDto> participatorList) {
        this.context = context;
        this.fitnessTestList = fitnessTestList;
        this.participatorList = participatorList;
    }

    @Override
    public int getCount() {
        // The participant list does not affect the count, because each row comes from one test
        // result.
        return this.fitnessTestList.size();
    }

    @Override
    public Object getItem(int position) {
        return fitnessTestList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        fitnessTest = fitnessTestList.get(position);

        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grade, null);
            holder = new ViewHolder();
            holder.llItemGrade = (LinearLayout) convertView.findViewById(R.id.ll_item_grade);
            holder.tvPid = (TextView) convertView.findViewById(R.id.tv_participator_id);
            holder.tvPname = (TextView) convertView.findViewById(R.id.tv_participator_name);
            holder.tvVestNum = (TextView) convertView.findViewById(R.id.tv_vestnum);
            holder.tvScoreJudge = (TextView) convertView.findViewById(R.id.tv_score_judge);
            holder.tvScoreAvg = (TextView) convertView.findViewById(R.id.tv_score_avg);
            holder.tvTheory = (TextView) convertView.findViewById(R.id.tv_theory);
            holder.tvSkillAvg = (TextView) convertView.findViewById(R.id.tv_skill_avg);

            convertView.setTag(holder);
        }

        holder.tvVestNum.setText(fitnessTest.getVest_num()); //  号码牌
        pid = fitnessTest.getParticipator_id();
        holder.tvPid.setText(pid); // id
        // The name is resolved by matching the test's participator id against participatorList, so
        // the row needs both lists to agree on ids.
        name = SubjectComm.getNameById(pid, participatorList);
        holder.tvPname.setText(name); //name

        avgFit = SubjectComm.getFitnessAvg(fitnessTest);
        holder.tvScoreAvg.setText("体：" + avgFit);  //fitAvg
        judge = SubjectComm.getJudge(fitnessTest);
        holder.tvScoreJudge.setText(judge);  // judgement
        int theory = fitnessTest.getTheory();
        // A theory score of 0 or below counts as not entered, so both the theory score and the
        // skill average show "--" and getSkillAvg is not called.
        if (theory > 0) {
            holder.tvTheory.setText("理:" + fitnessTest.getTheory());  // theory
            avgSkill = SubjectComm.getSkillAvg(fitnessTest);
            holder.tvSkillAvg.setText("技:" + avgSkill);     // skillAvg
        }else{
            holder.tvTheory.setText("理:--");
            holder.tvSkillAvg.setText("技:--");
        }
        // A judgement string of exactly four characters gets the pass background, and any other
        // length gets unpass_bg.
        if(judge.length() == 4) {
            holder.llItemGrade.setBackgroundResource(R.drawable.pass_bg);
        }else{
            holder.llItemGrade.setBackgroundResource(R.drawable.unpass_bg);
        }
        return convertView;
    }


    /**
     * The holder is a non-static inner class with private fields, which the enclosing adapter can
     * still read and write directly.
     */
    public class ViewHolder {
        private LinearLayout llItemGrade;
        private TextView tvPid;
        private TextView tvPname;
        private TextView tvVestNum;
        private TextView tvScoreJudge ;
        private TextView tvScoreAvg;
        private TextView tvTheory;
        private TextView tvSkillAvg;

    }

}

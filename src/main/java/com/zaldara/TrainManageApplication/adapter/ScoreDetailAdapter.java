/*
 * Lists assessment results, one row per subject, each with a green or red pass marker, the subject
 * icon, account, name, point text and score. Rows come only from the AssessmentResultDto list
 * passed to the constructor, which is kept by reference and read each time the count or a row is
 * needed.
 */
package com.zaldara.TrainManageApplication.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.model.dto.AssessmentResultDto;

import java.util.List;

public class ScoreDetailAdapter extends RecyclerView.Adapter<ScoreDetailAdapter.viewHolder> implements View.OnClickListener {

    private Context context;
    private RecyclerView rvCategoryContent;
    private List<AssessmentResultDto> assessmentResultList;
    private AssessmentResultDto assessmentResult;

    public ScoreDetailAdapter(Context context, List<AssessmentResultDto> assessmentResultList){
        this.context = context;
        this.assessmentResultList = assessmentResultList;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_score_detail,parent,false);
        // Prints the list size to standard output each time a row view is created.
        System.out.println("assessmentResultList size: "+assessmentResultList.size());

        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        // assessmentResult holds only the item of the latest bind.
        assessmentResult = assessmentResultList.get(position);
        if("1".equals(assessmentResult.getSubjectType())){
        }else if ("2".equals(assessmentResult.getSubjectType())){
        }else if ("3".equals(assessmentResult.getSubjectType())){

        }

        // A pass shows a green marker and a fail shows a red one. Both branches set a colour, so
        // no colour carries over from an earlier bind.
        if(assessmentResult.isPass()){
            holder.viewPassState.setBackgroundColor(Color.GREEN);
        }else {
            holder.viewPassState.setBackgroundColor(Color.RED);
        }

        // getSujectIcon supplies a drawable resource id, which is set directly as the icon.
        holder.ivSubIcon.setImageResource(assessmentResult.getSujectIcon());
        holder.tvSubAccount.setText(assessmentResult.getSubAccount());
        holder.tvSubName.setText(assessmentResult.getSubjectName());
        holder.tvPoint.setText(assessmentResult.getPoint());
        // The score becomes a string with the unit character appended, e.g. String.valueOf(85)
        // gives "85", which is shown as "85分".
        holder.tvScore.setText(String.valueOf(assessmentResult.getScore())+"分");

    }

    @Override
    public int getItemCount() {
        return assessmentResultList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The attached list is kept in rvCategoryContent.
        this.rvCategoryContent = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are never shared between positions.
        return position;
    }

    public class viewHolder extends RecyclerView.ViewHolder{
        private View viewPassState;
        private ImageView ivSubIcon;
        private TextView tvSubAccount,tvSubName,tvPoint,tvScore,tvCategaryTitle;
        public viewHolder(View itemView) {
            super(itemView);
            viewPassState = itemView.findViewById(R.id.view_pass_state);
            ivSubIcon = (ImageView) itemView.findViewById(R.id.iv_sub_icon);
            tvSubAccount = (TextView) itemView.findViewById(R.id.tv_sub_account);
            tvSubName = (TextView) itemView.findViewById(R.id.tv_sub_name);
            tvPoint = (TextView) itemView.findViewById(R.id.tv_point);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
            tvCategaryTitle = (TextView) itemView.findViewById(R.id.tv_categary_title);
        }
    }

    @Override
    public void onClick(View v) {
    }
}

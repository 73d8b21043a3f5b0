/*
 * Lists the subjects of a plan, one row per SubPlanDto, each showing a title, icon, chosen
 * sub-item, point and score. getItemViewType sorts each row into types 1 to 7 by its
 * getSubContents key, and onBindViewHolder uses that type to hide or show the score or to prompt
 * for a choice. Clicks and long clicks are reported to an OnItemClickListener with the row's
 * current adapter position. The per-row handlers are installed only if that listener is already
 * set when the row is bound.
 */
package com.zaldara.TrainManageApplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;
import com.zaldara.TrainManageApplication.model.dto.SubPlanDto;
import com.zaldara.TrainManageApplication.utils.ClassUtils;
import com.zaldara.TrainManageApplication.utils.TextUtils;

import java.util.List;

public class SubAdapter extends RecyclerView.Adapter<SubAdapter.subViewHolder> {

    private Context context;
    private String subTittle;
    private int subIcon;
    private String subContent;
    private String subPoint;
    private double subScore;
    private String subChild;
    private String childSubName;
    /**
     * Scratch value for getItemViewType; it holds only the last type computed.
     */
    private int viewType;
    private RecyclerView rvSub;
    private List<SubPlanDto> subPlanList;
    private SubPlanDto subPlan;
    private int subFlag;
    private FitnessTestDto fitnessTest;
    private OnItemClickListener listener;

    /**
     * The plan list is kept by reference and read at each count and bind.
     */
    public SubAdapter(Context context,List<SubPlanDto> subPlanList,List<FitnessTestDto> fitnssList){
    this.context = context;
    this.subPlanList = subPlanList;
            subFlag = 0;
    }

    @Override
    public subViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sub_content,parent,false);
        // The holder keeps the listener that is current when it is created; a later
        // setAdapterListener does not reach existing holders through this path.
        return new subViewHolder(view,listener);
    }

    @Override
    public void onBindViewHolder(final subViewHolder holder, int position) {
        // These fields hold only the current row's values. subChild and subPoint must not be null,
        // because equals is called on them below.
        subPlan = subPlanList.get(position);
        subTittle = subPlan.getSubTittles();
        subIcon = subPlan.getSubIcon();
        subContent = subPlan.getSubContents();
        subPoint = subPlan.getSubPoint();
        subScore = subPlan.getSubScore();
        subChild = subPlan.getSubChild();

        holder.tvSubTittle.setText(subTittle);
        holder.ivSubIcon.setImageResource(subIcon);
        holder.tvChildSub.setText(subChild);
        // The holder carries this row's own type, whatever position getItemViewType was last
        // asked for.
        switch (holder.getItemViewType()){
            case 1://性别 年龄 身高 体重
                holder.tvScore.setVisibility(View.GONE);
                break;
            case 2://BMI
            case 6:
            case 7:
               holder.tvScore.setVisibility(View.VISIBLE);
                break;
            case 3://2次数选择
            case 4://4次数选择
            case 5://7次数选择
                // Types 3 to 5 need a sub-item to be picked, so an empty subChild shows a hint
                // asking for a long press.
                if(subChild.equals("")){
                    holder.tvChildSub.setHint("长按选择科目");
                }
                break;
            default:
                break;
        }

        // A non-empty subChild is a key that ClassUtils.getStringId maps to a string resource,
        // whose text replaces the raw key set above.
        if(!subChild.equals("")){
           holder.tvChildSub.setText(context.getResources().getString(ClassUtils.getStringId(subChild)));
        }

        // An empty point clears both the point and the score. Otherwise the score is formatted
        // from its text form, e.g. subScore 12.0 is passed to FormatNumber as "12.0".
        if(subPoint.equals("")){
            holder.tvPoint.setText("");
            holder.tvScore.setText("");
        }else {
            holder.tvPoint.setText(subPoint);
            holder.tvScore.setText(TextUtils.FormatNumber(subScore+""));
        }
        // These handlers replace the click handler the holder set in its constructor. They read
        // the adapter position at press time, so a row that has moved since binding reports its
        // current index.
        if(listener !=null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(v, position);
                    }
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getAdapterPosition();
                    if(position != RecyclerView.NO_POSITION){
                        listener.onLongClick(v,position);
                        // The long press is consumed only when the row still has a position.
                        return true;
                    }
                    return false;
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        String subContents = subPlanList.get(position).getSubContents();
        // Switching on a String throws NullPointerException for a null key. BMI maps to 2; Sub2,
        // Sub4 and Sub7 map to 3, 4 and 5; Height, Weight, Age and Gender map to 1; Avg maps to 6;
        // any other key maps to 7.
        switch (subContents){
            case "BMI":
                viewType = 2;
                break;
            case "Sub2":
                viewType = 3;
                break;
            case "Sub4":
                viewType = 4;
                break;
            case "Sub7":
                viewType = 5;
                break;
            case "Height":
            case "Weight":
            case "Age":
            case "Gender":
                viewType = 1;
                break;
            case "Avg":
                viewType = 6;
                break;
            default:
                viewType = 7;
                break;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        return subPlanList.size();
    }

    /**
     * Set this before rows are bound; rows that are already bound keep the handlers from their
     * last bind.
     */
    public void setAdapterListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.rvSub = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    class subViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView tvSubTittle,tvPoint,tvScore,tvChildSub;
        private ImageView ivSubIcon;
        private OnItemClickListener listener;

        public subViewHolder(View itemView,OnItemClickListener listener) {
            super(itemView);
            tvSubTittle = (TextView) itemView.findViewById(R.id.tv_sub_title);
            ivSubIcon = (ImageView) itemView.findViewById(R.id.iv_sub_icon);
            tvPoint = (TextView) itemView.findViewById(R.id.tv_point);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
            tvChildSub = (TextView) itemView.findViewById(R.id.tv_child_sub);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v,getPosition());
            }
        }
    }

    public interface OnItemClickListener{
        /**
         * Both callbacks receive the pressed row view and that row's adapter position at the
         * moment of the press.
         */
        void onItemClick(View view, int Position);
        void onLongClick(View view,int position);
    }



}

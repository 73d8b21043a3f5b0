/*
 * RecyclerView adapter for a list of SubPlanDto rows. Each bound row shows its icon and title,
 * hides the child and score labels, and shows its content text or "请选择" when the content is null.
 * A listener passed to setAdapterListener is checked at bind time. Rows bound after it is set
 * report clicks with their current adapter position, so it should be set before the list is shown.
 */
package com.zaldara.TrainManageApplication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldara.TrainManageApplication.model.dto.SubPlanDto;

import java.util.List;

/**
 * SubPlanDto 列表的 RecyclerView Adapter
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.itemViewholder> {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;
    /**
     * Held by reference, so changes the caller makes to this list show up after a notify call.
     */
    private List<SubPlanDto> itemList;
    private RecyclerView rvSub;
    /**
     * These fields only keep the values of the row bound most recently; each bind overwrites them.
     */
    private SubPlanDto subItem;
    private int subIcon;
    private String subTitle,subContent;
    private OnItemClickListener listener;

    public ItemAdapter(Context context, List<SubPlanDto> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public itemViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing the parent with attach false gives the row the parent's layout params and leaves
        // attaching to RecyclerView.
        View view = inflater.inflate(R.layout.item_sub_content, parent, false);
        // The holder gets whatever listener is set when it is created; it may still be null here.
        return new itemViewholder(view, listener);
    }

    @Override
    public void onBindViewHolder(itemViewholder holder, final int position) {
        subItem = itemList.get(position);
        subIcon = subItem.getSubIcon();
        subTitle = subItem.getSubTittles();
        subContent=subItem.getSubContents();

        holder.ivSubIcon.setImageResource(subIcon);
        holder.tvSubTitle.setText(subTitle);
        // Reset on every bind because holders are reused and must not keep another row's
        // visibility.
        holder.tvChildSub.setVisibility(View.GONE);
        holder.tvScore.setVisibility(View.GONE);
        if (subContent!=null) {
            holder.tvPoint.setText(subContent);
        }else
            holder.tvPoint.setText("请选择");

        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at click time, not the bound position, so a row that has
                    // moved reports its new index; NO_POSITION means the row is being removed and
                    // the click is dropped.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        listener.onItemClick(view, pos);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }



    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Keeps the attached RecyclerView; detaching does not clear this reference.
        this.rvSub=recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Caches the row's five view lookups so binding does not repeat findViewById.
     */
    class itemViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView ivSubIcon;
        private TextView tvSubTitle, tvPoint, tvChildSub, tvScore;
        private OnItemClickListener listener;

        public itemViewholder(View itemView, OnItemClickListener listener) {
            super(itemView);
            ivSubIcon = itemView.findViewById(R.id.iv_sub_icon);
            tvSubTitle = itemView.findViewById(R.id.tv_sub_title);
            tvPoint = itemView.findViewById(R.id.tv_point);
            tvChildSub = itemView.findViewById(R.id.tv_child_sub);
            tvScore = itemView.findViewById(R.id.tv_score);

            this.listener = listener;
            // This holder-level handler is replaced in onBindViewHolder whenever the adapter has a
            // listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Affects only rows bound after the call, because the click handler is attached in
     * onBindViewHolder.
     */
    public void setAdapterListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}

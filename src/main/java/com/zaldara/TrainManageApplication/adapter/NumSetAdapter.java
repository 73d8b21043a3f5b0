/*
 * Shows vest numbers, each drawn with a gender-specific vest image, a selection frame and a
 * finish/pass icon, and lets the user pick one at a time. Binding copies each setNumDto's flags
 * into fields and styles the row from them. Taps and long presses find the row's position through
 * the attached RecyclerView, clear the select flag on every item, set it on the pressed one and
 * pass that item to the registered onChildListener. The RecyclerView is captured in
 * onAttachedToRecyclerView, so presses are only resolved once the adapter is attached.
 */
package com.zaldara.TrainManageApplication.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldara.TrainManageApplication.ItemAdapter;
import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.constants.AppContants;
import com.zaldara.TrainManageApplication.model.dto.setNumDto;

import java.util.List;

public class NumSetAdapter extends RecyclerView.Adapter<NumSetAdapter.viewHolder> implements View.OnClickListener, View.OnLongClickListener {

    private Context context;
    private ItemAdapter itemAdapter;
    private RecyclerView recyclerView;
    private List<setNumDto> numList;
    /**
     * setNum and the flag fields below hold only the item of the most recent bind; every
     * onBindViewHolder call overwrites them.
     */
    private setNumDto setNum;
    private DividerGridItemDecoration dividerGridItemDecoration;
    /** 点击的孩子的位置*/
    private int chlildPosition;
    /**之前点击的学生位置*/
    private int perPosition;


    /**
     * Receives click and long-click callbacks. It is null until setAdapterListener is called, and
     * until then presses still change the selection but notify no one.
     */
    private onChildListener listener;
    private boolean isSelect =false;
    private boolean isFinish;
    private boolean isPass;
    private boolean isClickable;
    private String gender;
    public NumSetAdapter(Context context,List<setNumDto> numList){
        this.context = context;
        this.numList = numList;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_set_participator,parent,false);
        // One adapter instance handles presses for every row; the row is identified later from the
        // view's adapter position.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        setNum = numList.get(position);
        isSelect = setNum.isSelect();
        isFinish = setNum.isFinish();
        isPass = setNum.isPass();
        isClickable = setNum.isClickable();
        gender = setNum.getGender();
        holder.tvVest.setText(setNum.getVestNum());
        // Gender "1" and "2" pick from separate image tables, both indexed by getVestcolor; any
        // other gender leaves the image view as it was.
        if("1".equals(gender)){
            holder.ivVest.setImageResource(AppContants.VESTS_COLOR[setNum.getVestcolor()]);
        }
        if("2".equals(gender)){
            holder.ivVest.setImageResource(AppContants.FEMALE_VESTS_COLOR[setNum.getVestcolor()]);
        }
        // Colour indexes 0 and 1 get dark grey text and every higher index gets white, e.g. index
        // 1 gives DKGRAY and index 2 gives WHITE.
        if(setNum.getVestcolor()<2){
            holder.tvVest.setTextColor(Color.DKGRAY);
        }else {
            holder.tvVest.setTextColor(Color.WHITE);
        }
        if(isSelect){
            holder.flVest.setBackgroundResource(R.drawable.num_selecter);
        }else {
            holder.flVest.setBackgroundResource(R.drawable.num_unselecter);
        }
        // Finished items show their pass or fail icon; an unfinished item shows none.
        if(isFinish){
            if (isPass){
                holder.ivIsFinish.setImageResource(R.drawable.ic_isfinish_true);
            }else {
                holder.ivIsFinish.setImageResource(R.drawable.ic_ispass_false);
            }
        }else {
            holder.ivIsFinish.setImageDrawable(null);
        }
        // A non-clickable item loses its click listener, but the long-click listener set in
        // onCreateViewHolder stays, so a long press still selects it.
        if(!isClickable){
            holder.itemView.setClickable(false);
            holder.itemView.setOnClickListener(null);
        }else {
            // The listener is set again because the item may have been non-clickable at an earlier
            // bind of this view.
            holder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return numList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public boolean onLongClick(View view) {
        chlildPosition = recyclerView.getChildAdapterPosition(view);
        // A press on a row the list is still refreshing has no position; it is ignored.
        if(chlildPosition == RecyclerView.NO_POSITION){
            return false;
        }
        // Selection is exclusive: every item is cleared before the pressed one is marked.
        for(int i =0;i<numList.size();i++){
            numList.get(i).setSelect(false);
        }
        numList.get(chlildPosition).setSelect(true);

        // The long press is consumed only when a listener took it. Unlike onClick, nothing is
        // redrawn here, so the new selection frame appears at the next rebind.
        if(recyclerView!=null &&listener!=null){
            listener.onChildLongClick(numList.get(chlildPosition));
            return true;
        }

        return false;
    }

    @Override
    public void onClick(View view) {
        chlildPosition = recyclerView.getChildAdapterPosition(view);
        // A tap on a row the list is still refreshing has no position; it is ignored.
        if(chlildPosition == RecyclerView.NO_POSITION){
            return;
        }
        for(int i =0;i<numList.size();i++){
            numList.get(i).setSelect(false);
        }
        numList.get(chlildPosition).setSelect(true);

        if(recyclerView!=null &&listener!=null){
            listener.onChildClick(recyclerView,view,chlildPosition,numList.get(chlildPosition));
        }
        // Rebinds all rows so the old selection frame is cleared and the new one is drawn.
        notifyDataSetChanged();
    }

    public void setAdapterListener(onChildListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    public class viewHolder extends RecyclerView.ViewHolder{
        private TextView tvVest;
        private ImageView ivVest;
        private FrameLayout flVest;
        private ImageView ivIsFinish;
        public viewHolder(View itemView) {
            super(itemView);
            tvVest = (TextView) itemView.findViewById(R.id.tv_vest);
            ivVest = (ImageView) itemView.findViewById(R.id.iv_vest);
            flVest = (FrameLayout) itemView.findViewById(R.id.fl_vest);
            ivIsFinish = (ImageView) itemView.findViewById(R.id.iv_isfinish);
        }
    }

    /**
     * onChildClick receives the list, the pressed view, its position and its item;
     * onChildLongClick receives only the item.
     */
    public interface onChildListener{
        public void onChildClick(RecyclerView parent, View view, int position, setNumDto setNum);
        public void onChildLongClick(setNumDto setNum);
    }
}

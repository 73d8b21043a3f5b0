/*
 * Shows a menu built from parallel arrays (icon, route key, title, detail) and opens the entry's
 * screen when a row is tapped. The row layout follows the attached RecyclerView's layout manager:
 * a GridLayoutManager gets the grid item layout and any other manager gets the list item layout. A
 * tap finds the row's position and passes the matching prin entry to Router.start as the route
 * key.
 */
package com.zaldara.TrainManageApplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.ui.common.Router;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.viewHolder> implements View.OnClickListener {
    private Context context;
    private RecyclerView recyclerView;
    private onChildListener listener;
    private String[] prin;
    private String[] prinC;
    private String[] prinDetail;
    private int[] icon;
    /**
     * All arrays are indexed by the same position and icon.length sets the item count, so prin,
     * prinC and prinDetail need at least as many entries as icon.
     */
    public RecyclerViewAdapter(Context context,int[] icon,String[] prin,String[] prinC,String[] prinDetail){
        this.context = context;
        this.icon =icon;
        this.prin = prin;
        this.prinC = prinC;
        this.prinDetail = prinDetail;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View view;
        // viewType comes from getItemViewType: 1 for a GridLayoutManager, 2 for anything else.
        if (viewType ==  1){
            view = LayoutInflater.from(context).inflate(R.layout.item_gird_menu,parent,false);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.item_list_menu,parent,false);
        }
        view.setOnClickListener(this);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {

        holder.ivMenu.setImageResource(icon[position]);
        holder.tvMenutitle.setText(prinC[position]);
        holder.tvMenuDetail.setText(prinDetail[position]);
    }

    @Override
    public int getItemCount() {
        return icon.length;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * The layout manager is read at each call, so the attached RecyclerView must be known before
     * items are laid out. Replacing a grid manager with a linear one changes which layout new rows
     * get.
     */
    @Override
    public int getItemViewType(int position) {
        if(recyclerView.getLayoutManager() instanceof GridLayoutManager){
            return 1;
        }else
        return 2;
    }

    public void setAdapterListener(onChildListener listener){
        this.listener = listener;
    }

    class viewHolder extends RecyclerView.ViewHolder{
        private ImageView ivMenu;
        private TextView tvMenutitle,tvMenuDetail;
        public viewHolder(View itemView) {
            super(itemView);
            ivMenu = (ImageView) itemView.findViewById(R.id.iv_menu);
            tvMenutitle = (TextView) itemView.findViewById(R.id.tv_menu_title);
            tvMenuDetail = (TextView) itemView.findViewById(R.id.tv_menu_detail);
        }
    }

    public interface onChildListener{
        public void onChildClick(RecyclerView parent, View view, int position, int[] id);
        public void onImageClick(int position);
    }

    @Override
    public void onClick(View v) {

        // The tapped view's adapter position selects the route key; prin holds the keys, while
        // prinC holds the titles that are shown.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(v);
        String routeKey = prin[childAdapterPosition];
        Router.start(context,routeKey, null);

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored here because getItemViewType, onCreateViewHolder and onClick all read the
        // RecyclerView.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}

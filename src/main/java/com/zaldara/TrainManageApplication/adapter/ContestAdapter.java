/*
 * Binds a list of ContestDto objects to item_contest rows for a ListView or a similar view. It
 * uses a view holder stored in each row's tag so that recycled rows skip the view lookups. Each
 * row shows the contest fields, a vest image chosen by colour index and one status line. The
 * status comes from the head count, the number of assigned numbers and the finished flag.
 */
package com.zaldara.TrainManageApplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.constants.AppContants;
import com.zaldara.TrainManageApplication.model.dto.ContestDto;

import java.util.List;

public class ContestAdapter extends BaseAdapter {
    /**
     * This field and numbers, ready and finish are scratch values, overwritten on every getView
     * call, and they only hold the row bound most recently.
     */
    private ContestDto contest; // 某个比武
    private List<ContestDto> contestList; // 比武列表
    private Context context;  // 上下文对象，采用Context上下文的主要意义在于 跳转页面，以及加载页面等功能。
    int numbers; //总人数
    int ready;  // 已排号人数
    int finish; // 考核结束状态，1 为已结束


    public ContestAdapter(Context context, List<ContestDto> list) {
        this.context = context;
        this.contestList = list;
    }

    @Override
    public int getCount() {
        // Both branches return the list size, so an empty list gives 0 rows.
        return this.contestList.size() == 0 ? 0 : contestList.size();
    }

    @Override
    public Object getItem(int position) {
        return contestList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        contest = contestList.get(position);
        if (contest == null)
            return null;

        ViewHoler holder = null;
        // A recycled row already carries its holder in its tag, and only a new row is inflated and
        // has its child views looked up.
        if (convertView != null) {
            holder = (ViewHoler) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contest, null);
            holder = new ViewHoler();
            holder.tvId = (TextView) convertView.findViewById(R.id.tv_id);
            holder.tvContestName = (TextView) convertView.findViewById(R.id.tv_contest_name);
            holder.tvContestDatetime = (TextView) convertView.findViewById(R.id.tv_contest_datetime);
            holder.tvNumbers = (TextView) convertView.findViewById(R.id.tv_numbers);
            holder.ivVest = (ImageView) convertView.findViewById(R.id.iv_vest);
            holder.tvContestSerial = (TextView) convertView.findViewById(R.id.tv_contest_serial);
            holder.tvReady = (TextView) convertView.findViewById(R.id.tv_ready);
            holder.tvFinish = (TextView) convertView.findViewById(R.id.tv_finish);


            convertView.setTag(holder);
        }

        holder.tvId.setText("" + contest.getId());
        holder.tvContestName.setText(contest.getContest_name());
        holder.tvContestDatetime.setText(contest.getContest_datetime());
        holder.tvContestSerial.setText(contest.getContest_serial());
        // getContest_vestcolor() must be a valid index into AppContants.VESTS_COLOR, or the array
        // access throws.
        holder.ivVest.setImageResource(AppContants.VESTS_COLOR[contest.getContest_vestcolor()]);
        numbers = contest.getContest_numbers();
        ready = contest.getReady();
        finish = contest.getFinished();
        holder.tvNumbers.setText("人数：" + numbers);

        // For example, numbers 30 and ready 28 give 2, so the "号码分配未完成" text is shown. Any nonzero
        // value, negative included, takes the first branch.
        int unassigned = numbers - ready;

        if (unassigned != 0) {
            holder.tvReady.setText("号码分配未完成");
            holder.tvReady.setVisibility(View.VISIBLE);
            // Each branch sets the visibility of both status views, because a recycled row may
            // still show the other view from its earlier binding.
            holder.tvFinish.setVisibility(View.GONE);
        } else if (finish != 1){
            holder.tvFinish.setText("考核未完成");
            holder.tvFinish.setVisibility(View.VISIBLE);
            holder.tvReady.setVisibility(View.GONE);
        }else{
            holder.tvFinish.setText("考核完成");
            holder.tvFinish.setVisibility(View.VISIBLE);
            holder.tvReady.setVisibility(View.GONE);
        }

        return convertView;
    }



    public static class ViewHoler {
        public TextView tvId;
        public TextView tvContestName;
        public TextView tvContestDatetime;
        public TextView tvNumbers;
        public TextView tvReady;
        public TextView tvFinish;
        public ImageView ivVest;
        public TextView tvContestSerial;
    }
}

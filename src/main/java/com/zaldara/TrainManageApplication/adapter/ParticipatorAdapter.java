/*
 * Fills one ListView row per participant with id, name, gender, birthday, computed age and
 * department, and highlights one chosen row. getView reuses a recycled row through the ViewHolder
 * stored in its tag, and inflates a new row only when none is passed in. The highlighted row is
 * whichever position equals selectedIndex, which callers set through setSelectedIndex.
 */
package com.zaldara.TrainManageApplication.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.model.dto.ParticipatorDto;
import com.zaldara.TrainManageApplication.utils.dateUtils;

import java.util.List;

public class ParticipatorAdapter extends BaseAdapter {
    private Context context;
    private List<ParticipatorDto> participatorList;
    /**
     * -1 matches no position, so no row is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex=-1;
    private ParticipatorDto participator;

    public ParticipatorAdapter(Context context, List<ParticipatorDto> participatorList){
        this.context = context;
        this.participatorList = participatorList;
    }

    /**
     * Only stores the index. Rows repaint with the new highlight at their next getView, for
     * example after the caller calls notifyDataSetChanged.
     */
    public void setSelectedIndex(int index){
        this.selectedIndex = index;
    }

    @Override
    public int getCount() {
        return participatorList.size()==0?0:participatorList.size();
    }

    @Override
    public Object getItem(int position) {
        return participatorList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        participator = participatorList.get(position);

        // A recycled row already carries its ViewHolder in its tag, which is set below when the
        // row is first inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();

        } else {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_participator, null);
            holder = new ViewHolder();
            holder.tvParticipatorName = (TextView) convertView
                    .findViewById(R.id.tv_participator_name);
            holder.tvParticipatorId= (TextView) convertView
                    .findViewById(R.id.tv_participator_id);
            holder.tvGender = (TextView) convertView.findViewById(R.id.tv_gender);
            holder.tvBrithday = (TextView) convertView.findViewById(R.id.tv_brithday);
            holder.tvAge = (TextView) convertView.findViewById(R.id.tv_age);
            holder.tvId = (TextView) convertView.findViewById(R.id.tv_id);
            holder.tvDepartMent = (TextView) convertView.findViewById(R.id.tv_department);
            convertView.setTag(holder);
        }

        // Concatenating with "" selects the String overload of setText, so the value is shown as
        // text.
        holder.tvId.setText(""+participator.getId());
        holder.tvGender.setText(participator.getGender());
        holder.tvBrithday.setText(participator.getBrithDay());
        // The age is derived from the birthday string: dateUtils parses it to a Date, and
        // getAgeByBirth turns that Date into the number shown.
        holder.tvAge.setText(""+ dateUtils.getAgeByBirth(dateUtils.string2Date(participator.getBrithDay())));
        holder.tvParticipatorName.setText(participator.getParticipator_name());
        holder.tvParticipatorId.setText(participator.getParticipator_id());
        holder.tvDepartMent.setText(participator.getDepartment());

        // Both branches set a colour, so a recycled row never keeps the highlight of the position
        // it showed before.
        if (position == selectedIndex) {
            convertView.setBackgroundColor(Color.YELLOW);
        } else {
            convertView.setBackgroundColor(Color.TRANSPARENT);
        }
        return convertView;
    }

    public class ViewHolder {
        private TextView tvParticipatorName;
        private TextView tvParticipatorId;
        private TextView tvGender;
        private TextView tvBrithday;
        private TextView tvAge;
        private TextView tvId;
        private TextView tvDepartMent;

    }
}

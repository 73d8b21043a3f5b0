/*
 * Backs an expandable list in which each group is a SubjectDto showing its icon, name and age
 * group. The group's children are the CriterionDto entries that childMap stores under the group's
 * index, each showing a point range and a score. Group and child views are recycled through
 * convertView, with a holder kept in the view's tag. subject_id, min_point and max_point are
 * fields that each getChildView call overwrites before using them. A tap on the age-group text
 * only writes a debug log.
 */
package com.zaldara.TrainManageApplication.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.model.dto.CriterionDto;
import com.zaldara.TrainManageApplication.model.dto.SubjectDto;
import com.zaldara.TrainManageApplication.ui.contest.SubjectComm;
import com.zaldara.TrainManageApplication.utils.TextUtils;

import java.util.List;
import java.util.Map;

public class SubjectExpandableAdapter extends BaseExpandableListAdapter implements View.OnClickListener {
    /**
     * Only hold the values of the child most recently bound in getChildView.
     */
    String subject_id;
    double min_point, max_point;
    private List<SubjectDto> subjectTitle;
    /**
     * The key is the group index, so every index from 0 to the group count minus one needs an
     * entry for getChildrenCount and getChild.
     */
    private Map<Integer, List<CriterionDto>> childMap;
    private Context context;

    public SubjectExpandableAdapter(Context context, List<SubjectDto> groupList, Map<Integer, List<CriterionDto>> childMap) {
        this.context = context;
        this.subjectTitle = groupList;
        this.childMap = childMap;
    }


    /**
     * Leaves the context and both collections null, so the list methods here need the
     * three-argument constructor.
     */
    public SubjectExpandableAdapter() {

    }

    @Override
    public int getGroupCount() {
        return subjectTitle.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childMap.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return subjectTitle.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childMap.get(groupPosition).get(childPosition);
    }

    /**
     * Ids are positions: a group id is its index, and a child id is its index within its group, so
     * the same child id appears under different groups.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SubjectExpandableAdapter.GroupHolder groupHolder;
        // A fresh view is inflated once and its child views are cached in a holder tag. A recycled
        // convertView reuses that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sub_content, null);
            groupHolder = new SubjectExpandableAdapter.GroupHolder();
            groupHolder.ivIcon = convertView.findViewById(R.id.iv_sub_icon);
            groupHolder.tvSubName = convertView.findViewById(R.id.tv_sub_title);
            groupHolder.tvAgeGroup = convertView.findViewById(R.id.tv_point);
            // 对应的 组合科目 总分
            groupHolder.tvChildSub = convertView.findViewById(R.id.tv_child_sub);
            // 科目个人总分
            groupHolder.tvGroupScore = convertView.findViewById(R.id.tv_score);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (SubjectExpandableAdapter.GroupHolder) convertView.getTag();
        }
        groupHolder.ivIcon.setImageResource(SubjectComm.getItemIcon(subjectTitle.get(groupPosition).getSubject_id()));
        groupHolder.tvSubName.setText(subjectTitle.get(groupPosition).getSubject_name());
        groupHolder.tvAgeGroup.setText(subjectTitle.get(groupPosition).getAge_group());
        // Hidden on every bind, so this list never shows the child-subject total or the group
        // score.
        groupHolder.tvChildSub.setVisibility(View.GONE);
        groupHolder.tvGroupScore.setVisibility(View.GONE);
        // Re-registered on each bind. The adapter's onClick reacts only to this view's id.
        groupHolder.tvAgeGroup.setOnClickListener(this);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SubjectExpandableAdapter.ChildHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_subject_child, null);
            childHolder = new SubjectExpandableAdapter.ChildHolder();
            childHolder.tvMaxPoint = convertView.findViewById(R.id.tv_max_point);
            childHolder.tvMinPoint = convertView.findViewById(R.id.tv_min_point);
            childHolder.tvScore = convertView.findViewById(R.id.tv_score);
            convertView.setTag(childHolder);
        } else {
            childHolder = (SubjectExpandableAdapter.ChildHolder) convertView.getTag();
        }
        subject_id = childMap.get(groupPosition).get(childPosition).getSubject_id();
        min_point = childMap.get(groupPosition).get(childPosition).getMin_point();
        max_point = childMap.get(groupPosition).get(childPosition).getMax_point();
        // A max_point of 0 means there is no upper bound, so only the lower point is shown. For
        // example, min 12.0 and max 0 show just "12.0" as formatted for the subject.
        if (max_point != 0) {
            childHolder.tvMinPoint.setText(TextUtils.formatSubjectString(String.valueOf(min_point), subject_id));
            // Set visible explicitly because a recycled view may have been hidden by an earlier
            // child with no upper bound.
            childHolder.tvMaxPoint.setVisibility(View.VISIBLE);
            childHolder.tvMaxPoint.setText(TextUtils.formatSubjectString(String.valueOf(max_point), subject_id));

        } else {
            childHolder.tvMinPoint.setText(TextUtils.formatSubjectString(String.valueOf(min_point), subject_id));
            childHolder.tvMaxPoint.setVisibility(View.GONE);
        }
        // The score is shown with a unit character appended.
        childHolder.tvScore.setText(childMap.get(groupPosition).get(childPosition).getScore() + "分");

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only the age-group text has this listener, and the click only writes a debug log.
        if (v.getId() == R.id.tv_point) {
            Log.d("SubjectExpandableAdapter", "你点击了");
        }
    }

    private class GroupHolder {
        ImageView ivIcon;
        TextView tvSubName;
        TextView tvAgeGroup;
        TextView tvChildSub;
        TextView tvGroupScore;
    }

    private class ChildHolder {
        TextView tvMinPoint;
        TextView tvMaxPoint;
        TextView tvScore;
    }
}

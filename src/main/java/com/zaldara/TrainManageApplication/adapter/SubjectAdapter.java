/*
 * Shows a RecyclerView list that mixes String section headings with AgeGroupSubjectDto subject
 * rows, and tints each subject row by the type its id prefix selects. For each subject row it
 * tallies the shared fitnessTestList to count how many records have a value for that subject
 * (finished) and how many reach a pass threshold. These counts are shown as coloured HTML text.
 * The tally uses three instance fields that countSubjectFinisState resets and countFinishedPassed
 * increments, so one subject is counted at a time. Tapping a subject row opens SubjectSpeed with
 * that subject and the contest serial, using the RecyclerView captured in onAttachedToRecyclerView
 * to turn the tapped view into a position.
 */
package com.zaldara.TrainManageApplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.model.dto.AgeGroupSubjectDto;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;
import com.zaldara.TrainManageApplication.ui.contest.SubjectSpeed;

import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private SubjectAdapter.onChildListener listener;
    /**
     * Heterogeneous rows: a String becomes a heading and an AgeGroupSubjectDto becomes a subject
     * row. getItemViewType and onBindViewHolder decide which by the runtime class of the element.
     */
    private List<Object> items;
    private RecyclerView recyclerView;
    /**
     * Types 0 to 2 only choose a subject row's background colour. Type 3 alone selects the
     * separator layout.
     */
    private static final int TYPE_FITNESS = 0;
    private static final int TYPE_THEORY = 1;
    private static final int TYPE_SKILL = 2;
    private static final int TYPE_SEPARATOR = 3;
    private String contestSerial;

    //  完成情况 统计
    private List<FitnessTestDto> fitnessTestList;
    /**
     * Scratch counters that countFinishedPassed increments. They are reset at the start of each
     * countSubjectFinisState call and only mean something for the array that call returns.
     */
    private int finished;
    private int passed;
    private int total;

    /**
     * Keeps the caller's list references as they are. SubjectFragment later refills the same
     * fitnessTestList in place, so a rebind counts the refreshed records.
     */
    public SubjectAdapter(Context context, List<Object> items,String contestSerial, List<FitnessTestDto> fitnessTestList){
        this.context = context;
        this.items = items;
        this.contestSerial = contestSerial;
        this.fitnessTestList = fitnessTestList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only subject rows get the click listener. This keeps onClick's cast to
        // AgeGroupSubjectDto away from heading rows.
        if (viewType == TYPE_SEPARATOR) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_subject_separator,parent,false);
            return new SeparatorViewHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_subject_detail,parent,false);
            view.setOnClickListener(this);
            return new SubjectViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class that onCreateViewHolder created, which matches the String
        // or DTO at this position.
        if (holder instanceof SeparatorViewHolder) {
            SubjectAdapter.SeparatorViewHolder separatorViewHolder = (SeparatorViewHolder) holder;
            String text = (String) items.get(position);
            separatorViewHolder.tvSeparator.setText(text);
        } else if (holder instanceof SubjectAdapter.SubjectViewHolder) {
            SubjectAdapter.SubjectViewHolder subjectViewHolder = (SubjectViewHolder) holder;
            AgeGroupSubjectDto subject = (AgeGroupSubjectDto) items.get(position);
            subjectViewHolder.tvSubAccountr.setText(subject.getSubAccount());
            subjectViewHolder.ivSubIcon.setImageResource(subject.getIcon());
            // 根据科目类型 设置不同背景色
            int backgroundColor = getBackgroundColor(holder.itemView.getContext(), getItemViewType(position));
            subjectViewHolder.llContent.setBackgroundColor(backgroundColor);
            // 完成情况 横向统计
            int[] count = countSubjectFinisState(subject.getName());
            String finished = String.valueOf(count[0]);
            // Unfinished is total minus finished. For example, total 10 and finished 7 show 7
            // finished and 3 unfinished.
            String unfinished = String.valueOf(count[2]-count[0]);
            // The two-argument Html.fromHtml exists from API 24. Older devices use the
            // single-argument form with the same markup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                subjectViewHolder.tvFinishState.setText(Html.fromHtml("完成<font color=\"#00aa00\">"+finished+"</font>/未完成<font color=\"#aa0000\">"+unfinished+"</font>", Html.FROM_HTML_MODE_LEGACY));
            } else {
                subjectViewHolder.tvFinishState.setText(Html.fromHtml("完成<font color=\"#00aa00\">"+finished+"</font>/未完成<font color=\"#aa0000\">"+unfinished+"</font>"));
            }
            // 通过状态 横向统计
            String passed = count[0] == 0 ? "-" : String.valueOf(count[1]);
            String unpassed = count[0] == 0 ? "-" : String.valueOf(count[2]-count[1]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                subjectViewHolder.tvPassState.setText(Html.fromHtml("通过<font color=\"#00aa00\">"+passed+"</font>/未通过<font color=\"#aa0000\">"+unpassed+"</font>", Html.FROM_HTML_MODE_LEGACY));
            } else {
                subjectViewHolder.tvPassState.setText(Html.fromHtml("通过<font color=\"#00aa00\">"+passed+"</font>/未通过<font color=\"#aa0000\">"+unpassed+"</font>"));
            }

        }
    }

    // 横向统计
    private int[] countSubjectFinisState(String name) {
        // The subject name chooses which point/score pair of each record to tally, and returns
        // {finished, passed, total}. The shared counters must be zeroed here, or a previous row's
        // tally would carry over.
        finished = 0;
        passed = 0;
        total = 0;
        // With no records, all three counts are zero and the switch is skipped.
        if (fitnessTestList == null || fitnessTestList.isEmpty()) {
            return new int[]{0,0,0};    // 完成 通过 总量
        }
        // Several names share one column, for example all three upper-body names read subject1. A
        // name matching no case leaves all counts at zero.
        switch (name) {
            case "PullUp":
            case "KneelPushUp":
            case "BenchPress":
                for (FitnessTestDto dto : fitnessTestList) {
                    // Finished means subject1_point is non-null, and a subject1_score of at least
                    // 50 passes.
                    countFinishedPassed(dto.getSubject1_point(), dto.getSubject1_score(), 50);
                }
                break;
            case "ThreeThousand":
            case "OneThousandFive":
                for (FitnessTestDto dto : fitnessTestList) {
                    countFinishedPassed(dto.getThree_thousand_point(), dto.getThree_thousand_score(), 50);
                }
                break;
            case "FoldBack":
            case "StandingJump":
                for (FitnessTestDto dto : fitnessTestList) {
                    // Only records with age under 36 take part. Older records are not even added
                    // to total for these two subjects.
                    if (dto.getAge() < 36) {
                        countFinishedPassed(dto.getSubject3_point(), dto.getSubject3_score(), 50);
                    }
                }
                break;
            case "Jerk":
                for (FitnessTestDto dto : fitnessTestList) {
                    countFinishedPassed(dto.getSubject2_point(), dto.getSubject2_score(), 50);
                }
                break;
            case "RaiseLeg":
                for (FitnessTestDto dto : fitnessTestList) {
                    countFinishedPassed(dto.getRaiseLeg_point(), dto.getRaiseLeg_score(), 50);
                }
                break;
            case "Balance":
                for (FitnessTestDto dto : fitnessTestList) {
                    countFinishedPassed(dto.getBalance_point(), dto.getBalance_score(), 50);
                }
                break;
            case "BMI":
                for (FitnessTestDto dto : fitnessTestList) {
                    // The BMI threshold is 0, so any finished BMI record whose score is not
                    // negative counts as passed.
                    countFinishedPassed(dto.getBmi_point(), dto.getBmi_score(), 0);
                }
                break;
            case "Theory":
                for (FitnessTestDto dto : fitnessTestList) {
                    // Theory and skill store only an int, so 0 is passed as a null point and means
                    // not taken. For example, theory 75 becomes point "75" and counts as finished
                    // and passed at the 60 threshold. Theory 0 adds to total only.
                    countFinishedPassed(dto.getTheory() == 0 ? null : dto.getTheory()+"", dto.getTheory(), 60);
                }
                break;
            case "Skill_boxing":
                for (FitnessTestDto dto : fitnessTestList) {
                    countFinishedPassed(dto.getSkill_boxing() == 0 ? null : dto.getSkill_boxing()+"", dto.getSkill_boxing(), 60);
                }
                break;
            case "Skill_action":
                for (FitnessTestDto dto : fitnessTestList) {
                    countFinishedPassed(dto.getSkill_action() == 0 ? null : dto.getSkill_action()+"", dto.getSkill_action(), 60);
                }
                break;
            case "Skill_equipment":
                for (FitnessTestDto dto : fitnessTestList) {
                    countFinishedPassed(dto.getSkill_equipment() == 0 ? null : dto.getSkill_equipment()+"", dto.getSkill_equipment(), 60);
                }
                break;
        }
        return new int[]{finished,passed,total};
    }

    /**
     * Every call adds to total. A non-null point adds to finished, and only then does a score of
     * at least judgement add to passed. For example, point "12", score 50, judgement 50 counts in
     * all three.
     */
    private void countFinishedPassed(String point, int score, int judgement) {
        total++;
        if (point != null) {
            finished++;
            if (score >= judgement) {
                passed++;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // Resolves the tapped view to its index in items. This depends on recyclerView having been
        // set in onAttachedToRecyclerView.
        int position = recyclerView.getChildAdapterPosition(v);
        AgeGroupSubjectDto subject = (AgeGroupSubjectDto) items.get(position);
        Intent intent = new Intent(context, SubjectSpeed.class);
        Bundle bundle = new Bundle();
        // The extras carry the subject under "subject" and the serial under "contestSerial" for
        // the SubjectSpeed activity.
        bundle.putParcelable("subject", subject);
        bundle.putString("contestSerial", contestSerial);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Callback contract that a host can store through setAdapterListener.
     */
    public interface onChildListener {
        void onChildClick(RecyclerView parent, View clickedView, int position, int[] subPosition);
        void onImageClick(int position);    }

    public void setAdapterListener(SubjectAdapter.onChildListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Keeps the RecyclerView so onClick can map a clicked view back to an adapter position.
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        // A String maps to the separator type. A DTO's id prefix maps "01" to theory and "02" to
        // skill, and any other id to fitness. Any other object maps to -1.
        Object item = items.get(position);
        if (item instanceof String) {
            return TYPE_SEPARATOR;
        } else if (item instanceof AgeGroupSubjectDto) {
            AgeGroupSubjectDto ageGroupSubjectDto = (AgeGroupSubjectDto) item;
            String id = ageGroupSubjectDto.getAgeGroupSubjectId();
            if (id.startsWith("01")) {
                return TYPE_THEORY;
            } else if (id.startsWith("02")) {
                return TYPE_SKILL;
            }
            return TYPE_FITNESS;
        }
        return -1; // 未知类型
    }

    /**
     * Maps each row type to a colour resource, and any other type gets the default colour.
     */
    private int getBackgroundColor(Context context, int type) {
        switch (type) {
            case TYPE_FITNESS:
                return ContextCompat.getColor(context, R.color.physical_subject_color);
            case TYPE_THEORY:
                return ContextCompat.getColor(context, R.color.theory_subject_color);
            case TYPE_SKILL:
                return ContextCompat.getColor(context, R.color.skill_subject_color);
            default:
                return ContextCompat.getColor(context, R.color.default_subject_color);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Caches the subject row's child views once per inflated layout so binds skip findViewById.
     */
    public static class SubjectViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSubAccountr;
        private ImageView ivSubIcon;
        private TextView tvSubName;
        private TextView tvFinishState;
        private TextView tvPassState;
        private LinearLayout llContent;
        public SubjectViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSubAccountr = (TextView) itemView.findViewById(R.id.tv_sub_accountr);
            ivSubIcon = (ImageView) itemView.findViewById(R.id.iv_sub_icon);
            tvSubName = (TextView) itemView.findViewById(R.id.tv_sub_name);
            tvFinishState = (TextView) itemView.findViewById(R.id.tv_finish_state);
            tvPassState = (TextView) itemView.findViewById(R.id.tv_pass_state);
            llContent = (LinearLayout) itemView.findViewById(R.id.ll_content);
        }
    }

    /**
     * Holds the single TextView of a heading row.
     */
    public static class SeparatorViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSeparator;
        public SeparatorViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSeparator = (TextView) itemView.findViewById(R.id.tv_separator);
        }
    }
}

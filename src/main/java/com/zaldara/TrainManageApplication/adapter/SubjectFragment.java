/*
 * Shows the subjects of one contest as a list split into fitness, theory and skill sections.
 * newInstance packs the subjects, serial and fitness records into the arguments, and onCreateView
 * unpacks them. onCreateView then builds a flat list of heading strings each followed by its
 * matching subjects, and hands SubjectAdapter the same fitnessTestList instance. Each onResume
 * reloads that list from FitnessTestDao in place and tells the adapter to rebind, so the
 * completion counts follow the database.
 */
package com.zaldara.TrainManageApplication.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.dao.FitnessTestDao;
import com.zaldara.TrainManageApplication.model.dto.AgeGroupSubjectDto;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;

import java.util.ArrayList;
import java.util.List;

public class SubjectFragment extends Fragment {

    private RecyclerView recyclerView;
    private SubjectAdapter subjectAdapter;
    private Context context;
    private List<Object> items;
    private String contestSerial;
    private List<FitnessTestDto> fitnessTestList;
    private FitnessTestDao fDao;

    /**
     * Both lists are copied into ArrayLists because the arguments bundle stores parcelable
     * ArrayLists.
     */
    public static SubjectFragment newInstance(Context context, List<AgeGroupSubjectDto> agsubjects, String contestSerial, List<FitnessTestDto> list) {
        SubjectFragment fragment = new SubjectFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("ageGroupSubjects", new ArrayList<>(agsubjects));
        args.putString("contestSerial", contestSerial);
        args.putParcelableArrayList("fitnessTestList",new ArrayList<>(list));

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subject, container, false);
        recyclerView = view.findViewById(R.id.rv_subject);
        fDao = new FitnessTestDao(getContext());
        ArrayList<AgeGroupSubjectDto> agsubjects = getArguments().getParcelableArrayList("ageGroupSubjects");
        contestSerial = getArguments().getString("contestSerial");
        // This list object is shared with the adapter and is later refilled in place by
        // refreshFitnessList.
        fitnessTestList = getArguments().getParcelableArrayList("fitnessTestList");

        items = createItemsList(agsubjects);

        // 设置 RecyclerView 布局管理器
        context = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        subjectAdapter = new SubjectAdapter(context, items,contestSerial, fitnessTestList);
        recyclerView.setAdapter(subjectAdapter);

        return view;
    }

    /**
     * Every heading is always added, even when its section is empty. A subject whose id matches
     * none of the prefixes is left out.
     */
    private List<Object> createItemsList(List<AgeGroupSubjectDto> agsubjects) {
        List<Object> items = new ArrayList<>();
        // 体能
        items.add("体能科目");
        items.addAll(filterSubjectsByType(agsubjects, "1", "2", "3", "4"));
        // 理论
        items.add("理论科目");
        items.addAll(filterSubjectsByType(agsubjects, "01"));
        // 技能
        items.add("技能科目");
        items.addAll(filterSubjectsByType(agsubjects, "02"));
        return items;
    }

    /**
     * Keeps the input order and adds each subject at most once. The break stops after the first
     * matching prefix, so an id such as "3A" is taken once by "3".
     */
    private List<AgeGroupSubjectDto> filterSubjectsByType(List<AgeGroupSubjectDto> subjects, String... prefixes) {
        List<AgeGroupSubjectDto> filteredSubjects = new ArrayList<>();
        for (AgeGroupSubjectDto subject : subjects) {
            for (String prefix : prefixes) {
                if (subject.getAgeGroupSubjectId().startsWith(prefix)) {
                    filteredSubjects.add(subject);
                    break;
                }
            }
        }
        return filteredSubjects;
    }

    // 刷新数据
    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so fDao and subjectAdapter already exist here.
        refreshFitnessList();
    }

    private void refreshFitnessList() {
        // Clearing and refilling keeps the list object the adapter holds. A new list would leave
        // the adapter counting stale records.
        fitnessTestList.clear();
        fitnessTestList.addAll(fDao.getAllFitnessTest(contestSerial));
        subjectAdapter.notifyDataSetChanged();
    }

    /**
     * Always reports true.
     */
    private boolean isMale() {
        return true;
    }
}

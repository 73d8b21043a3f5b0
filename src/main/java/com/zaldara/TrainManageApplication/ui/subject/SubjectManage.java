/*
 * Declares a subject-management screen whose layout comes from the @ViewL annotation and which
 * gives BaseActivity its title and a black status bar; the search, add and data-loading hooks are
 * left empty, so opening it loads nothing of its own.
 */
package com.zaldara.TrainManageApplication.ui.subject;

import android.os.Bundle;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.adapter.DividerGridItemDecoration;
import com.zaldara.TrainManageApplication.adapter.RecyclerViewAdapter;
import com.zaldara.TrainManageApplication.view.BaseActivity;
import com.my.httpapi.api.annotation.ViewL;

@ViewL(R.layout.activity_subject_manage)
public class SubjectManage extends BaseActivity {
    /**
     * The three arrays each hold two entries and line up by index.
     */
    String[] prin = {"ShowSubject", "AddSubject"};
    String[] prinC = {"科目信息查看", "添加科目信息"};
    int[] icon = {R.drawable.subject_check, R.drawable.subject_add};

    private DividerGridItemDecoration dividerGridItemDecoration;
    private RecyclerViewAdapter adapter;

    @Override
    protected void onSearchClicked() {

    }

    @Override
    protected void onAddClicked() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected boolean statusBarIsBlack() {
        return true;
    }

    @Override
    protected String showTitle() {
        return "科目管理";
    }


}

/*
 * Shows the system settings screen as a two-column grid menu, with the title from showTitle.
 * initData binds the views first, and then initView wires rvMenu with a GridLayoutManager, a
 * RecyclerViewAdapter fed by parallel arrays, and a divider decoration.
 */
package com.zaldara.TrainManageApplication.ui.systemSetting;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.adapter.DividerGridItemDecoration;
import com.zaldara.TrainManageApplication.adapter.RecyclerViewAdapter;
import com.zaldara.TrainManageApplication.dao.ParticipatorDao;
import com.zaldara.TrainManageApplication.utils.Permission;
import com.zaldara.TrainManageApplication.view.BaseActivity;
import com.my.httpapi.api.annotation.ViewL;

@ViewL(R.layout.activity_participator)
public class SystemSettingActivity extends BaseActivity {
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    /**
     * Entries in prin, prinC and icon are matched by index, so a new menu item must be added at
     * the same position in all three: entry 0 views attendees and entry 1 adds them in bulk.
     */
    String[] prin = {
            "CheckParticipator",
            //听课人员查看
            "AddParticipator",
            //批量添加听课人员
    };
    String[] prinC = {"人员信息查看", "批量添加人员"};
    int[] icon = {R.mipmap.participator_check, R.mipmap.participator_add};
    String[] prinDetail = {" ", " ", " ", " "};
    private Permission permission;
    private ParticipatorDao pDao;
    private DividerGridItemDecoration dividerGridItemDecoration;
    private RecyclerViewAdapter adapter;

    @Override
    protected String showTitle() {
        return "系统参数设置";
    }

    @Override
    protected boolean statusBarIsBlack() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding has to come before initView, because rvMenu stays null until ButterKnife assigns
        // it.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onAddClicked() {

    }

    @Override
    protected void onSearchClicked() {
    }

    private void initView() {
        // A span count of 2 places the two menu items side by side in one row.
        rvMenu.setLayoutManager(new GridLayoutManager(SystemSettingActivity.this, 2));
        adapter = new RecyclerViewAdapter(SystemSettingActivity.this, icon, prin, prinC, prinDetail);
        dividerGridItemDecoration =
                new DividerGridItemDecoration(SystemSettingActivity.this);
        rvMenu.setAdapter(adapter);
        rvMenu.addItemDecoration(dividerGridItemDecoration);
    }
}

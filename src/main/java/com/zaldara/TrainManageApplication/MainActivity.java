/*
 * Home screen with a fixed three-entry menu in a RecyclerView and the list of stored contests
 * (考核记录) in a ListView. initData binds the views, builds the menu from four parallel arrays, opens
 * the database, and loads the contests through ContestDao. onResume refills the same list object,
 * so the list is current when the user returns from other screens. Tapping a contest opens a
 * screen chosen by its fill and finish state. The long-press menu deletes the contest with its
 * private directory or opens it for editing. onDestroy frees CommData.
 */
package com.zaldara.TrainManageApplication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldara.TrainManageApplication.adapter.ContestAdapter;
import com.zaldara.TrainManageApplication.adapter.DividerGridItemDecoration;
import com.zaldara.TrainManageApplication.adapter.RecyclerViewAdapter;
import com.zaldara.TrainManageApplication.dao.CommData;
import com.zaldara.TrainManageApplication.dao.ContestDao;
import com.zaldara.TrainManageApplication.dao.MySQLiteOpenHelper;
import com.zaldara.TrainManageApplication.model.dto.ContestDto;
import com.zaldara.TrainManageApplication.ui.contest.ContestChoose;
import com.zaldara.TrainManageApplication.ui.contest.ContestGrade;
import com.zaldara.TrainManageApplication.ui.contest.ContestParticipatorSetting;
import com.zaldara.TrainManageApplication.view.BaseActivity;
import com.my.httpapi.api.annotation.ViewL;

import java.io.File;
import java.util.List;

@ViewL(R.layout.activity_main)
public class MainActivity extends BaseActivity {

    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.lv_contest)
    ListView lvContest;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    private ContestAdapter contestAdapter;//考核记录列表
    private RecyclerViewAdapter adapter;
    private DividerGridItemDecoration dividerGridItemDecoration;

    private int numbers;//考核人数
    private int ready;//已完成填报人员数
    private int finished;//考核结束状态

    private ContestDao cDao;
    private ContestDto contest;
    private List<ContestDto> contestList;
    private String contestSerial;

    /**
     * These four arrays are parallel: index i of each describes the same menu entry, so all of
     * them must keep the same length, three.
     */
    int[] icon = new int[]{R.mipmap.system_setting, R.mipmap.contest_manage, R.mipmap.about};
    String[] prin = new String[]{"SystemSetting", "ExamManage", "About"};
    String[] prinC = new String[]{"系统设置", "考试管理", "关于"};
    String[] prinDetail = new String[]{"导入人员信息、考试科目及考核标准", "制定考核计划、并开始考核", "有关版本、隐私等"};

    @Override
    protected void initData(Bundle bundle) {
        // Binding has to run before initView, which uses rvMenu, lvContest and tvTitle right away.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        rvMenu.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerViewAdapter(this, icon, prin, prinC, prinDetail);
        dividerGridItemDecoration = new DividerGridItemDecoration(this);
        tvTitle.setText("嘻嘻体测-2024");

        rvMenu.setAdapter(adapter);
        rvMenu.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        //初始化数据库
        MySQLiteOpenHelper.initDatabase(this);
        // The DAO is created only after initDatabase has run.
        cDao = new ContestDao(this);
        contestList = cDao.getAllContest();

        // When the DAO returns null, no adapter is set; refreContestList then sees the same null
        // list and skips the refresh.
        if (contestList != null) {
            contestAdapter = new ContestAdapter(this, contestList);
            lvContest.setAdapter(contestAdapter);
        }
        setListener();
    }

    private void setListener() {
        // The context menu listener builds the long-press menu; the ListView supplies the pressed
        // row when an item is chosen.
        ContentMenu contextMenu = new ContentMenu();
        ItemClick itemClick = new ItemClick();
        lvContest.setOnCreateContextMenuListener(contextMenu);
        lvContest.setOnItemClickListener(itemClick);


    }

    /**
     * ListView 长按菜单：删除或修改该条考核记录
     */
    private class ContentMenu implements View.OnCreateContextMenuListener {

        @Override
        public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
            // 设置一个头部
            contextMenu.setHeaderTitle("历史考核记录");
            contextMenu.setHeaderIcon(R.drawable.ic_edit);
            // 添加菜单项
            contextMenu.add(0, 0, 0, "删除这条测试记录");
            // Item ids 0 and 1 are the cases matched in onContextItemSelected.
            contextMenu.add(0, 1, 0, "修改这条测试记录");

        }

    }


    /**
     * 长按菜单选项事件
     *
     * @param item
     * @return 父类的处理结果
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // For a ListView row's context menu, the menu info is an AdapterContextMenuInfo, which
        // gives the pressed row's view.
        AdapterView.AdapterContextMenuInfo adapterInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        View targetView = adapterInfo.targetView;
        // The serial is read from the row's displayed text, so the row layout must show the serial
        // in tv_contest_serial.
        TextView tvSerial = targetView
                .findViewById(R.id.tv_contest_serial);
        String serial = tvSerial.getText().toString();

        switch (item.getItemId()) {
            case 0:
                //删除考核信息记录
                cDao.deleteContest(serial);
                // getDir creates the directory if it is missing, so the exists check normally
                // passes.
                File file = this.getDir(serial, Context.MODE_PRIVATE);
                //先删除该考核目录下的文件，再删除目录
                if (file.exists()) {
                    // Only direct files are deleted; if the directory holds a subdirectory, it is
                    // not empty and the final delete leaves it in place.
                    File[] files = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].isFile()) {
                            files[i].delete();
                        }
                    }
                    file.delete();
                }
                refreContestList();
                break;
            case 1://修改考核记录
                Intent intent = new Intent(this, ContestChoose.class);
                // Loads the contest fresh from the database by its serial instead of using the
                // row's adapter object.
                contest = cDao.getContestBySerial(serial);
                intent.putExtra("contest", contest);
                startActivity(intent);
                break;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * 刷新列表内容
     */
    private void refreContestList() {
        // Refills the list in place so the adapter keeps its reference; the adapter exists
        // whenever this list is non-null.
        if (contestList != null) {
            contestList.clear();
            contestList.addAll(cDao.getAllContest());
            contestAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommData commData = new CommData(this);
        commData.free();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs after first creation, so the contest list reloads every time this screen
        // becomes visible.
        refreContestList();
    }

    @Override
    protected boolean statusBarIsBlack() {
        return false;
    }

    @Override
    protected String showTitle() {
        return null;
    }

    @Override
    protected void onSearchClicked() {

    }

    @Override
    protected void onAddClicked() {

    }


    /**
     * listView的点击事件处理，传contest到下一页
     */
    private class ItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Uses the adapter's ContestDto for the tapped row.
            contest = (ContestDto) adapterView.getItemAtPosition(position);

            ready = contest.getReady();
            finished = contest.getFinished();
            System.out.println("isFinish=" + finished);

            //人员已填报完且考核结束：查看成绩；已填报完未结束：进入考核；否则：设置考核人员
            Intent intent;
            // For example, with 10 participants: ready 10 and finished 1 opens ContestGrade; ready
            // 10 and finished 0 opens ContestChoose; ready 7 opens ContestParticipatorSetting
            // whatever the finished value.
            if (contest.getContest_numbers() == ready) {
                if (finished == 1) {
                    intent = new Intent(MainActivity.this, ContestGrade.class);
                } else {
                    intent = new Intent(MainActivity.this, ContestChoose.class);
                }
            } else {
                intent = new Intent(MainActivity.this, ContestParticipatorSetting.class);
            }
            // Every target screen gets the contest under the same "contest" key.
            intent.putExtra("contest", contest);
            startActivity(intent);
        }
    }
}

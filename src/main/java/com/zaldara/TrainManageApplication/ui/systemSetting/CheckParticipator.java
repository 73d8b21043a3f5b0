/*
 * Participant list screen: it loads every participant from ParticipatorDao into a ListView, lets
 * the user search by employee id to scroll to the matching row, opens EditParticipator for a
 * tapped row, and opens AddParticipator from the add button. When the table is empty the list and
 * adapter stay unset and a toast is shown; onResume reloads from the DAO each time the screen
 * returns and builds the list on first use if it was skipped earlier. The search dialog feeds
 * searchAndHighlightParticipator, which works on the in-memory list rather than querying the DAO.
 */
package com.zaldara.TrainManageApplication.ui.systemSetting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.adapter.ParticipatorAdapter;
import com.zaldara.TrainManageApplication.dao.ParticipatorDao;
import com.zaldara.TrainManageApplication.model.dto.ParticipatorDto;
import com.zaldara.TrainManageApplication.view.BaseActivity;
import com.my.httpapi.api.annotation.ViewL;

import java.util.List;

@ViewL(R.layout.activity_show_participator)
public class CheckParticipator extends BaseActivity {
    @BindView(R.id.lv_participator)
    ListView lvParticipator;
    private ParticipatorAdapter participatorAdapter;
    private ParticipatorDao pDao;
    private ParticipatorDto participator;
    private List<ParticipatorDto> participatorList;


    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // The DAO is created before any data check, because isDataExist, the list load and the
        // item-click lookup all go through it.
        pDao = new ParticipatorDao(this);

        setAddVisibility(true);
        setSearchVisibility(true);

        // With no data, participatorList and participatorAdapter remain null;
        // refreshPariticipatorList later detects the null list and builds both.
        if (!pDao.isDataExist()) {
            Toast.makeText(this, "人员不存在，请导入人员信息", Toast.LENGTH_SHORT).show();
        } else {
            initData();
            initView();
        }

        // The click listener is attached even when no adapter is set, so the list needs no further
        // listener setup once data arrives.
        setListenter();
    }

    private void initData() {
        participatorList = pDao.getAllParticipator();
    }

    private void setListenter() {
        ItemClick itemClick = new ItemClick();
        lvParticipator.setOnItemClickListener(itemClick);
    }

    private void initView() {
        if (participatorList != null) {
            participatorAdapter = new ParticipatorAdapter(this, participatorList);
            lvParticipator.setAdapter(participatorAdapter);
        }
    }

    public ParticipatorDto searchParticipatorByEmployeeId(String PId) {
        // Lazily creates the DAO so this public lookup also works if called before initData.
        if (pDao == null) {
            pDao = new ParticipatorDao(this);
        }
        return pDao.getParticipatorByPId(PId);
    }

    @Override
    protected void onAddClicked() {
        Intent intent = new Intent(this, AddParticipator.class);
        startActivity(intent);
    }

    @Override
    protected void onSearchClicked() {
        showSearchDialog();
    }

    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showSearchDialog() {
        AlertDialog.Builder searchDialog = new AlertDialog.Builder(this);
        searchDialog.setTitle("员工号");

        final EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        searchDialog.setView(editText);

        searchDialog.setPositiveButton("搜索", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String searchId = editText.getText().toString();
                searchAndHighlightParticipator(searchId);
            }
        });

        searchDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        searchDialog.show();
    }

    private void searchAndHighlightParticipator(String searchId) {
        // Linear scan over the loaded list comparing ids without regard to case; the first match
        // wins, and a null list falls straight through to the not-found toast. For example,
        // searching "a01" matches a row with id "A01" at index 3 and scrolls to position 3, since
        // this list has no header.
        for (int i = 0; participatorList != null && i < participatorList.size(); i++) {
            if (participatorList.get(i).getParticipator_id().equalsIgnoreCase(searchId)) {
                final int position = i;
                // Posting defers the scroll until the list view's message queue runs, after any
                // pending layout.
                lvParticipator.post(new Runnable() {
                    @Override
                    public void run() {
                        lvParticipator.setSelectionFromTop(position, 0);
                        lvParticipator.requestFocusFromTouch();
                        lvParticipator.smoothScrollToPosition(position);
                    }
                });
                return;
            }
        }
        Toast.makeText(this, "未找到员工号:" + searchId + "的员工！", Toast.LENGTH_SHORT).show();
    }

    public void refreshPariticipatorList() {
        // list and adapter are not set up yet when the screen opened without data
        if (participatorList == null) {
            initData();
            initView();
            return;
        }
        // Clearing and refilling the existing list keeps the same object that was handed to the
        // adapter, so notifyDataSetChanged redraws from it without building a new adapter.
        participatorList.clear();
        List<ParticipatorDto> list = pDao.getAllParticipator();
        participatorList.addAll(list);
        participatorAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back, for example from EditParticipator or
        // AddParticipator, so changes made there show up in the list.
        if (!pDao.isDataExist()) {
            Toast.makeText(this, "人员不存在，请导入人员信息", Toast.LENGTH_SHORT).show();
        } else {
            refreshPariticipatorList();
        }
    }

    @Override
    protected String showTitle() {
        return "人员信息";
    }

    @Override
    protected boolean statusBarIsBlack() {
        return true;
    }

    private class ItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //传参数去EditParticipator中
            TextView tvParticipatorId = (TextView) view.findViewById(R.id.tv_participator_id);
            String employeeId = tvParticipatorId.getText().toString();

            participator = pDao.getParticipatorByPId(employeeId);
            Intent intent = new Intent();
            intent.putExtra("participator", participator);
            intent.setClass(CheckParticipator.this, EditParticipator.class);
            startActivity(intent);
        }
    }
}

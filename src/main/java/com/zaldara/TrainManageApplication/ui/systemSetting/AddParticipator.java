/*
 * Screen for bulk-adding participants: under a fixed header it shows a two-row list and
 * instruction text read from assets, and a tap either launches a file picker for a legacy Excel
 * sheet or opens EditParticipator for a single entry. initData binds views, creates the
 * ParticipatorService, builds the list and only then attaches the click listener. A file chosen in
 * the picker comes back through onActivityResult, which hands its URI to the service for import
 * into the participator table.
 */
package com.zaldara.TrainManageApplication.ui.systemSetting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.adapter.Data2dbAdapter;
import com.zaldara.TrainManageApplication.dao.ParticipatorDao;
import com.zaldara.TrainManageApplication.model.dto.ParticipatorDto;
import com.zaldara.TrainManageApplication.service.impl.ParticipatorService;
import com.zaldara.TrainManageApplication.utils.TextUtils;
import com.zaldara.TrainManageApplication.view.BaseActivity;
import com.my.httpapi.api.annotation.ViewL;

import java.util.List;

@ViewL(R.layout.activity_data2db)
public class AddParticipator extends BaseActivity {

    private static final String TAG = "AddSubject";
    /**
     * itemTitles and itemContents are paired by index and passed together to Data2dbAdapter.
     */
    private String[] itemTitles = {"导入人员信息", "添加单个人员"};
    private String[] itemContents = {"请首先将文件保存到手机里，并选择该文件导入", "请添加单个人员信息"};
    @BindView(R.id.lv_data2db)
    ListView lvData2db;
    @BindView(R.id.tv_excel2db)
    TextView tvExcel2Db;
    private Data2dbAdapter data2dbAdapter;
    private ParticipatorService participatorService;
    private ParticipatorDto participator;
    private ParticipatorDao pDao;
    private Context context;
    private List<ParticipatorDto> participatorList;

    @Override
    protected void onSearchClicked() {

    }

    @Override
    protected void onAddClicked() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must come first, since initView and setListener dereference lvData2db and
        // tvExcel2Db, which stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        context = this;
        participatorService = new ParticipatorService(this);

        initView();
        setListener();
    }

    private void initView() {
        //set header view
        lvData2db.addHeaderView(LayoutInflater.from(this).inflate(R.layout.item_data2db_head, null), null, false);

        data2dbAdapter = new Data2dbAdapter(this, itemTitles, itemContents);
        lvData2db.setAdapter(data2dbAdapter);

        //read excel2db content
        String excelInstr = TextUtils.readFromAssets(this, "excel2db.txt");
        tvExcel2Db.setText(excelInstr);

    }

    private void setListener() {
        ItemClick itemClick = new ItemClick();
        lvData2db.setOnItemClickListener(itemClick);
    }

    private void pickExcelFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/vnd.ms-excel");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // Request code 1000 is not checked again in onActivityResult; the catch covers a
            // device with no app able to handle the intent.
            startActivityForResult(Intent.createChooser(intent, "请选择文件"), 1000);
        } catch (ActivityNotFoundException Ex) {
            Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every successful result is treated as the picked file regardless of requestCode; a
        // cancelled picker returns a non-OK code and nothing is imported.
        if (resultCode == RESULT_OK) {
            Uri uriIntent = data.getData();
            participatorService.importParticipatorsFromExcel(uriIntent, "participator");

        }
    }

    @Override
    protected String showTitle() {
        return "批量添加人员";
    }

    @Override
    protected boolean statusBarIsBlack() {
        return true;
    }

    private class ItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions count the header row: 1 is the first adapter row (import from file) and 2
            // is the second (add one participant).
            switch (position) {
                case 0:
                    System.out.println("case 0");
                    break;
                case 1://上传模版
                    System.out.println("case 1");
                    pickExcelFile();
                    break;
                case 2://添加单个人员
                    Intent intent = new Intent();
                    intent.setClass(AddParticipator.this, EditParticipator.class);
                    startActivity(intent);
                    break;
            }
        }
    }
}

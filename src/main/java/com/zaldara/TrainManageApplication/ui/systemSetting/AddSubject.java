/*
 * Screen for importing exam data from Excel sheets: under a fixed header it lists two import
 * options, one for subjects and one for assessment criteria, plus instructions read from assets. A
 * tap stores the target table name in tableName and opens a file picker; when the picker returns,
 * onActivityResult passes the file URI and that stored name to SubjectService. The tap must
 * therefore happen before the result arrives, because the name is not carried in the intent.
 */
package com.zaldara.TrainManageApplication.ui.systemSetting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.adapter.Data2dbAdapter;
import com.zaldara.TrainManageApplication.service.impl.SubjectService;
import com.zaldara.TrainManageApplication.utils.TextUtils;
import com.zaldara.TrainManageApplication.view.BaseActivity;
import com.my.httpapi.api.annotation.ViewL;

import java.util.List;

@ViewL(R.layout.activity_data2db)
public class AddSubject extends BaseActivity {

    private static final String TAG = "AddSubject";
    private String[] itemTitles = {"导入科目信息", "导入考核标准"};
    private String[] itemContents = {"此条目将导入您制作的体能考核科目序列号及对应的考试名称、类别等信息", "此条目将导入根据人员年龄性别分组后对应的考核成绩"};
    @BindView(R.id.lv_data2db)
    ListView lvData2db;
    @BindView(R.id.tv_excel2db)
    TextView tvExcel2Db;
    private Data2dbAdapter data2dbAdapter;
    private SubjectService subjectService;
    List<Object> subjectList;

    private Context context;
    /**
     * Set by ItemClick to "subject" or "criterion" and read later in onActivityResult; it stays
     * null until a row is tapped.
     */
    private String tableName;
    private WebView webView;

    @Override
    protected void onSearchClicked() {

    }

    @Override
    protected void onAddClicked() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        context = this;

        subjectService = new SubjectService(this);

        initView();
        setListener();
    }

    private void initView() {
        //set header view
        lvData2db.addHeaderView(LayoutInflater.from(context).inflate(R.layout.item_data2db_head, null), null, false);

        data2dbAdapter = new Data2dbAdapter(context, itemTitles, itemContents);
        lvData2db.setAdapter(data2dbAdapter);

        //read excel2db content
        String excelInstr = TextUtils.readFromAssets(context, "excel2db.txt");
        tvExcel2Db.setText(excelInstr);

    }


    private void setListener() {
        ItemClick itemClick = new ItemClick();
        lvData2db.setOnItemClickListener(itemClick);
    }

    private void pickExcelFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The MIME type limits the picker to legacy .xls files, and CATEGORY_OPENABLE asks for a
        // URI that can be opened as a stream.
        intent.setType("application/vnd.ms-excel");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, "请选择文件"), 1000);
        } catch (ActivityNotFoundException Ex) {
            Toast.makeText(context, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever the requestCode, is taken as the chosen file; tableName still
        // holds whichever option was tapped last.
        if (resultCode == RESULT_OK) {
            Uri uriIntent = data.getData();
            subjectService.importSubjectsFromExcel(uriIntent, tableName);

        }
    }


    @Override
    protected String showTitle() {
        return "添加考试信息";
    }

    @Override
    protected boolean statusBarIsBlack() {
        return true;
    }

    private class ItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Example: tapping the second list row (position 2, after the header) sets tableName
            // to "criterion" before the picker opens.
            switch (position) {
                case 0:
                    break;
                case 1://导入科目
                    tableName = "subject";
                    pickExcelFile();
                    break;
                case 2://导入考核标准
                    tableName = "criterion";
                    pickExcelFile();
                    break;
            }
        }
    }
}

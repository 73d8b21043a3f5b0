/*
 * Captures a handwritten signature for a fitness test entry. onCreate reads a FitnessTestDto
 * parcelable and a contest serial from the intent, sets the drawing view to black ink on white,
 * and creates the dao. On OK, a touched canvas is saved as a PNG named after the participator id,
 * inside a private directory named after the contest serial. The file path is then recorded
 * through updateScore, and the screen closes. Cancel wipes the canvas. getTempFile is a separate
 * helper that creates a temporary file in the cache directory.
 */
package com.zaldara.TrainManageApplication.ui.handWrite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.dao.FitnessTestDao;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;

import java.io.File;
import java.io.IOException;

public class HanndWrite extends AppCompatActivity {


    private FitnessTestDto fitnessTest;
    @BindView(R.id.bt_ok)
    Button mBtOk;

    @BindView(R.id.bt_cancel)
    Button mBtCancel;
    @BindView(R.id.line_view)
    LinePathView mLineView;
    private FitnessTestDao fDao;
    private String vestNum;
    private String pid;

    private String contestSerial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hannd_write);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The "fitnessTest" extra must be present, because the OK branch calls methods on it.
        fitnessTest = intent.getParcelableExtra("fitnessTest");
        // This string becomes the directory name passed to getDir when saving.
        contestSerial = intent.getStringExtra("contestSerial");
        mLineView.setPenColor(Color.BLACK);
        mLineView.setBackColor(Color.WHITE);
        fDao = new FitnessTestDao(this);
     }

      //保存签名或清除画板
    @OnClick({R.id.bt_ok, R.id.bt_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                mLineView.getBitMap();
                vestNum = fitnessTest.getVest_num();
                pid = fitnessTest.getParticipator_id();
                // getDir gives a private directory named with an "app_" prefix. For example, a
                // contest serial "C1" and pid "P7" give filename ".../app_C1/P7.png".
                File path = getDir(contestSerial, MODE_PRIVATE);
                String filename = path+"/"+pid+".png";

                if (!path.exists()) {
                    path.mkdir();
                }

                // Saving happens only if the user drew something. Otherwise the user gets a toast,
                // no file is written, and the screen stays open.
                if (mLineView.getTouched()) {
                    try {
                        mLineView.save(filename,true,10);
                        // Runs only after save returns without an IOException, so the stored path
                        // refers to a file that was written.
                        fDao.updateScore(filename, 0,"sign", contestSerial, vestNum);
                        Log.i("fjdsfj", "保存成功");
                        // The activity closes only on the success path. A failed save leaves it
                        // open with an error toast.
                        finish();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(this, "您没有签名~", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.bt_cancel:
                // Cancel clears the drawing but keeps the activity open for another attempt.
                mLineView.clear();
                break;
        }
    }

    // 返回Cache文件夹下的文件  
    public File getTempFile(Context context, String url) {
        File file = null;
        try {
            // The last path segment of the URL becomes the temp file prefix. A null suffix makes
            // createTempFile use ".tmp", and it adds a generated part to keep the name unique.
            String fileName = Uri.parse(url).getLastPathSegment();
            file = File.createTempFile(fileName, null, context.getCacheDir());
        } catch (IOException e) {
            // Error while creating file  
        }
        // Returns null when file creation throws IOException, so callers must check for null.
        return file;
    }
}

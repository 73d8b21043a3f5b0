/*
 * Shows one participant's assessment summary and collects a handwritten signature for it. initData
 * reads the FitnessTestDto, the age-group subject list, the name and the contest serial from the
 * launching Intent. It builds one AssessmentResultDto per subject through processSubject, fills
 * the header views and a RecyclerView over that list, then calls getSign. The signature is a PNG
 * named after the participator id, kept in a Pictures folder named after the contest serial.
 * queryFileUri finds it and updateFileUri creates it; the bottom dialog in showPopupWindow draws
 * it, saves it and records its Uri through FitnessTestDao. getSign then shows either the stored
 * image or only the sign button.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.adapter.ScoreDetailAdapter;
import com.zaldara.TrainManageApplication.dao.AgeGroupSubjectSerivce;
import com.zaldara.TrainManageApplication.dao.FitnessTestDao;
import com.zaldara.TrainManageApplication.model.dto.AgeGroupSubjectDto;
import com.zaldara.TrainManageApplication.model.dto.AssessmentResultDto;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;
import com.zaldara.TrainManageApplication.ui.handWrite.LinePathView;
import com.zaldara.TrainManageApplication.utils.FileUtilsQ;
import com.zaldara.TrainManageApplication.utils.TimerUtils;
import com.zaldara.TrainManageApplication.view.BaseActivity;
import com.my.httpapi.api.annotation.ViewL;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * The launching Intent must carry a "fitnessTest" parcelable, an "ageGroupSubjects" parcelable
 * list, "name" and "contestSerial". Without extras or fitnessTest, initData throws
 * NullPointerException.
 */
@ViewL(R.layout.activity_assessment_resulrt_summarize)
public class AssessmentResulrtSummarize extends BaseActivity {

    /**
     * Set to this in initData. The dialog handlers and storage helpers read it, so it must be
     * assigned before getSign first runs.
     */
    private Context context;
    private CardView categoryCardView;
    private ScoreDetailAdapter scoreDetailAdapter;
    private RecyclerView rvCategoryContent;
    /**
     * Rows for the score list. processSubject fills them before initView hands this same list
     * object to the adapter.
     */
    private List<AssessmentResultDto> assessmentResultList;
    private FitnessTestDto fitnessTest;
    private String name;
    private int age;
    private String height;
    private String weight;
    private String pId;
    private double avgScore;
    private double skillAvg;
    private int skill_boxing;
    private int skill_action;
    private int skill_equipment;
    /**
     * This field, ageGroupSubjectId, ageGroupSubject and ageGroupSubjectResult are overwritten on
     * each processSubject call, so they hold only the last subject's values.
     */
    private AssessmentResultDto assessmentResult;
    @BindView(R.id.tv_assessment_name)
    TextView tvAssessmentName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_p_name)
    TextView tvPName;
    @BindView(R.id.tv_p_id)
    TextView tvPId;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_judge)
    TextView tvJudge;
    @BindView(R.id.tv_avg_score)
    TextView tvAvgScore;
    @BindView(R.id.tv_theory)
    TextView tvTheory;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    private List<AgeGroupSubjectDto> ageGroupSubjects;
    private AgeGroupSubjectSerivce ageGroupSubjectSerivce;
    private String ageGroupSubjectId;
    private AgeGroupSubjectDto ageGroupSubject;
    private Optional<AgeGroupSubjectDto> ageGroupSubjectResult;
    private String gender;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.btn_back)
    Button btnBack;
    /**
     * Names the folder that signatures are stored in, and is passed to updateScore along with the
     * signature Uri.
     */
    private String contestSerial;
    private int theory;

    /**
     * Android creates activities through this public no-argument constructor.
     */
    public AssessmentResulrtSummarize() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must come first, because it fills the @BindView fields that initView, setLinstener and
        // getSign use.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        fitnessTest = bundle.getParcelable("fitnessTest");
        ageGroupSubjects = bundle.getParcelableArrayList("ageGroupSubjects");
        name = bundle.getString("name");
        gender = fitnessTest.getGender();

        // The constant-first equals is null safe: "男" maps to "1", and anything else, including
        // null or an empty string, maps to "2".
        if("男".equals(gender)){
            gender = "1";
        }else{
            gender = "2";
        }
        contestSerial = bundle.getString("contestSerial");
        // The service is built over the list from the Intent, so only subjects present in that
        // list can produce rows.
        ageGroupSubjectSerivce = new AgeGroupSubjectSerivce(ageGroupSubjects);
        pId = fitnessTest.getParticipator_id();
        age = fitnessTest.getAge();
        height = fitnessTest.getHeight();
        weight = fitnessTest.getWeight();
        avgScore = SubjectComm.getFitnessAvg(fitnessTest);
        assessmentResultList = new ArrayList<>();
        setContext(this);
        // Order matters here. The rows must exist before initView gives the list to the adapter,
        // and getSign runs last because it changes the visibility of bound views.
        initAssessmentResult();
        initView();
        setLinstener();
        getSign(context);
    }

    /**
     * Adds rows in the fixed order shown: physical subjects as type "1", theory as type "2" and
     * the three skill items as type "3". A subject whose account is missing from the age-group
     * list is skipped, so the list can hold fewer rows than there are calls.
     */
    private void initAssessmentResult() {

        // 科目一 1
        processSubject("科目一", gender, fitnessTest.getBmi_point(), "1", fitnessTest.getBmi_score(), "");
        // 科目二 2
        processSubject("科目二", gender, fitnessTest.getSubject1_point(), "1", fitnessTest.getSubject1_score(), "个");
        // 科目三 3
        processSubject("科目三", gender, fitnessTest.getRaiseLeg_point(), "1", fitnessTest.getRaiseLeg_score(), "个");
        // 科目四 4
        processSubject("科目四", gender, fitnessTest.getSubject2_point(), "1", fitnessTest.getSubject2_score(), "个");
        // 科目五 5
        String timeStr = new BigDecimal(fitnessTest.getThree_thousand_point()).stripTrailingZeros().toPlainString();
        // The stored time is normalized through BigDecimal first. For example, 125000.0 strips to
        // 1.25E+5, prints plain as "125000", parses to 125000L and is formatted as milliseconds. A
        // value with a real fraction, such as 12.5, makes parseLong throw NumberFormatException.
        long timeNum = Long.parseLong(timeStr);
        processSubject("科目五", gender, TimerUtils.formatTime((timeNum), "ms"), "1", fitnessTest.getThree_thousand_score(), "分");
        // 科目六 6
        processSubject("科目六", gender, fitnessTest.getBalance_point(), "1", fitnessTest.getBalance_score(), "个");
        // 科目七 7
        if (fitnessTest.getAge() < 36) {
            // Subject seven is added only under age 36: a participant aged 35 gets the row, and
            // one aged 36 does not.
            processSubject("科目七", gender, fitnessTest.getSubject3_point(), "1", fitnessTest.getSubject3_score(), "秒");
        }

        //理论 1
        processSubject("理论", "1","", "2", fitnessTest.getTheory(), "");
        //组合动作 1
        processSubject("组合动作", "1","", "3", fitnessTest.getSkill_boxing(), "");
        //执勤器械 2
        processSubject("执勤器械", "2","", "3", fitnessTest.getSkill_equipment(), "");
        //客舱处置 3
        processSubject("客舱处置", "3","", "3", fitnessTest.getSkill_action(), "");

    }

    private void initView() {

        // The title is fixed text, not data from the Intent.
        tvAssessmentName.setText("2024年日常训练签注考核");
        tvPName.setText(name);
        tvAge.setText(age + "岁");
        tvPId.setText(pId);
        tvWeight.setText(weight);

        tvJudge.setTextSize(36);
        Drawable circleBackground = ContextCompat.getDrawable(this, R.drawable.circle_background);

        // Grade bands on avgScore are 90 and up, 80 and up, 60 and up, and below 60. For example,
        // 85.0 shows 良 in green and 59.9 shows 不合格 in red.
        if (avgScore >= 90) {
            tvJudge.setText("优");
            tvJudge.setTextColor(Color.YELLOW);
        } else if (avgScore >= 80) {
            tvJudge.setText("良");
            tvJudge.setTextColor(Color.GREEN);
        } else if (avgScore >= 60) {
            tvJudge.setText("合格");
            tvJudge.setTextColor(Color.WHITE);
        } else {
            tvJudge.setText("不合格");
            tvJudge.setTextColor(Color.RED);
        }

        // Uses Java's double-to-string form, so an average of 85 shows as "85.0分".
        tvAvgScore.setText(avgScore+"分");
        theory = fitnessTest.getTheory();

        // A theory score of 0, like a skill average of 0 below, is shown as "-" instead of a
        // number.
        if (theory != 0) {
            tvTheory.setText(theory + "分");
        }else{
            tvTheory.setText("-");
        }
        skillAvg = SubjectComm.getSkillAvg(fitnessTest);
        if (skillAvg != 0) {
            tvSkill.setText(skillAvg + "分");
        }else{
            tvSkill.setText("-");
        }

        tvHeight.setText(fitnessTest.getHeight());

        // 初始化 RecyclerView
        categoryCardView = findViewById(R.id.item_category);
        // The list sits inside the included item_category card, so it is looked up within that
        // card's view.
        rvCategoryContent = categoryCardView.findViewById(R.id.rv_category_content);
        rvCategoryContent.setLayoutManager(new LinearLayoutManager(this));
        scoreDetailAdapter = new ScoreDetailAdapter(this, assessmentResultList);
        rvCategoryContent.setAdapter(scoreDetailAdapter);
    }

    /**
     * One listener instance serves both buttons and tells them apart by view id.
     */
    private void setLinstener(){
        OnClick onClick = new OnClick();
        btnSign.setOnClickListener(onClick);
        btnBack.setOnClickListener(onClick);
    }

    private class OnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_sign:
                    showPopupWindow(v);
                    break;
                case R.id.btn_back:
                    // Back only closes this screen. getSign keeps btnBack hidden until a stored
                    // signature is found.
                    AssessmentResulrtSummarize.this.finish();
            }
        }
    }
    @Override
    protected String showTitle() {
        return null;
    }

    @Override
    protected boolean statusBarIsBlack() {
        return false;
    }

    @Override
    protected void onAddClicked() {

    }

    @Override
    protected void onSearchClicked() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Looks up the subject id by subAccount, then the DTO by that id, and appends a new row only
     * when the DTO is found. Point and unit are joined as text: "30" and "个" give "30个", while ""
     * and "" give an empty point. A row passes when the subject is 科目一 or its score is above 50,
     * so 51 passes and 50 fails.
     */
    public void processSubject(String subAccount, String genderParam, String point, String subjectType, int score, String unit) {
        assessmentResult = new AssessmentResultDto();
        ageGroupSubjectId = ageGroupSubjectSerivce.getAgeGroupSubjectIdBySubAccount(subAccount);
        ageGroupSubjectResult = ageGroupSubjectSerivce.getAgeGroupSubjectDtoById(ageGroupSubjectId);
        if (ageGroupSubjectResult.isPresent()) {
            // Now you can access the AgeGroupSubjectDto object
            ageGroupSubject = ageGroupSubjectResult.get();
            assessmentResult.setSubjectId(ageGroupSubjectId);
            assessmentResult.setSubjectName(ageGroupSubject.getDescription());
            assessmentResult.setSubjectType(subjectType);
            assessmentResult.setSujectIcon(ageGroupSubject.getLogo());
            assessmentResult.setSubAccount(ageGroupSubject.getSubAccount());
            assessmentResult.setPoint(point+unit);
            assessmentResult.setScore(score);

            if("科目一".equals(subAccount) || score>50){
                assessmentResult.setPass(true);
            }else{
                assessmentResult.setPass(false);
            }
            assessmentResultList.add(assessmentResult);
        } else {
            // Handle the case where AgeGroupSubjectDto was not found
            System.out.println("No AgeGroupSubjectDto found with id: " + ageGroupSubjectId);
        }
    }

    /**
     * Opens a bottom dialog with a drawing pad. Confirming saves the drawing as the participant's
     * signature PNG, records its Uri and refreshes the signature view. Cancel only clears the pad
     * and keeps the dialog open.
     */
    public void showPopupWindow(View parent) {
        final Dialog bgSetDialog = new Dialog(this, R.style.BottomDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_hannd_write, null);

        Button btok = inflate.findViewById(R.id.bt_ok);
        Button btcancle = inflate.findViewById(R.id.bt_cancel);
        // 获取控件
        LinePathView linepathview = inflate.findViewById(R.id.line_view);
        linepathview.setPenColor(Color.BLACK);
        linepathview.setBackColor(Color.WHITE);
        FitnessTestDao fDao = new FitnessTestDao(this);
        // 设置事件
        btok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linepathview.getBitMap();
                String vest_num = fitnessTest.getVest_num();
                String participatorId = fitnessTest.getParticipator_id();

                // A pad with no strokes is not saved. Only a toast is shown, and the dialog stays
                // open.
                if(linepathview.getTouched()){
                    // 更新文件的Uri: an earlier signature of this participator is written over
                    Uri fileUri = queryFileUri(context, participatorId, contestSerial);
                    // A new storage entry is made only when none exists, so signing again reuses
                    // one Uri instead of adding duplicates.
                    if (fileUri == null) {
                        fileUri = updateFileUri(participatorId, contestSerial);
                    }
                    try {
                        // If writing throws IOException, the database is not updated and the
                        // dialog stays open for another try.
                        linepathview.save(fileUri, context, true, 10);
                        if (fileUri != null) {
                            // Records the Uri string under "sign" for this contest serial and vest
                            // number. getSign then reloads the image before the dialog closes.
                            fDao.updateScore(fileUri.toString(), 0, "sign",contestSerial, vest_num );
                            getSign(context);
                            bgSetDialog.dismiss();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(context, "您没有签名~", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linepathview.clear();
            }
        });

        bgSetDialog.setContentView(inflate);
        Window dialogWindow = bgSetDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        bgSetDialog.show();

        // 获取屏幕宽高
        Display d = getWindowManager().getDefaultDisplay();
        // Size is applied after show, at 95% of screen width and 40% of height: a 1080x2400 screen
        // gives 1026x960. The window is raised 20 pixels from the bottom edge it is anchored to.
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.95); // 宽度设置为屏幕的0.95
        p.height = (int) (d.getHeight() * 0.4);
        p.y = 20;
        dialogWindow.setAttributes(p);


    }

    /**
     * With no stored signature, it hides the image and back button and shows only the sign button.
     * Otherwise it checks read permission and shows the image. It returns true only when the file
     * exists and its display was started. It also returns false while a permission request is
     * pending, and onRequestPermissionsResult calls it again afterwards.
     */
    private boolean getSign(Context context) {
        Uri fileUri = queryFileUri(context, fitnessTest.getParticipator_id(), contestSerial);
        if (fileUri == null) {
            runOnUiThread(() -> {
                ivSign.setVisibility(View.GONE);
                btnSign.setVisibility(View.VISIBLE);
                btnBack.setVisibility(View.GONE);
            });
            return false;
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 100 is matched in onRequestPermissionsResult and in onActivityResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
            return false;
        }

        return loadAndDisplayImage(context, fileUri);
    }

    /**
     * Returns the signature Uri for one participant and contest, or null when none is found. On
     * Android 10 and later it queries MediaStore for the name and relative path: participant "P01"
     * and serial "C7" give "P01.png" under "Pictures/C7/", and the result is a content Uri built
     * from the first row's _ID. Earlier versions check the same names in the app's own external
     * Pictures directory and return a file Uri.
     */
    private Uri queryFileUri(Context context, String participatorId, String contestSerial) {
        Uri fileUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            // Query for the file URI
            String selection = MediaStore.Images.Media.DISPLAY_NAME + "=? AND " + MediaStore.Images.Media.RELATIVE_PATH + "=?";
            // The trailing slash must match the RELATIVE_PATH that updateFileUri writes, or an
            // existing entry is not matched and a new one gets inserted.
            String[] selectionArgs = {participatorId + ".png", Environment.DIRECTORY_PICTURES + "/" + contestSerial + "/"};

            // try-with-resources closes the cursor. A null cursor is allowed and leaves fileUri
            // null.
            try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, selection, selectionArgs, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                    fileUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                }
            }
        } else {
            // For Android versions below 10, use File API
            File picturesDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), contestSerial);
            File imageFile = new File(picturesDir, participatorId + ".png");
            if (imageFile.exists()) {
                fileUri = Uri.fromFile(imageFile);
            }
        }
        return fileUri;
    }

    private Uri updateFileUri(String participatorId, String serial) {
        // Below Android 10 MediaStore has no relative path, so the file goes where queryFileUri
        // looks for it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File picturesDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), serial);
            picturesDir.mkdirs();
            return Uri.fromFile(new File(picturesDir, participatorId + ".png"));
        }
        // From Android 10, inserts a MediaStore row with the same name and relative path that
        // queryFileUri searches for, so the next lookup finds it. insert returns null when the row
        // cannot be created.
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, participatorId + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + serial + "/");
        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }


    /**
     * Inserts a new MediaStore image named <name>.png under Pictures/<storeFolder> and writes the
     * bitmap to it as PNG. The RELATIVE_PATH column exists only from Android 10. Each call adds a
     * new row, and a null Uri from insert skips the write without any message.
     */
    public void saveImageUsingMediaStore(Context context, Bitmap bitmap, String storeFolder, String name) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".png");
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + storeFolder);

        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        if (uri != null) {
            try (OutputStream fos = context.getContentResolver().openOutputStream(uri)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                Toast.makeText(context, "Image saved successfully", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(context, "Failed to save image", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false without touching the UI when FileUtilsQ reports no file. Otherwise it decodes
     * and shows the image with both buttons on the UI thread, and returns true once that work has
     * started. A later open or decode failure is therefore only logged.
     */
    private boolean loadAndDisplayImage(Context context, Uri fileUri) {
        // Check if the file exists using a utility method
        if (!FileUtilsQ.fileExists(context, fileUri)) {
            Log.e("getSign", "File does not exist: " + fileUri);
            return false;
        }

        // Load and display the image in the UI thread
        runOnUiThread(() -> {
            try (InputStream inputStream = context.getContentResolver().openInputStream(fileUri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                ivSign.setImageBitmap(bitmap);
                ivSign.setVisibility(View.VISIBLE);
                btnSign.setVisibility(View.VISIBLE);
                btnBack.setVisibility(View.VISIBLE);
            } catch (FileNotFoundException e) {
                Log.e("getSign", "File not found: " + fileUri, e);
            } catch (IOException e) {
                Log.e("getSign", "Error accessing file: " + fileUri, e);
            }
        });

        return true;
    }

    /**
     * Code 100 comes from getSign. A grant retries getSign, while a refusal only shows a toast and
     * leaves the views as they are.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getSign(context);
            } else {
                Toast.makeText(this, "需要权限以访问存储", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Also keyed on 100, it checks all-files access with Environment.isExternalStorageManager,
     * which exists from Android 11, and retries getSign when that access is held.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (Environment.isExternalStorageManager()) {
                getSign(context);
            } else {
                Toast.makeText(this, "需要权限以完全访问存储", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

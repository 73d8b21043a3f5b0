/*
 * Activity screen that shows a title, a subtitle, a RecyclerView and a next button from its
 * annotated layout, binding those views with ButterKnife when initData runs and then calling
 * setListenter. It keeps a contest serial and a ContestDto for its click handler, reports a light
 * status bar, and leaves the add and search callbacks empty.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.model.dto.ContestDto;
import com.zaldara.TrainManageApplication.view.BaseActivity;
import com.my.httpapi.api.annotation.ViewL;

/**
 * 控制中心
 */
@ViewL(R.layout.activity_contest_center)
public class ContestCenter extends BaseActivity {

  @BindView(R.id.tv_sub_title) TextView tvSubTitle;
  @BindView(R.id.rv_sub) RecyclerView rvSub;
  @BindView(R.id.btn_next) Button btnNext;
  private String contestSerial;
  private ContestDto contest;

  @Override protected void initData(Bundle savedInstanceState) {
    // Binding must come before any listener setup, since the @BindView fields stay null until this
    // call.
    ButterKnife.bind(this);
    setListenter();
  }

  private void setListenter() {
  }

  @Override protected boolean statusBarIsBlack() {
    return false;
  }

  public class OnClick implements View.OnClickListener {
    @Override public void onClick(View view) {
      Intent intent = null;
      // The key "contest" is the same one ContestChoose and ContestGrade read the ContestDto back
      // from.
      intent.putExtra("contest",contest);
      startActivity(intent);
    }
  }

  @Override protected void onAddClicked() {
    
  }

  @Override protected void onSearchClicked() {
    
  }

  @Override protected String showTitle() {
    return "控制中心";
  }
}

/*
 * Connects a ContestChoose to its next button, tab layout and view pager by looking each up by id
 * under a root view and assigning the activity's package-private fields; unbind reverses this by
 * clearing the fields and dropping the target. The single-argument constructor takes the window's
 * decor view as root.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldara.TrainManageApplication.R;
import com.google.android.material.tabs.TabLayout;

public class ContestChoose_ViewBinding implements Unbinder {
  private ContestChoose target;

  @UiThread
  public ContestChoose_ViewBinding(ContestChoose target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContestChoose_ViewBinding(ContestChoose target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContestChoose target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNextStep = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}

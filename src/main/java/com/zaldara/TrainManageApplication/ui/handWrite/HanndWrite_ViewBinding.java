/*
 * Implements ButterKnife's Unbinder for HanndWrite. It binds the drawing view and both buttons,
 * and gives each button a debouncing listener that forwards clicks to onViewClicked. It also keeps
 * the two button views in fields so that unbind can clear their listeners along with the activity
 * fields.
 */
package com.zaldara.TrainManageApplication.ui.handWrite;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldara.TrainManageApplication.R;

/**
 * HanndWrite_ViewBinding
 */
public class HanndWrite_ViewBinding implements Unbinder {
  private HanndWrite target;

  /**
   * Holds the OK button view so unbind can remove its click listener.
   */
  private View view2131230796;

  private View view2131230795;

  @UiThread
  public HanndWrite_ViewBinding(HanndWrite target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HanndWrite_ViewBinding(final HanndWrite target, View source) {
    this.target = target;

    View view;
    target.mLineView = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'mLineView'", LinePathView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onViewClicked'");
    target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
    view2131230796 = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself after a
    // handled one, so a fast double tap cannot run the save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'mBtCancel' and method 'onViewClicked'");
    target.mBtCancel = Utils.castView(view, R.id.bt_cancel, "field 'mBtCancel'", Button.class);
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HanndWrite target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineView = null;
    target.mBtOk = null;
    target.mBtCancel = null;

    // Removing the listeners stops the buttons from calling onViewClicked on an activity whose
    // bindings were cleared.
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
  }
}

/*
 * Attaches a debounced click listener to CCE_4's btn_next view that calls its btn_next(). No view
 * is stored in the activity; only the clicked view is kept here, so unbind() can remove its
 * listener. unbind() clears the target and throws if it is called a second time.
 */
package com.zallerel.pbinsurance.Ui.CCE;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerel.pbinsurance.R;

public class CCE_4_ViewBinding implements Unbinder {
  private CCE_4 target;

  private View view7f0a010c;

  @UiThread
  public CCE_4_ViewBinding(CCE_4 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CCE_4_ViewBinding(final CCE_4 target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the message names the bound method.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'btn_next'");
    view7f0a010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CCE_4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view7f0a010c.setOnClickListener(null);
    view7f0a010c = null;
  }
}

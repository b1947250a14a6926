/*
 * Connects only the CCE_2 screen's next button to its btn_next method, with no bound fields, and
 * removes that listener in unbind. Binding fails at once if the layout has no btn_next view, and
 * unbind throws when the bindings are already cleared.
 */
package com.zallerel.pbinsurance.Ui.CCE;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerel.pbinsurance.R;

public class CCE_2_ViewBinding implements Unbinder {
  private CCE_2 target;

  private View btnNextView;

  public CCE_2_ViewBinding(CCE_2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public CCE_2_ViewBinding(final CCE_2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'btn_next'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_next();
      }
    });
  }

  @Override
  public void unbind() {
    CCE_2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}

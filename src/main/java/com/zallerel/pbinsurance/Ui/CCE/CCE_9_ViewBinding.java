/*
 * Connects CCE_9's annotated fields to views under a given root and routes taps on btn_next to its
 * btn_next method; unbind reverses both. Each lookup fails with a message naming the field if the
 * view is missing or of another type, so the layout must contain every id used here.
 */
package com.zallerel.pbinsurance.Ui.CCE;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerel.pbinsurance.R;

public class CCE_9_ViewBinding implements Unbinder {
  private CCE_9 target;

  private View btnNextView;

  /**
   * Uses the activity window's decor view as the root, so the content view must already be set.
   */
  public CCE_9_ViewBinding(CCE_9 target) {
    this(target, target.getWindow().getDecorView());
  }

  public CCE_9_ViewBinding(CCE_9 target, View source) {
    this.target = target;

    target.edt_lr2020 = Utils.findRequiredViewAsType(source, R.id.edt_lr2020, "field 'edt_lr2020'", EditText.class);
    target.edt_lr2019 = Utils.findRequiredViewAsType(source, R.id.edt_lr2019, "field 'edt_lr2019'", EditText.class);
    target.edt_lr2018 = Utils.findRequiredViewAsType(source, R.id.edt_lr2018, "field 'edt_lr2018'", EditText.class);
    target.radio_group_drainage = Utils.findRequiredViewAsType(source, R.id.radio_group_drainage, "field 'radio_group_drainage'", RadioGroup.class);
    target.radio_group_soil = Utils.findRequiredViewAsType(source, R.id.radio_group_soil, "field 'radio_group_soil'", RadioGroup.class);
    target.ques_1 = Utils.findRequiredViewAsType(source, R.id.ques_1, "field 'ques_1'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'btn_next'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // The debouncing listener ignores taps that closely follow an accepted one, so rapid repeated
    // taps reach btn_next once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_next();
      }
    });
    target.ques_2 = Utils.findRequiredViewAsType(source, R.id.ques_2, "field 'ques_2'", TextView.class);
    target.linear_lr = Utils.findRequiredViewAsType(source, R.id.linear_lr, "field 'linear_lr'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CCE_9 target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work on a cleared
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_lr2020 = null;
    target.edt_lr2019 = null;
    target.edt_lr2018 = null;
    target.radio_group_drainage = null;
    target.radio_group_soil = null;
    target.ques_1 = null;
    target.btn_next = null;
    target.ques_2 = null;
    target.linear_lr = null;

    // The click listener still holds the activity it captured in the constructor, so detaching it
    // is what releases that reference.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}

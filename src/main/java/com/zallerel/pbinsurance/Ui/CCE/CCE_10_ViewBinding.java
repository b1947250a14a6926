/*
 * Connects the CCE_10 screen's views to its annotated fields and sends clicks on the next button
 * to btn_next, then undoes all of it in unbind. The one-argument constructor looks the views up
 * under the window's decor view. Every lookup is required, so a missing id or a view of the wrong
 * type fails at bind time instead of later. unbind clears each field and the click listener and
 * may be called only once.
 */
package com.zallerel.pbinsurance.Ui.CCE;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.zallerel.pbinsurance.R;

public class CCE_10_ViewBinding implements Unbinder {
  private CCE_10 target;

  private View btnNextView;

  public CCE_10_ViewBinding(CCE_10 target) {
    this(target, target.getWindow().getDecorView());
  }

  public CCE_10_ViewBinding(final CCE_10 target, View source) {
    this.target = target;

    View view;
    target.radio_gap = Utils.findRequiredViewAsType(source, R.id.radio_gap, "field 'radio_gap'", RadioGroup.class);
    target.radio_group_season = Utils.findRequiredViewAsType(source, R.id.radio_group_season, "field 'radio_group_season'", RadioGroup.class);
    target.edt_area = Utils.findRequiredViewAsType(source, R.id.edt_area, "field 'edt_area'", EditText.class);
    target.edt_harvest = Utils.findRequiredViewAsType(source, R.id.edt_harvest, "field 'edt_harvest'", EditText.class);
    target.edt_grain = Utils.findRequiredViewAsType(source, R.id.edt_grain, "field 'edt_grain'", EditText.class);
    target.ques_1 = Utils.findRequiredViewAsType(source, R.id.ques_1, "field 'ques_1'", TextView.class);
    target.txt_input_harvest = Utils.findRequiredViewAsType(source, R.id.txt_input_harvest, "field 'txt_input_harvest'", TextInputLayout.class);
    target.ques_2 = Utils.findRequiredViewAsType(source, R.id.ques_2, "field 'ques_2'", TextView.class);
    target.txt_input_grain = Utils.findRequiredViewAsType(source, R.id.txt_input_grain, "field 'txt_input_grain'", TextInputLayout.class);
    target.ques_3 = Utils.findRequiredViewAsType(source, R.id.ques_3, "field 'ques_3'", TextView.class);
    target.ques_4 = Utils.findRequiredViewAsType(source, R.id.ques_4, "field 'ques_4'", TextView.class);
    // The next button is both a field and a click target, so it is found once and cast, and the
    // raw view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'btn_next'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls btn_next once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_next();
      }
    });
  }

  @Override
  public void unbind() {
    CCE_10 target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio_gap = null;
    target.radio_group_season = null;
    target.edt_area = null;
    target.edt_harvest = null;
    target.edt_grain = null;
    target.ques_1 = null;
    target.txt_input_harvest = null;
    target.ques_2 = null;
    target.txt_input_grain = null;
    target.ques_3 = null;
    target.ques_4 = null;
    target.btn_next = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}

/*
 * Binds CCE_8's acreage and other-text fields, the cropping radio group, the other-text field's
 * TextInputLayout wrapper, the question text and the next button from a source view. Only btn_next
 * gets a click listener here, which calls the target's btn_next method; the activity sets the
 * radio-group and text listeners itself. unbind nulls the six fields, removes the button's
 * listener, and throws if it is called again.
 */
package com.zallerel.pbinsurance.Ui.CCE;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.zallerel.pbinsurance.R;

public class CCE_8_ViewBinding implements Unbinder {
  private CCE_8 target;

  /**
   * Kept only so unbind can remove the btn_next listener.
   */
  private View view7f0a010c;

  @UiThread
  public CCE_8_ViewBinding(CCE_8 target) {
    // Searches the activity's decor view, so any id in its window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CCE_8_ViewBinding(final CCE_8 target, View source) {
    this.target = target;

    View view;
    target.edt_acreage = Utils.findRequiredViewAsType(source, R.id.edt_acreage, "field 'edt_acreage'", EditText.class);
    target.radio_group_crop = Utils.findRequiredViewAsType(source, R.id.radio_group_crop, "field 'radio_group_crop'", RadioGroup.class);
    // The view under this id is cast to TextInputLayout; the lookup fails with an exception if the
    // view is missing or of another type.
    target.edt_txt_other = Utils.findRequiredViewAsType(source, R.id.edt_txt_other, "field 'edt_txt_other'", TextInputLayout.class);
    target.edt_other = Utils.findRequiredViewAsType(source, R.id.edt_other, "field 'edt_other'", EditText.class);
    target.txt_quest_one = Utils.findRequiredViewAsType(source, R.id.txt_quest_one, "field 'txt_quest_one'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'btn_next'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view7f0a010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CCE_8 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a second unbind fails the null check.
    this.target = null;

    target.edt_acreage = null;
    target.radio_group_crop = null;
    target.edt_txt_other = null;
    target.edt_other = null;
    target.txt_quest_one = null;
    target.btn_next = null;

    // Detaches the listener, which captures target, from the button view.
    view7f0a010c.setOnClickListener(null);
    view7f0a010c = null;
  }
}

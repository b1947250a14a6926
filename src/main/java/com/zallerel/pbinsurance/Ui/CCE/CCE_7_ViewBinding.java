/*
 * Binds CCE_7's two text views, two image views and next button from a source view, and sends
 * clicks on both image views and the button to the target's methods of the same names. It keeps
 * its own references to the three clickable views, so unbind can clear their listeners after
 * nulling the target's fields. unbind throws if called a second time, because the first call
 * clears target.
 */
package com.zallerel.pbinsurance.Ui.CCE;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerel.pbinsurance.R;

public class CCE_7_ViewBinding implements Unbinder {
  private CCE_7 target;

  /**
   * Holds the img_cam view so unbind can remove its listener.
   */
  private View view7f0a022a;

  private View view7f0a022b;

  private View view7f0a010c;

  @UiThread
  public CCE_7_ViewBinding(CCE_7 target) {
    // Searches the activity's decor view, so any id in its window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CCE_7_ViewBinding(final CCE_7 target, View source) {
    this.target = target;

    View view;
    target.txt_one = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'txt_one'", TextView.class);
    target.txt_two = Utils.findRequiredViewAsType(source, R.id.txt_two, "field 'txt_two'", TextView.class);
    // The description names both the field and the method, so a missing img_cam id reports both in
    // the exception.
    view = Utils.findRequiredView(source, R.id.img_cam, "field 'img_cam' and method 'img_cam'");
    target.img_cam = Utils.castView(view, R.id.img_cam, "field 'img_cam'", ImageView.class);
    view7f0a022a = view;
    // Clicks reach img_cam(), which sets the slot flag and starts the camera; the debouncing
    // listener filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_cam();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cam1, "field 'img_cam1' and method 'img_cam1'");
    target.img_cam1 = Utils.castView(view, R.id.img_cam1, "field 'img_cam1'", ImageView.class);
    view7f0a022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_cam1();
      }
    });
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
    CCE_7 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeat call fails the null check.
    this.target = null;

    target.txt_one = null;
    target.txt_two = null;
    target.img_cam = null;
    target.img_cam1 = null;
    target.btn_next = null;

    view7f0a022a.setOnClickListener(null);
    view7f0a022a = null;
    view7f0a022b.setOnClickListener(null);
    view7f0a022b = null;
    view7f0a010c.setOnClickListener(null);
    view7f0a010c = null;
  }
}

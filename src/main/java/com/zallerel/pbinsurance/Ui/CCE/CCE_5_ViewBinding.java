/*
 * Binds CCE_5's img_cam and btn_next fields from the layout and gives both views debounced click
 * listeners that call the methods of the same names. The two views are kept here, so unbind() can
 * remove the listeners and null the fields. unbind() clears the target first, so a second call
 * throws.
 */
package com.zallerel.pbinsurance.Ui.CCE;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerel.pbinsurance.R;

public class CCE_5_ViewBinding implements Unbinder {
  private CCE_5 target;

  private View view7f0a022a;

  private View view7f0a010c;

  @UiThread
  public CCE_5_ViewBinding(CCE_5 target) {
    // Looks up ids across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CCE_5_ViewBinding(final CCE_5 target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, and castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_cam, "field 'img_cam' and method 'img_cam'");
    target.img_cam = Utils.castView(view, R.id.img_cam, "field 'img_cam'", ImageView.class);
    view7f0a022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.img_cam();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'btn_next'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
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
    CCE_5 target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_cam = null;
    target.btn_next = null;

    view7f0a022a.setOnClickListener(null);
    view7f0a022a = null;
    view7f0a010c.setOnClickListener(null);
    view7f0a010c = null;
  }
}

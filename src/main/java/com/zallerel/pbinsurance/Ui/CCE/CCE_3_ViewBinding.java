/*
 * Connects CCE_3 to its layout. The constructor looks up each view by id in the given root, stores
 * it in the matching activity field, and attaches debounced click listeners that call img_cam(),
 * btn_stop() and btn_next(). The three clickable views are also kept here, so unbind() can detach
 * their listeners, clear the activity's view fields and drop the target. A second call to unbind()
 * throws.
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

public class CCE_3_ViewBinding implements Unbinder {
  private CCE_3 target;

  private View view7f0a022a;

  private View view7f0a010e;

  private View view7f0a010c;

  @UiThread
  public CCE_3_ViewBinding(CCE_3 target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CCE_3_ViewBinding(final CCE_3 target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing or the view has the wrong type, and the
    // error message names the field.
    target.txt_ques_one = Utils.findRequiredViewAsType(source, R.id.txt_ques_one, "field 'txt_ques_one'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_cam, "field 'img_cam' and method 'img_cam'");
    target.img_cam = Utils.castView(view, R.id.img_cam, "field 'img_cam'", ImageView.class);
    view7f0a022a = view;
    // The listener is debounced, so a quick double tap does not launch the camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.img_cam();
      }
    });
    target.txt_one = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'txt_one'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btn_stop' and method 'btn_stop'");
    target.btn_stop = Utils.castView(view, R.id.btn_stop, "field 'btn_stop'", TextView.class);
    view7f0a010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_stop();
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
    CCE_3 target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_ques_one = null;
    target.img_cam = null;
    target.txt_one = null;
    target.btn_stop = null;
    target.btn_next = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener objects.
    view7f0a022a.setOnClickListener(null);
    view7f0a022a = null;
    view7f0a010e.setOnClickListener(null);
    view7f0a010e = null;
    view7f0a010c.setOnClickListener(null);
    view7f0a010c = null;
  }
}

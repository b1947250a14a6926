/*
 * Connects a CCE_6 screen's views to its fields and sends clicks on three buttons to the target's
 * methods of the same names, then undoes all of it in unbind. The constructor looks up each
 * required view in a source view, casts it and stores it on the target. For the three clickable
 * buttons it also keeps its own reference, so unbind can detach their listeners later. unbind may
 * run only once: a second call throws because target has already been cleared.
 */
package com.zallerel.pbinsurance.Ui.CCE;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerel.pbinsurance.R;

public class CCE_6_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  private CCE_6 target;

  /**
   * Kept so unbind can remove the click listener from the btn_start view after the target's fields
   * are nulled.
   */
  private View view7f0a010d;

  private View view7f0a010e;

  private View view7f0a010c;

  @UiThread
  public CCE_6_ViewBinding(CCE_6 target) {
    // Searches the activity's decor view, so any id in its window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CCE_6_ViewBinding(final CCE_6 target, View source) {
    this.target = target;

    View view;
    // If the id is not under source, this fails with an exception that uses this description,
    // which names both the field and the click method bound here.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'btn_start'");
    target.btn_start = Utils.castView(view, R.id.btn_start, "field 'btn_start'", Button.class);
    view7f0a010d = view;
    // The debouncing listener filters rapid repeated taps before calling target.btn_start().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_start();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btn_stop' and method 'btn_stop'");
    target.btn_stop = Utils.castView(view, R.id.btn_stop, "field 'btn_stop'", Button.class);
    view7f0a010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_stop();
      }
    });
    target.txt_stop = Utils.findRequiredViewAsType(source, R.id.txt_stop, "field 'txt_stop'", TextView.class);
    target.txt_one = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'txt_one'", TextView.class);
    target.txt_two = Utils.findRequiredViewAsType(source, R.id.txt_two, "field 'txt_two'", TextView.class);
    target.txt_three = Utils.findRequiredViewAsType(source, R.id.txt_three, "field 'txt_three'", TextView.class);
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
    CCE_6 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the fields means any later unbind call fails the check above.
    this.target = null;

    target.btn_start = null;
    target.btn_stop = null;
    target.txt_stop = null;
    target.txt_one = null;
    target.txt_two = null;
    target.txt_three = null;
    target.btn_next = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // captures target.
    view7f0a010d.setOnClickListener(null);
    view7f0a010d = null;
    view7f0a010e.setOnClickListener(null);
    view7f0a010e = null;
    view7f0a010c.setOnClickListener(null);
    view7f0a010c = null;
  }
}

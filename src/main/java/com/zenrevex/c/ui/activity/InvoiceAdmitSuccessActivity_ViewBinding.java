/*
 * Connects InvoiceAdmitSuccessActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view, casts it, stores it on the target, and wires both
 * iv_back and tv_right to the target's onClick. unbind reverses this once by nulling the fields
 * and detaching both listeners.
 */
package com.zenrevex.c.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

public class InvoiceAdmitSuccessActivity_ViewBinding<T extends InvoiceAdmitSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners are kept here only so unbind can remove those listeners.
   */
  private View view2131230925;

  private View view2131231284;

  public InvoiceAdmitSuccessActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or has the wrong type,
    // so nothing is left null.
    target.tvFptt = finder.findRequiredViewAsType(source, R.id.tv_fptt, "field 'tvFptt'", TextView.class);
    target.llSh = finder.findRequiredViewAsType(source, R.id.ll_sh, "field 'llSh'", LinearLayout.class);
    target.tvSh = finder.findRequiredViewAsType(source, R.id.tv_sh, "field 'tvSh'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230925 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view2131231284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFptt = null;
    target.llSh = null;
    target.tvSh = null;
    target.tvContent = null;
    target.tvMoney = null;
    target.tvPhone = null;

    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131231284.setOnClickListener(null);
    view2131231284 = null;

    this.target = null;
  }
}

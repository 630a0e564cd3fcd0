/*
 * Connects ShopInvoiceAdmitActivity's annotated fields and click handler to real views. The
 * constructor finds each view by id in source, checks its type and stores it on the activity. It
 * puts debounced listeners on the area, invoice-type and submit views, and each forwards to the
 * activity's single onClick, which switches on the view id. The clicked views are also kept here
 * so unbind can detach their listeners. unbind nulls every field and listener, then clears the
 * target, so a second call throws.
 */
package com.zenrevex.c.ui.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

public class ShopInvoiceAdmitActivity_ViewBinding<T extends ShopInvoiceAdmitActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null means the bindings are gone.
   */
  protected T target;

  /**
   * Keeps the area view so unbind can remove its listener. The other two fields do the same for
   * the invoice-type row and the submit button.
   */
  private View view2131231205;

  private View view2131230984;

  private View view2131231312;

  public ShopInvoiceAdmitActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A missing view or a view of another type makes this throw at bind time rather than leave a
    // null field.
    target.llSelectType = finder.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    target.tvInvoiceType = finder.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.rgInvoiceType = finder.findRequiredViewAsType(source, R.id.rg_invoice_type, "field 'rgInvoiceType'", RadioGroup.class);
    target.rgTtType = finder.findRequiredViewAsType(source, R.id.rg_tt_type, "field 'rgTtType'", RadioGroup.class);
    target.etFptt = finder.findRequiredViewAsType(source, R.id.et_fptt, "field 'etFptt'", EditText.class);
    target.llSh = finder.findRequiredViewAsType(source, R.id.ll_sh, "field 'llSh'", LinearLayout.class);
    target.etSh = finder.findRequiredViewAsType(source, R.id.et_sh, "field 'etSh'", EditText.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = finder.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.llReceive = finder.findRequiredViewAsType(source, R.id.ll_receive, "field 'llReceive'", LinearLayout.class);
    target.etReceiver = finder.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
    target.etMobile = finder.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    // tvArea is both a field and a click target, so it is found once and the same view is
    // type-checked by castView and then given the listener.
    View view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    view2131231205 = view;
    // The debouncing listener ignores repeated taps that come before its reset, so one fast double
    // tap submits or opens a picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddress = finder.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // The type row is bound only for clicks; the activity keeps no field for it.
    view = finder.findRequiredView(source, R.id.ll_invoice_type, "method 'onClick'");
    view2131230984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131231312 = view;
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
    // Guards against a second unbind, which would otherwise fail on the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSelectType = null;
    target.tvInvoiceType = null;
    target.rgInvoiceType = null;
    target.rgTtType = null;
    target.etFptt = null;
    target.llSh = null;
    target.etSh = null;
    target.etContent = null;
    target.tvMoney = null;
    target.etPhone = null;
    target.etEmail = null;
    target.llReceive = null;
    target.etReceiver = null;
    target.etMobile = null;
    target.tvArea = null;
    target.etAddress = null;

    // Listeners are removed before the view references are dropped, so the views stop pointing
    // back at the activity.
    view2131231205.setOnClickListener(null);
    view2131231205 = null;
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
    view2131231312.setOnClickListener(null);
    view2131231312 = null;

    this.target = null;
  }
}

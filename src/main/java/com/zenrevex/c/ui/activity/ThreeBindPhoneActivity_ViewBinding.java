/*
 * Looks up ThreeBindPhoneActivity's phone, code, password and get-code views. It routes clicks on
 * the get-code and confirm buttons to the activity's single onClick, which tells them apart by
 * view id. Every lookup is required, so a layout missing any of these ids fails at bind time. Both
 * clickable views are held in fields only so unbind can remove their listeners; the confirm button
 * has no activity field of its own.
 */
package com.zenrevex.c.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.ClearEditText;
import com.zenrevex.c.widget.ClearHideTextLayout;

public class ThreeBindPhoneActivity_ViewBinding<T extends ThreeBindPhoneActivity> implements Unbinder {
  protected T target;

  private View view2131231239;

  private View view2131231313;

  public ThreeBindPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131231239 = view;
    // Repeat taps are filtered by the debouncing listener before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPsw = finder.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", ClearHideTextLayout.class);
    // Confirm is bound for clicks only; the activity never holds a reference to it.
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view2131231313 = view;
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
    // target is nulled at the end of unbind, so calling it twice throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.etPsw = null;

    // Listeners are removed so these views no longer call into the activity after unbind.
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131231313.setOnClickListener(null);
    view2131231313 = null;

    this.target = null;
  }
}

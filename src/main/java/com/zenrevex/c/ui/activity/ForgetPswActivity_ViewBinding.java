/*
 * Binds ForgetPswActivity's six view fields and sends clicks on the get-code and sure views to its
 * onClick through debouncing listeners. Each lookup is required, so a layout missing any id fails
 * during binding. unbind nulls the fields, detaches both listeners and drops the target; calling
 * it twice throws IllegalStateException.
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
import com.zenrevex.c.widget.TitleBar;

public class ForgetPswActivity_ViewBinding<T extends ForgetPswActivity> implements Unbinder {
  protected T target;

  /**
   * Both stored views exist only so that unbind can remove their click listeners.
   */
  private View view2131231239;

  private View view2131231313;

  public ForgetPswActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.wTitleBar = finder.findRequiredViewAsType(source, R.id.wTitle, "field 'wTitleBar'", TitleBar.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    // The get-code view is found once and serves as both the tvGetCode field and the click source.
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131231239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPsw = finder.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", ClearHideTextLayout.class);
    target.etSurePsw = finder.findRequiredViewAsType(source, R.id.et_psw_sure, "field 'etSurePsw'", ClearHideTextLayout.class);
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
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.wTitleBar = null;
    target.etPhone = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.etPsw = null;
    target.etSurePsw = null;

    // Clearing the listeners stops later clicks from reaching an activity whose view fields are
    // now null.
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131231313.setOnClickListener(null);
    view2131231313 = null;

    this.target = null;
  }
}

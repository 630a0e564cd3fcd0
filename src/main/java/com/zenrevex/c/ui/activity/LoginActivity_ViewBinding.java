/*
 * Stores the login form's two input widgets on the activity and attaches debounced listeners to
 * six views: forgot password, submit, register and three image buttons. Each listener passes the
 * clicked view to target.onClick, so that method has to dispatch by the view's id. None of the
 * clicked views is a target field, so each one is held here for unbind(), which nulls the inputs,
 * detaches the six listeners and releases the target.
 */
package com.zenrevex.c.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.ClearEditText;
import com.zenrevex.c.widget.ClearHideTextLayout;

/**
 * Binds 2 views and sends clicks on 6 views to onClick; unbind() clears both.
 * Written by hand in the shape that Butter Knife 8.2.1 generates.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View viewTvForgetPsw;

  private View viewTvSure;

  private View viewTvRegister;

  private View viewIvWechat;

  private View viewIvSina;

  private View viewIvQq;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etUsername = finder.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", ClearEditText.class);
    // The view at et_password must be a ClearHideTextLayout, or the lookup throws and names
    // etPassword.
    target.etPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearHideTextLayout.class);
    // Each lookup throws if its id is absent, so all six buttons must exist in the layout given as
    // source.
    view = finder.findRequiredView(source, R.id.tv_forget_psw, "method 'onClick'");
    viewTvForgetPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
    // The debounce flag is shared by every DebouncingOnClickListener, so a click here also blocks
    // a click on any other bound view that arrives before clicks are re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wechat, "method 'onClick'");
    viewIvWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sina, "method 'onClick'");
    viewIvSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qq, "method 'onClick'");
    viewIvQq = view;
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
    // Guards against a second call, which would otherwise dereference view fields the first call
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUsername = null;
    target.etPassword = null;

    // Until this point each view keeps its listener, and each listener keeps the activity.
    viewTvForgetPsw.setOnClickListener(null);
    viewTvForgetPsw = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewIvWechat.setOnClickListener(null);
    viewIvWechat = null;
    viewIvSina.setOnClickListener(null);
    viewIvSina = null;
    viewIvQq.setOnClickListener(null);
    viewIvQq = null;

    this.target = null;
  }
}

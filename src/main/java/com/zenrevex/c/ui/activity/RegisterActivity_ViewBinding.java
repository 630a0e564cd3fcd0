/*
 * Looks up RegisterActivity's title bar, inputs, agreement rows and selectors in the source and
 * stores them in the activity's fields, failing if a required view is missing or of the wrong
 * type. Four views get debounced listeners that all call the same onClick, which tells them apart
 * by id: the code button, both selectors and the confirm button. unbind clears those listeners and
 * every field, and may be called only once.
 */
package com.zenrevex.c.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.ClearEditText;
import com.zenrevex.c.widget.ClearHideTextLayout;
import com.zenrevex.c.widget.TitleBar;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the click targets so unbind can remove their listeners; the confirm
   * button has no field on the activity, so this is its only reference here.
   */
  private View view2131231239;

  private View view2131231130;

  private View view2131231131;

  private View view2131231313;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.wTitleBar = finder.findRequiredViewAsType(source, R.id.wTitle, "field 'wTitleBar'", TitleBar.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    // A view that is both a field and a click target is found once, then cast to the field's type,
    // so the stored instance is the same one that gets the listener.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.select_personal, "field 'selectPersonal' and method 'onClick'");
    target.selectPersonal = finder.castView(view, R.id.select_personal, "field 'selectPersonal'", ImageView.class);
    view2131231130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_team, "field 'selectTeam' and method 'onClick'");
    target.selectTeam = finder.castView(view, R.id.select_team, "field 'selectTeam'", ImageView.class);
    view2131231131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPersonal = finder.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    target.tvTeam = finder.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    target.llPersonal = finder.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    target.llTeam = finder.findRequiredViewAsType(source, R.id.ll_team, "field 'llTeam'", LinearLayout.class);
    // The confirm button is only a click target, so it is found without a cast.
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
    // target is set to null at the end, so a repeated unbind throws here instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wTitleBar = null;
    target.etPhone = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.etPsw = null;
    target.etSurePsw = null;
    target.selectPersonal = null;
    target.selectTeam = null;
    target.tvPersonal = null;
    target.tvTeam = null;
    target.llPersonal = null;
    target.llTeam = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners, which capture target.
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131231130.setOnClickListener(null);
    view2131231130 = null;
    view2131231131.setOnClickListener(null);
    view2131231131 = null;
    view2131231313.setOnClickListener(null);
    view2131231313 = null;

    this.target = null;
  }
}

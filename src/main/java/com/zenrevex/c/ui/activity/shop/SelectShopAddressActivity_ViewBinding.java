/*
 * Binds SelectShopAddressActivity. tv_select_addr is both the tvSelectAddr field and a click
 * source, et_addr_detail fills the etAddrDetail field, and tv_save only forwards clicks; both
 * clicks go to onClick. unbind nulls the two fields, detaches both listeners and drops the
 * activity reference, and it throws if it has already been called.
 */
package com.zenrevex.c.ui.activity.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.ClearEditText;

public class SelectShopAddressActivity_ViewBinding<T extends SelectShopAddressActivity> implements Unbinder {
  protected T target;

  private View tvSelectAddrView;

  private View tvSaveView;

  public SelectShopAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
    View view;
    // The view is found once and reused: it is cast to TextView for the field, then kept for the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_select_addr, "field 'tvSelectAddr' and method 'onClick'");
    target.tvSelectAddr = finder.castView(view, R.id.tv_select_addr, "field 'tvSelectAddr'", TextView.class);
    tvSelectAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field's type is ClearEditText, so the view with this id must be one, or the cast fails.
    target.etAddrDetail = finder.findRequiredViewAsType(source, R.id.et_addr_detail, "field 'etAddrDetail'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSelectAddr = null;
    target.etAddrDetail = null;

    tvSelectAddrView.setOnClickListener(null);
    tvSelectAddrView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    this.target = null;
  }
}

/*
 * Binds RescueOrderListActivity's rvList field and sends tv_right clicks, debounced, to its
 * onClick. unbind clears the field, detaches the listener and forgets the activity.
 */
package com.zenrevex.c.ui.activity.rescue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

public class RescueOrderListActivity_ViewBinding<T extends RescueOrderListActivity> implements Unbinder {
  protected T target;

  private View tvRightView;

  public RescueOrderListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    // tv_right has no field; tvRightView keeps it only so unbind can remove the listener, and a
    // missing view throws here.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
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
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;

    this.target = null;
  }
}

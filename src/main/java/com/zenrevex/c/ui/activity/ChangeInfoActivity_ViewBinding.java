/*
 * Binds ChangeInfoActivity's title bar and info field and routes clicks on the save view to its
 * onClick. The constructor looks up each view as required, so a layout missing any of these ids
 * fails at bind time. unbind nulls the fields and detaches the save listener, and a second unbind
 * throws IllegalStateException.
 */
package com.zenrevex.c.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.ClearEditText;
import com.zenrevex.c.widget.TitleBar;

public class ChangeInfoActivity_ViewBinding<T extends ChangeInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on the save view.
   */
  private View view2131231287;

  public ChangeInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.wTitle = finder.findRequiredViewAsType(source, R.id.wTitle, "field 'wTitle'", TitleBar.class);
    target.etInfo = finder.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131231287 = view;
    // The debouncing listener filters out rapid double taps before they reach onClick.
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
    target.wTitle = null;
    target.etInfo = null;

    view2131231287.setOnClickListener(null);
    view2131231287 = null;

    this.target = null;
  }
}

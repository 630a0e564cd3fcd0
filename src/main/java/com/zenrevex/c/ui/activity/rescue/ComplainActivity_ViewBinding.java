/*
 * Wires ComplainActivity to its layout: the constructor stores the activity, fills its etContent
 * field and sends debounced tv_sure clicks to onClick, and unbind undoes both and drops the
 * activity reference. A missing view, or one of the wrong type, throws in the Finder.
 */
package com.zenrevex.c.ui.activity.rescue;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

public class ComplainActivity_ViewBinding<T extends ComplainActivity> implements Unbinder {
  protected T target;

  private View tvSureView;

  public ComplainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;

    this.target = null;
  }
}

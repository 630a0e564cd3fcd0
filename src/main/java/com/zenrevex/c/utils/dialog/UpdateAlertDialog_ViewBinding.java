/*
 * Assigns UpdateAlertDialog's three TextView fields by id from the source. ButterKnife reports a
 * missing or wrongly typed view as required-view failures. unbind() nulls those fields and
 * releases the target, and may run only once.
 */
package com.zenrevex.c.utils.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

public class UpdateAlertDialog_ViewBinding<T extends UpdateAlertDialog> implements Unbinder {
  protected T target;

  public UpdateAlertDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required; the quoted field name labels the error if the id is absent or not a
    // TextView.
    target.mCurrentVersion = finder.findRequiredViewAsType(source, R.id.setting_text_version_name, "field 'mCurrentVersion'", TextView.class);
    target.mCancelBtn = finder.findRequiredViewAsType(source, R.id.setting_update_cancel_btn, "field 'mCancelBtn'", TextView.class);
    target.mConfirmBtn = finder.findRequiredViewAsType(source, R.id.setting_update_confirm_btn, "field 'mConfirmBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCurrentVersion = null;
    target.mCancelBtn = null;
    target.mConfirmBtn = null;

    this.target = null;
  }
}

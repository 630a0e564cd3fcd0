/*
 * Looks up each annotated view of AddAddressActivity, assigns it to the matching field, and routes
 * clicks on the area field and the confirm button to the activity's onClick. The two clickable
 * views are kept so that unbind can remove their listeners. Unbind then clears every field, and it
 * may be called only once.
 */
package com.zenrevex.c.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

// Generated code from Butter Knife. Do not modify!
public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null to mark the bindings as cleared.
   */
  protected T target;

  /**
   * The area text view, kept so unbind can remove its click listener.
   */
  private View view2131231200;

  /**
   * The confirm button, kept for the same reason.
   */
  private View view2131231313;

  public AddAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etAddrReceiver = finder.findRequiredViewAsType(source, R.id.et_addr_receiver, "field 'etAddrReceiver'", EditText.class);
    target.etAddrPhone = finder.findRequiredViewAsType(source, R.id.et_addr_phone, "field 'etAddrPhone'", EditText.class);
    // The area view is both a field and a click target, so it is found once and then cast, instead
    // of being found as a type.
    view = finder.findRequiredView(source, R.id.tv_addr_area, "field 'tvAddrArea' and method 'onClick'");
    target.tvAddrArea = finder.castView(view, R.id.tv_addr_area, "field 'tvAddrArea'", TextView.class);
    view2131231200 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on confirm does not send
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddrAddress = finder.findRequiredViewAsType(source, R.id.et_addr_address, "field 'etAddrAddress'", EditText.class);
    target.cbDefault = finder.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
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
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAddrReceiver = null;
    target.etAddrPhone = null;
    target.tvAddrArea = null;
    target.etAddrAddress = null;
    target.cbDefault = null;

    view2131231200.setOnClickListener(null);
    view2131231200 = null;
    view2131231313.setOnClickListener(null);
    view2131231313 = null;

    this.target = null;
  }
}

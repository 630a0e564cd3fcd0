/*
 * Binds EditCarActivity's eight view fields and wires the car-type label, the photo view and the
 * sure view to the activity's onClick through debouncing listeners. Views are looked up as
 * required, so the layout must contain every id or binding fails. Each of the two views that is
 * both a field and a click target is found once and then cast, so the field and the listener share
 * one instance. unbind reverses all of this, nulling fields and listeners, and throws if the
 * target was already cleared.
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
import com.zenrevex.c.widget.TitleBar;

public class EditCarActivity_ViewBinding<T extends EditCarActivity> implements Unbinder {
  protected T target;

  /**
   * These three hold the clickable views (car type, photo, sure) so that unbind can detach their
   * listeners.
   */
  private View view2131231210;

  private View view2131230952;

  private View view2131231313;

  public EditCarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.wTitle = finder.findRequiredViewAsType(source, R.id.wTitle, "field 'wTitle'", TitleBar.class);
    target.etCarNo = finder.findRequiredViewAsType(source, R.id.et_car_no, "field 'etCarNo'", EditText.class);
    target.llPsw = finder.findRequiredViewAsType(source, R.id.ll_psw, "field 'llPsw'", LinearLayout.class);
    target.etCarPsw = finder.findRequiredViewAsType(source, R.id.et_car_psw, "field 'etCarPsw'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onClick'");
    // castView checks that the view already found is a TextView and names the field in the error
    // if it is not.
    target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    view2131231210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCarSpec = finder.findRequiredViewAsType(source, R.id.et_car_spec, "field 'etCarSpec'", TextView.class);
    target.etCarNum = finder.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_spec, "field 'ivSpec' and method 'onClick'");
    target.ivSpec = finder.castView(view, R.id.iv_spec, "field 'ivSpec'", ImageView.class);
    view2131230952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.wTitle = null;
    target.etCarNo = null;
    target.llPsw = null;
    target.etCarPsw = null;
    target.tvCarType = null;
    target.etCarSpec = null;
    target.etCarNum = null;
    target.ivSpec = null;

    // Clearing the listeners stops later clicks from calling into an activity whose view fields
    // are now null.
    view2131231210.setOnClickListener(null);
    view2131231210 = null;
    view2131230952.setOnClickListener(null);
    view2131230952 = null;
    view2131231313.setOnClickListener(null);
    view2131231313 = null;

    this.target = null;
  }
}

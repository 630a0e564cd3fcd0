/*
 * Finds SelectMapAddressActivity's city label, search field, result list and map view and stores
 * them in its fields, failing if one is missing or of the wrong type. Taps on the city label and
 * the cancel view go through debounced listeners to the activity's single onClick. unbind removes
 * both listeners and clears the fields, and works only once.
 */
package com.zenrevex.c.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.zenrevex.c.R;

public class SelectMapAddressActivity_ViewBinding<T extends SelectMapAddressActivity> implements Unbinder {
  protected T target;

  private View view2131231213;

  private View view2131231207;

  public SelectMapAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The city label is both a field and a click target, so it is found once, cast, and kept for
    // unbind.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131231213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editText = finder.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mMapView = finder.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    // Cancel is only a click target, so its view is kept just so the listener can be removed
    // later.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131231207 = view;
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

    target.tvCity = null;
    target.editText = null;
    target.rvList = null;
    target.mMapView = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity before the fields
    // are cleared.
    view2131231213.setOnClickListener(null);
    view2131231213 = null;
    view2131231207.setOnClickListener(null);
    view2131231207 = null;

    this.target = null;
  }
}

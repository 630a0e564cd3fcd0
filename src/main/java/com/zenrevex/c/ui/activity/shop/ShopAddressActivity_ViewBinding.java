/*
 * Binds ShopAddressActivity's map view and shop card views into its fields and routes clicks on
 * the back and route views to its onClick. unbind clears those fields, detaches both listeners and
 * drops the target, after which a second call throws.
 */
package com.zenrevex.c.ui.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.zenrevex.c.R;

public class ShopAddressActivity_ViewBinding<T extends ShopAddressActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove the listeners set on them. The card
   * views need no such reference, because only the activity's fields point at them.
   */
  private View ivBackView;

  private View tvRouteView;

  public ShopAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view has another type, so the
    // layout must define all ten of these views.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.llShopInfo = finder.findRequiredViewAsType(source, R.id.ll_shop_info, "field 'llShopInfo'", LinearLayout.class);
    target.ivShopPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivShopPic'", ImageView.class);
    target.tvShopRest = finder.findRequiredViewAsType(source, R.id.tv_rest, "field 'tvShopRest'", TextView.class);
    target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvShopName'", TextView.class);
    target.tvShopScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tvShopScore'", TextView.class);
    target.tvShopDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvShopDistance'", TextView.class);
    target.tvShopVolume = finder.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvShopVolume'", TextView.class);
    target.tvShopTypee = finder.findRequiredViewAsType(source, R.id.tv_shop_typee, "field 'tvShopTypee'", TextView.class);
    target.tvArriveTime = finder.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    View view;
    // Both views get a debouncing listener that forwards to the same onClick, which tells them
    // apart by view id. A repeat click that arrives before the previous one has been handled is
    // dropped.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_route, "method 'onClick'");
    tvRouteView = view;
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

    // Clearing the fields stops the activity from holding views after unbinding, and any later
    // code that reads them gets null.
    target.mMapView = null;
    target.llShopInfo = null;
    target.ivShopPic = null;
    target.tvShopRest = null;
    target.tvShopName = null;
    target.tvShopScore = null;
    target.tvShopDistance = null;
    target.tvShopVolume = null;
    target.tvShopTypee = null;
    target.tvArriveTime = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRouteView.setOnClickListener(null);
    tvRouteView = null;

    this.target = null;
  }
}

/*
 * Wires the main screen: the map, the drawer and the labels and icons inside it are stored on the
 * activity, and 21 views get debounced click listeners. Three of those listeners (iv_mine,
 * tv_rescue, tv_shop) call target.onLoginClick and every other one calls target.onClick, each
 * passing the clicked View so the activity can branch on its id. Five clicked views are also
 * target fields and sixteen are held only in this object's fields, which unbind() uses to detach
 * every listener. unbind() must run once, after the activity no longer needs these fields.
 */
package com.zenrevex.c.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.zenrevex.c.R;
import com.zenrevex.c.widget.MyDrawerLayout;

/**
 * Binds 11 views and sends clicks on 21 views to onClick / onLoginClick; unbind() clears both.
 * Written by hand in the shape that Butter Knife 8.2.1 generates.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind(); the null check in unbind depends on it.
   */
  protected T target;

  /**
   * One field for each of the 21 clicked views, kept here so unbind can remove each listener
   * whether or not the view is also a target field.
   */
  private View viewIvNearbyShop;

  private View viewIvHeadImg;

  private View viewTvPoint;

  private View viewTvCity;

  private View viewTvAddr;

  private View viewIvMine;

  private View viewTvRescue;

  private View viewTvShop;

  private View viewLlCoupon;

  private View viewTvCustomService;

  private View viewLlRescueOrder;

  private View viewLlShopOrder;

  private View viewLlRecommend;

  private View viewLlMyCar;

  private View viewLlInsurance;

  private View viewLlVersionUpdate;

  private View viewIvReset;

  private View viewIvCall;

  private View viewLlCard;

  private View viewTvMessage;

  private View viewLlCustomerService;

  /**
   * Lookups run in a fixed order, and the first missing id throws, so a layout lacking any of
   * these 32 ids fails construction with the quoted field or method name in the message.
   */
  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // llCar, mMapView and drawerLayout are only stored on the target; this class attaches no
    // listener to them and forwards no lifecycle calls to the map view.
    target.llCar = finder.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    target.mMapView = finder.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.drawerLayout = finder.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", MyDrawerLayout.class);
    // For views that are both stored and clicked, one findRequiredView result is cast for the
    // field and reused for the listener, so the id is looked up only once.
    view = finder.findRequiredView(source, R.id.iv_nearby_shop, "field 'ivNearbyShop' and method 'onClick'");
    target.ivNearbyShop = finder.castView(view, R.id.iv_nearby_shop, "field 'ivNearbyShop'", ImageView.class);
    viewIvNearbyShop = view;
    // Each anonymous listener captures the final target, so the activity stays reachable from its
    // views until unbind clears the listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_headImg, "field 'ivHeadImg' and method 'onClick'");
    target.ivHeadImg = finder.castView(view, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
    viewIvHeadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored only, with no click handler; tvDistance and tvDuration below are the same.
    target.tvUsername = finder.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onClick'");
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'", TextView.class);
    viewTvPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_city is both a target field and a click source routed to onClick, so the activity's
    // onClick must handle its id.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvDuration = finder.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'tvAddr' and method 'onClick'");
    target.tvAddr = finder.castView(view, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    viewTvAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here, iv_mine, tv_rescue and tv_shop go to onLoginClick rather than onClick; moving a
    // view between the two methods means changing which target method its listener calls.
    view = finder.findRequiredView(source, R.id.iv_mine, "method 'onLoginClick'");
    viewIvMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rescue, "method 'onLoginClick'");
    viewTvRescue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop, "method 'onLoginClick'");
    viewTvShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    // From ll_coupon on, every clicked view reaches onClick and none is stored on the target, so
    // its field in this class is the only reference unbind has.
    view = finder.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_custom_service and ll_customer_service are separate ids, both required and both routed to
    // onClick.
    view = finder.findRequiredView(source, R.id.tv_custom_service, "method 'onClick'");
    viewTvCustomService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rescue_order, "method 'onClick'");
    viewLlRescueOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_order, "method 'onClick'");
    viewLlShopOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_recommend, "method 'onClick'");
    viewLlRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_car, "method 'onClick'");
    viewLlMyCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_insurance, "method 'onClick'");
    viewLlInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_version_update, "method 'onClick'");
    viewLlVersionUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reset, "method 'onClick'");
    viewIvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_call, "method 'onClick'");
    viewIvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_card, "method 'onClick'");
    viewLlCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message, "method 'onClick'");
    viewTvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup; if it throws, the listeners already attached above stay on their views,
    // since unbind cannot run on a binding whose constructor failed.
    view = finder.findRequiredView(source, R.id.ll_customer_service, "method 'onClick'");
    viewLlCustomerService = view;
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
    // A second call throws here rather than calling setOnClickListener on the fields the first
    // call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all eleven target fields set by the constructor, including the five that are also
    // click sources.
    target.llCar = null;
    target.mMapView = null;
    target.drawerLayout = null;
    target.ivNearbyShop = null;
    target.ivHeadImg = null;
    target.tvUsername = null;
    target.tvPoint = null;
    target.tvCity = null;
    target.tvDistance = null;
    target.tvDuration = null;
    target.tvAddr = null;

    // Each listener is removed from its view before the field is cleared, breaking the
    // view-to-activity link through the captured target.
    viewIvNearbyShop.setOnClickListener(null);
    viewIvNearbyShop = null;
    viewIvHeadImg.setOnClickListener(null);
    viewIvHeadImg = null;
    viewTvPoint.setOnClickListener(null);
    viewTvPoint = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewTvAddr.setOnClickListener(null);
    viewTvAddr = null;
    viewIvMine.setOnClickListener(null);
    viewIvMine = null;
    viewTvRescue.setOnClickListener(null);
    viewTvRescue = null;
    viewTvShop.setOnClickListener(null);
    viewTvShop = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewTvCustomService.setOnClickListener(null);
    viewTvCustomService = null;
    viewLlRescueOrder.setOnClickListener(null);
    viewLlRescueOrder = null;
    viewLlShopOrder.setOnClickListener(null);
    viewLlShopOrder = null;
    viewLlRecommend.setOnClickListener(null);
    viewLlRecommend = null;
    viewLlMyCar.setOnClickListener(null);
    viewLlMyCar = null;
    viewLlInsurance.setOnClickListener(null);
    viewLlInsurance = null;
    viewLlVersionUpdate.setOnClickListener(null);
    viewLlVersionUpdate = null;
    viewIvReset.setOnClickListener(null);
    viewIvReset = null;
    viewIvCall.setOnClickListener(null);
    viewIvCall = null;
    viewLlCard.setOnClickListener(null);
    viewLlCard = null;
    viewTvMessage.setOnClickListener(null);
    viewTvMessage = null;
    viewLlCustomerService.setOnClickListener(null);
    viewLlCustomerService = null;

    this.target = null;
  }
}

/*
 * Connects a ShopMapActivity to its layout: the constructor looks up each required view in source
 * through the Finder, casts it to the field's type and stores it on target, and gives clickable
 * views a DebouncingOnClickListener that forwards to target.onClick. The eleven click views are
 * also kept in private fields, so unbind can later detach their listeners. The constructor must
 * run before unbind, and unbind can succeed only once, because it clears target and a second call
 * throws IllegalStateException.
 */
package com.zenrevex.c.ui.activity.shop;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.zenrevex.c.R;
import com.zenrevex.c.widget.TitleBar;
import com.yinglan.scrolllayout.ScrollLayout;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

/**
 * T accepts ShopMapActivity or any subclass, so the same field and listener wiring serves both.
 */
public class ShopMapActivity_ViewBinding<T extends ShopMapActivity> implements Unbinder {
	/**
	 * Set in the constructor and nulled only at the end of unbind; unbind treats null as "already
	 * cleared".
	 */
	protected T target;

	/**
	 * This and the following private views are the click targets, held only so unbind can remove
	 * their listeners; the bound view fields on target are cleared separately.
	 */
	private View view2131231005;

	private View view2131230895;

	private View view2131230935;

	private View view2131230925;

	private View view2131230947;

	private View view2131231289;

	private View view2131230946;

	private View view2131231285;

	private View view2131231008;

	private View view2131231007;

	private View view2131231001;

	/**
	 * All lookups run at construction. If a required view is absent, the Finder throws with the
	 * quoted description, and fields assigned before that point stay set on target.
	 */
	public ShopMapActivity_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;

		View view;
		// findRequiredViewAsType combines the lookup and the cast, so a missing view or one of
		// another class fails here rather than at first use.
		target.mMapView = finder.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
		// ll_shop_info is both a field and a click target, so it is found once as a plain View,
		// cast for the field, and kept uncast for the listener.
		view = finder.findRequiredView(source, R.id.ll_shop_info, "field 'llShopInfo' and method 'onClick'");
		target.llShopInfo = finder.castView(view, R.id.ll_shop_info, "field 'llShopInfo'", LinearLayout.class);
		view2131231005 = view;
		// Every listener calls the same target.onClick with the clicked view, so onClick has to
		// tell the views apart by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.ivShopPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivShopPic'", ImageView.class);
		target.tvShopRest = finder.findRequiredViewAsType(source, R.id.tv_rest, "field 'tvShopRest'", TextView.class);
		target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvShopName'", TextView.class);
		target.tvShopScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tvShopScore'", TextView.class);
		target.tvShopDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvShopDistance'", TextView.class);
		target.tvShopVolume = finder.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvShopVolume'", TextView.class);
		target.tvShopTypee = finder.findRequiredViewAsType(source, R.id.tv_shop_typee, "field 'tvShopTypee'", TextView.class);
		target.tvArriveTime = finder.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
		target.mScrollLayout = finder.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", ScrollLayout.class);
		target.mScrollRecyclerView = finder.findRequiredViewAsType(source, R.id.scroll_list, "field 'mScrollRecyclerView'", ContentRecyclerView.class);
		target.searchView = finder.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", CardView.class);
		target.llTitle = finder.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
		target.wTitle = finder.findRequiredViewAsType(source, R.id.wTitle, "field 'wTitle'", TitleBar.class);
		target.llFilter = finder.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
		target.tvNearby = finder.findRequiredViewAsType(source, R.id.tv_nearby, "field 'tvNearby'", TextView.class);
		// foot_layout follows the same field-plus-click pattern as ll_shop_info.
		view = finder.findRequiredView(source, R.id.foot_layout, "field 'mFootLayout' and method 'onClick'");
		target.mFootLayout = finder.castView(view, R.id.foot_layout, "field 'mFootLayout'", LinearLayout.class);
		view2131230895 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// filterView is stored as a plain View with no cast, so any view class with this id is
		// accepted.
		target.filterView = finder.findRequiredView(source, R.id.filter_view, "field 'filterView'");
		target.tvSort = finder.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
		target.tvShopType = finder.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
		target.tvServeType = finder.findRequiredViewAsType(source, R.id.tv_serve_type, "field 'tvServeType'", TextView.class);
		// From here on the views are bound only for clicks; target gets no field for them, and
		// only the private fields keep a reference.
		view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
		view2131230935 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
		view2131230925 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_right, "method 'onClick'");
		view2131230947 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
		view2131231289 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_reset, "method 'onClick'");
		view2131230946 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_route, "method 'onClick'");
		view2131231285 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_sort, "method 'onClick'");
		view2131231008 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_shop_type, "method 'onClick'");
		view2131231007 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_serve_type, "method 'onClick'");
		view2131231001 = view;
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

		// After this, any code in the activity that still reads these fields gets null instead of
		// the old views.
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
		target.mScrollLayout = null;
		target.mScrollRecyclerView = null;
		target.searchView = null;
		target.llTitle = null;
		target.wTitle = null;
		target.llFilter = null;
		target.tvNearby = null;
		target.mFootLayout = null;
		target.filterView = null;
		target.tvSort = null;
		target.tvShopType = null;
		target.tvServeType = null;

		// Each listener holds target through its closure, so removing the listener from the view
		// breaks that link as well as dropping the view reference.
		view2131231005.setOnClickListener(null);
		view2131231005 = null;
		view2131230895.setOnClickListener(null);
		view2131230895 = null;
		view2131230935.setOnClickListener(null);
		view2131230935 = null;
		view2131230925.setOnClickListener(null);
		view2131230925 = null;
		view2131230947.setOnClickListener(null);
		view2131230947 = null;
		view2131231289.setOnClickListener(null);
		view2131231289 = null;
		view2131230946.setOnClickListener(null);
		view2131230946 = null;
		view2131231285.setOnClickListener(null);
		view2131231285 = null;
		view2131231008.setOnClickListener(null);
		view2131231008 = null;
		view2131231007.setOnClickListener(null);
		view2131231007 = null;
		view2131231001.setOnClickListener(null);
		view2131231001 = null;

		// Cleared last, so that a second unbind call hits the null check and throws.
		this.target = null;
	}
}

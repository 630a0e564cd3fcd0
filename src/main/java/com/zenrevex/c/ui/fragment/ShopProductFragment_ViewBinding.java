/*
 * Fills ShopProductFragment's annotated view fields from source, and sends clicks on the order
 * button and the shopping info row to its onClick through debouncing listeners. unbind clears the
 * fields and listeners and can run only once per binding.
 */
package com.zenrevex.c.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.flipboard.bottomsheet.BottomSheetLayout;

import za.co.immedia.pinnedheaderlistview.PinnedHeaderListView;

public class ShopProductFragment_ViewBinding<T extends ShopProductFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the order button so unbind can remove its click listener.
   */
  private View view2131230775;

  /**
   * Holds the shopping info row so unbind can remove its click listener.
   */
  private View view2131231094;

  public ShopProductFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails if the view is missing or has another type; the string names the
    // field in that error.
    target.mBottomSheetLayout = finder.findRequiredViewAsType(source, R.id.bottom_sheet_layout, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
    target.mCategoryListView = finder.findRequiredViewAsType(source, R.id.lv_product_category, "field 'mCategoryListView'", ListView.class);
    target.mProductListView = finder.findRequiredViewAsType(source, R.id.lv_product_list, "field 'mProductListView'", PinnedHeaderListView.class);
    target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvSelectedCount = finder.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'tvSelectedCount'", TextView.class);
    target.tvOutFee = finder.findRequiredViewAsType(source, R.id.tv_outFee, "field 'tvOutFee'", TextView.class);
    // The order button is both a field and a click target, so it is found once, cast into the
    // field and kept for unbind.
    view = finder.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = finder.castView(view, R.id.btn_order, "field 'btnOrder'", Button.class);
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The info row has only a click binding, so no fragment field is set for it.
    view = finder.findRequiredView(source, R.id.rl_shopping_info, "method 'onClick'");
    view2131231094 = view;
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
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBottomSheetLayout = null;
    target.mCategoryListView = null;
    target.mProductListView = null;
    target.tvTotalPrice = null;
    target.tvSelectedCount = null;
    target.tvOutFee = null;
    target.btnOrder = null;

    // Removing the listeners stops these views from calling onClick on a fragment whose views have
    // been released.
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131231094.setOnClickListener(null);
    view2131231094 = null;

    this.target = null;
  }
}

/*
 * Connects CompletedOrderDetailActivity to its layout. The constructor finds each required view in
 * source and assigns it to the matching activity field. It attaches debounced listeners on
 * tv_spread, ll_audio and tv_right, and all three call the activity's onClick. unbind nulls those
 * fields, detaches the three listeners and clears target, so it can run only once. The lookups
 * happen eagerly, so a missing view or a view of the wrong type fails during binding rather than
 * when the activity first touches the field.
 */
package com.zenrevex.c.ui.activity.rescue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.MyGridView;
import com.zenrevex.c.widget.MyListView;
import com.zenrevex.c.widget.TitleBar;

public class CompletedOrderDetailActivity_ViewBinding<T extends CompletedOrderDetailActivity> implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind uses this to reject a second call.
   */
  protected T target;

  /**
   * Keeps the tv_spread view so unbind can remove its listener. The next two fields do the same
   * for ll_audio and tv_right.
   */
  private View view2131231308;

  private View view2131230974;

  private View view2131231284;

  public CompletedOrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.wTitle = finder.findRequiredViewAsType(source, R.id.wTitle, "field 'wTitle'", TitleBar.class);
    target.tvOrderNo = finder.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.rvServe = finder.findRequiredViewAsType(source, R.id.rv_serve, "field 'rvServe'", RecyclerView.class);
    target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvCoupon = finder.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvActualPay = finder.findRequiredViewAsType(source, R.id.tv_actual_pay, "field 'tvActualPay'", TextView.class);
    target.tvPayType = finder.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    // tv_spread is both a field and a click source. One findRequiredView result is cast to
    // TextView and also given the listener.
    view = finder.findRequiredView(source, R.id.tv_spread, "field 'tvSpread' and method 'onClick'");
    target.tvSpread = finder.castView(view, R.id.tv_spread, "field 'tvSpread'", TextView.class);
    view2131231308 = view;
    // Debouncing stops a quick double tap from opening the detail panel and then shutting it
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDetail = finder.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.llSay = finder.findRequiredViewAsType(source, R.id.ll_say, "field 'llSay'", LinearLayout.class);
    target.ivAudio = finder.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    target.tvDuration = finder.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.llPhoto = finder.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.gvPhoto = finder.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", MyGridView.class);
    target.lvDetail = finder.findRequiredViewAsType(source, R.id.lv_detail, "field 'lvDetail'", MyListView.class);
    // ll_audio and tv_right have no activity field. They are found only to send clicks to onClick,
    // which tells them apart by id.
    view = finder.findRequiredView(source, R.id.ll_audio, "method 'onClick'");
    view2131230974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view2131231284 = view;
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
    // Throws on a repeated unbind, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wTitle = null;
    target.tvOrderNo = null;
    target.rvServe = null;
    target.tvTotal = null;
    target.tvCoupon = null;
    target.tvActualPay = null;
    target.tvPayType = null;
    target.tvSpread = null;
    target.llDetail = null;
    target.llSay = null;
    target.ivAudio = null;
    target.tvDuration = null;
    target.llPhoto = null;
    target.gvPhoto = null;
    target.lvDetail = null;

    // Each listener is detached before its view is dropped, which breaks the link from the view
    // back to target through the anonymous listener.
    view2131231308.setOnClickListener(null);
    view2131231308 = null;
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
    view2131231284.setOnClickListener(null);
    view2131231284 = null;

    // Cleared last, so the guard above catches any further unbind.
    this.target = null;
  }
}

/*
 * Butter Knife's generated binding for VipSettlementActivity. The constructor looks up each
 * required view, casts it into the activity's fields and hooks up click handlers, and unbind
 * undoes all of it. Clicks on the start and end date labels go to onViewClicked(View), and the
 * settle button goes to the no-argument onViewClicked().
 */
package com.zenrevex.c.ui.activity.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

// Generated code from Butter Knife. Do not modify!
public class VipSettlementActivity_ViewBinding<T extends VipSettlementActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners once the target's
   * fields are cleared.
   */
  private View viewTextStartTime;

  private View viewBtnTurnSettlement;

  private View viewTextEndTime;

  public VipSettlementActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no such id, so every id
    // used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.vip_text_start_time, "field 'vipTextStartTime' and method 'onViewClicked'");
    target.vipTextStartTime = finder.castView(view, R.id.vip_text_start_time, "field 'vipTextStartTime'", TextView.class);
    viewTextStartTime = view;
    // DebouncingOnClickListener ignores quick repeat taps, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageSum = finder.findRequiredViewAsType(source, R.id.vip_iv_settlement_sum, "field 'mImageSum'", ImageView.class);
    target.mSelectAllContainer = finder.findRequiredViewAsType(source, R.id.vip_settlement_select_all_container, "field 'mSelectAllContainer'", LinearLayout.class);
    target.vipTextSettlementSum = finder.findRequiredViewAsType(source, R.id.vip_text_settlement_sum, "field 'vipTextSettlementSum'", TextView.class);
    view = finder.findRequiredView(source, R.id.vip_btn_turn_settlement, "field 'vipBtnTurnSettlement' and method 'onViewClicked'");
    target.vipBtnTurnSettlement = finder.castView(view, R.id.vip_btn_turn_settlement, "field 'vipBtnTurnSettlement'", TextView.class);
    viewBtnTurnSettlement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The settle button calls the no-argument overload, which starts the pay screen when rows
        // are checked.
        target.onViewClicked();
      }
    });
    target.vipSettlementRecycler = finder.findRequiredViewAsType(source, R.id.vip_settlement_recycler, "field 'vipSettlementRecycler'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.vip_text_end_time, "field 'vipTextEndTime' and method 'onViewClicked'");
    target.vipTextEndTime = finder.castView(view, R.id.vip_text_end_time, "field 'vipTextEndTime'", TextView.class);
    viewTextEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomContainer = finder.findRequiredViewAsType(source, R.id.vip_settlement_bottom, "field 'mBottomContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vipTextStartTime = null;
    target.mImageSum = null;
    target.mSelectAllContainer = null;
    target.vipTextSettlementSum = null;
    target.vipBtnTurnSettlement = null;
    target.vipSettlementRecycler = null;
    target.vipTextEndTime = null;
    target.mBottomContainer = null;

    // Removing the listeners stops these views from holding on to the activity.
    viewTextStartTime.setOnClickListener(null);
    viewTextStartTime = null;
    viewBtnTurnSettlement.setOnClickListener(null);
    viewBtnTurnSettlement = null;
    viewTextEndTime.setOnClickListener(null);
    viewTextEndTime = null;

    this.target = null;
  }
}

/*
 * Fills the fifteen bound view fields of AfterServiceDetailActivity by id through the Finder, and
 * unbind sets them all back to null. No listeners are attached, so no private view references are
 * kept, and the target field alone records whether the bindings are live. unbind nulls target
 * last, so a second call throws instead of running twice.
 */
package com.zenrevex.c.ui.activity.shop;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.iwgang.countdownview.CountdownView;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.MyGridView;

public class AfterServiceDetailActivity_ViewBinding<T extends AfterServiceDetailActivity> implements Unbinder {
  protected T target;

  public AfterServiceDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has the wrong
    // class. The quoted field name is what that error message reports.
    target.tvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTimerPre = finder.findRequiredViewAsType(source, R.id.tv_timer_pre, "field 'tvTimerPre'", TextView.class);
    // The view with id tv_timer is bound as a CountdownView, not a TextView, so the layout must
    // declare that class.
    target.tvTimer = finder.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", CountdownView.class);
    target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopType = finder.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.ivTargetPic = finder.findRequiredViewAsType(source, R.id.iv_target_pic, "field 'ivTargetPic'", ImageView.class);
    target.tvTargetName = finder.findRequiredViewAsType(source, R.id.tv_target_name, "field 'tvTargetName'", TextView.class);
    target.tvTargetCount = finder.findRequiredViewAsType(source, R.id.tv_target_count, "field 'tvTargetCount'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvReason = finder.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvWay = finder.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.tvAddr = finder.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.gvPhoto = finder.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", MyGridView.class);
    target.tvTimeRemark = finder.findRequiredViewAsType(source, R.id.tv_time_remark, "field 'tvTimeRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvState = null;
    target.tvTimerPre = null;
    target.tvTimer = null;
    target.tvShopName = null;
    target.tvShopType = null;
    target.ivTargetPic = null;
    target.tvTargetName = null;
    target.tvTargetCount = null;
    target.tvMoney = null;
    target.tvReason = null;
    target.tvWay = null;
    target.tvAddr = null;
    target.tvDesc = null;
    target.gvPhoto = null;
    target.tvTimeRemark = null;

    // From here on, a further unbind throws at the guard above.
    this.target = null;
  }
}

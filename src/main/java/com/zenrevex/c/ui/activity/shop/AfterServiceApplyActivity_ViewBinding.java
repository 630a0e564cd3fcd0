/*
 * Binds the views of the after-service apply screen to fields on an AfterServiceApplyActivity and
 * sends taps on seven of those views to the activity's one onClick method. The constructor looks
 * up each required view by id through the Finder. A view that both fills a field and takes a tap
 * is found once and then cast, so one lookup serves both jobs. Each clickable view is also kept in
 * a private field so unbind can detach its listener. unbind clears the activity's fields, removes
 * the seven listeners and then drops the target, so a second call throws. Because unbind reads the
 * kept views without null checks, it must only run after the constructor has finished.
 */
package com.zenrevex.c.ui.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.MyGridView;

public class AfterServiceApplyActivity_ViewBinding<T extends AfterServiceApplyActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; unbind treats null as meaning the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * The seven private View fields exist only so unbind can remove listeners. For iv_minus, iv_plus
   * and tv_apply they are the only references this class holds, because those views have no field
   * on the activity.
   */
  private View tvTypeView;

  private View tvReasonView;

  private View tvWayView;

  private View tvAddrView;

  private View ivMinusView;

  private View ivPlusView;

  private View tvApplyView;

  public AfterServiceApplyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopType = finder.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.ivTargetPic = finder.findRequiredViewAsType(source, R.id.iv_target_pic, "field 'ivTargetPic'", ImageView.class);
    target.tvTargetName = finder.findRequiredViewAsType(source, R.id.tv_target_name, "field 'tvTargetName'", TextView.class);
    target.tvTargetCount = finder.findRequiredViewAsType(source, R.id.tv_target_count, "field 'tvTargetCount'", TextView.class);
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // findRequiredView is followed by castView because this view fills a field and also gets a
    // listener. The description string names both uses, so a lookup error can say what the view
    // was needed for.
    View view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first one's
    // re-enable has run on the main thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler here calls the same onClick with the tapped view, so the activity must
        // tell the seven views apart by their ids.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onClick'");
    target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    tvReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_way, "field 'tvWay' and method 'onClick'");
    target.tvWay = finder.castView(view, R.id.tv_way, "field 'tvWay'", TextView.class);
    tvWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'tvAddr' and method 'onClick'");
    target.tvAddr = finder.castView(view, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    tvAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDesc = finder.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.gvPhoto = finder.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", MyGridView.class);
    target.etContacts = finder.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // iv_minus, iv_plus and tv_apply are bound only for clicks, so no cast is needed and the
    // description names just the method.
    view = finder.findRequiredView(source, R.id.iv_minus, "method 'onClick'");
    ivMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_plus, "method 'onClick'");
    ivPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    tvApplyView = view;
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
    // Calling unbind a second time fails here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShopName = null;
    target.tvShopType = null;
    target.ivTargetPic = null;
    target.tvTargetName = null;
    target.tvTargetCount = null;
    target.tvCount = null;
    target.tvType = null;
    target.tvReason = null;
    target.tvWay = null;
    target.tvAddr = null;
    target.etDesc = null;
    target.gvPhoto = null;
    target.etContacts = null;
    target.etPhone = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer reach the activity through it.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvReasonView.setOnClickListener(null);
    tvReasonView = null;
    tvWayView.setOnClickListener(null);
    tvWayView = null;
    tvAddrView.setOnClickListener(null);
    tvAddrView = null;
    ivMinusView.setOnClickListener(null);
    ivMinusView = null;
    ivPlusView.setOnClickListener(null);
    ivPlusView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;

    // Cleared last, so if one of the listener removals above throws, a retried unbind does not
    // report the bindings as already cleared.
    this.target = null;
  }
}

/*
 * Looks up the profile screen's views in source through the Finder when constructed and stores six
 * of them on the activity's fields. It gives seven views a debounced listener that passes the
 * clicked View to target.onClick, which must tell them apart by id. The clickable views are also
 * kept in this object's own fields, because four of them are never stored on the target but still
 * need their listener removed. unbind() may run once: it nulls the target's fields, detaches every
 * listener and drops the target.
 */
package com.zenrevex.c.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

/**
 * Binds 6 views and sends clicks on 7 views to onClick; unbind() clears both.
 * Written by hand in the shape that Butter Knife 8.2.1 generates.
 */
public class BaseInfoActivity_ViewBinding<T extends BaseInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind treats null here as a second call and
   * throws.
   */
  protected T target;

  /**
   * Holds the same view as target.llPassword so unbind can still reach it to remove the listener
   * after the target field is nulled.
   */
  private View viewLlPassword;

  private View viewIvHeadImg;

  private View viewIvBack;

  private View viewLlNickname;

  private View viewLlPhone;

  private View viewLlSex;

  private View viewTvLogout;

  /**
   * Each lookup throws if the id is missing from source and puts the quoted description in the
   * message, so a layout without any of these ids fails here rather than later through a null
   * field.
   */
  public BaseInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // One lookup serves both uses: the raw View gets the listener, and castView checks that it is
    // a LinearLayout before it goes on the target.
    view = finder.findRequiredView(source, R.id.ll_password, "field 'llPassword' and method 'onClick'");
    target.llPassword = finder.castView(view, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    viewLlPassword = view;
    // The listener captures the final target, so it keeps the activity reachable until unbind
    // clears it; DebouncingOnClickListener drops a click that arrives before clicks are re-enabled
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPassword = finder.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_headImg, "field 'ivHeadImg' and method 'onClick'");
    target.ivHeadImg = finder.castView(view, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
    viewIvHeadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back is only clicked, never stored on the target, so viewIvBack is the only reference
    // unbind has for removing its listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_nickname, "method 'onClick'");
    viewLlNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    viewLlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    viewLlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    viewTvLogout = view;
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
    // A second unbind throws here instead of dereferencing the view fields that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNickname = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.llPassword = null;
    target.tvPassword = null;
    target.ivHeadImg = null;

    // Listeners are removed from the views themselves because each one holds target; nulling only
    // the fields would leave the views pointing back at the activity.
    viewLlPassword.setOnClickListener(null);
    viewLlPassword = null;
    viewIvHeadImg.setOnClickListener(null);
    viewIvHeadImg = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlNickname.setOnClickListener(null);
    viewLlNickname = null;
    viewLlPhone.setOnClickListener(null);
    viewLlPhone = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;

    this.target = null;
  }
}

/*
 * Finds ApplyRescueActivity's views in the given source, assigns them to the activity's fields,
 * and sends clicks on four views to the activity's onClick. unbind undoes all of this. Every
 * lookup happens in the constructor, so a missing view or a view of the wrong type fails when
 * binding runs, not when the activity first uses the field. The four clickable views are kept in
 * private fields only so that unbind can detach their listeners. Calls must go constructor first,
 * then one unbind; a second unbind throws.
 */
package com.zenrevex.c.ui.activity.rescue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.MyGridView;

public class ApplyRescueActivity_ViewBinding<T extends ApplyRescueActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener on the ll_audio view. The next three fields
   * do the same for tv_rescue, iv_back and tv_fee_intro.
   */
  private View view2131230974;

  private View view2131231281;

  private View view2131230925;

  private View view2131231234;

  public ApplyRescueActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.llPage = finder.findRequiredViewAsType(source, R.id.ll_page, "field 'llPage'", LinearLayout.class);
    target.etUsername = finder.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etDesc = finder.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.gvServe = finder.findRequiredViewAsType(source, R.id.gv_serve, "field 'gvServe'", MyGridView.class);
    target.gvFaultPhoto = finder.findRequiredViewAsType(source, R.id.gv_fault, "field 'gvFaultPhoto'", MyGridView.class);
    target.tvRecord = finder.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    // One lookup serves both the llAudio field and the click listener. The view is found once,
    // then castView checks that it is a LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_audio, "field 'llAudio' and method 'onClick'");
    target.llAudio = finder.castView(view, R.id.ll_audio, "field 'llAudio'", LinearLayout.class);
    view2131230974 = view;
    // DebouncingOnClickListener drops taps that come in quick succession before calling doClick,
    // so a rapid double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAudio = finder.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    target.tvDuration = finder.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvFee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    // tv_rescue is bound both to a field and to onClick. All four listeners call the same
    // target.onClick, so that method must branch on the clicked view's id.
    view = finder.findRequiredView(source, R.id.tv_rescue, "field 'tvRescue' and method 'onClick'");
    target.tvRescue = finder.castView(view, R.id.tv_rescue, "field 'tvRescue'", TextView.class);
    view2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back and tv_fee_intro have no field on the activity. They are looked up only to attach
    // listeners, which is why the description names only the method.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fee_intro, "method 'onClick'");
    view2131231234 = view;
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
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity no longer holds these views after unbinding.
    target.mRoot = null;
    target.llPage = null;
    target.etUsername = null;
    target.etPhone = null;
    target.etDesc = null;
    target.gvServe = null;
    target.gvFaultPhoto = null;
    target.tvRecord = null;
    target.llAudio = null;
    target.ivAudio = null;
    target.tvDuration = null;
    target.tvFee = null;
    target.tvRescue = null;

    // Each listener is removed before its stored view is dropped, because every anonymous listener
    // keeps a reference to target.
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;

    // Cleared last, so the guard at the top catches any later unbind.
    this.target = null;
  }
}

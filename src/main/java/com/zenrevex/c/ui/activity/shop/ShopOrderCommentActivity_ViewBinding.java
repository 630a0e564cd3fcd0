/*
 * Fills the five view fields of a ShopOrderCommentActivity from source and routes clicks on
 * tv_sure to its onClick through a DebouncingOnClickListener. unbind clears those fields, removes
 * that listener and drops target. A second unbind call finds target null and throws
 * IllegalStateException.
 */
package com.zenrevex.c.ui.activity.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopOrderCommentActivity_ViewBinding<T extends ShopOrderCommentActivity> implements Unbinder {
	protected T target;

	/**
	 * Holds the tv_sure view only so unbind can detach its listener; target has no field for it.
	 */
	private View view2131231313;

	public ShopOrderCommentActivity_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;

		View view;
		target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
		target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.rvStar = finder.findRequiredViewAsType(source, R.id.rv_star, "field 'rvStar'", RecyclerView.class);
		target.mFlowLayout = finder.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
		target.etComment = finder.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
		view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
		view2131231313 = view;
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

		target.ivHead = null;
		target.tvName = null;
		target.rvStar = null;
		target.mFlowLayout = null;
		target.etComment = null;

		// Removing the listener also releases the target captured by the anonymous listener.
		view2131231313.setOnClickListener(null);
		view2131231313 = null;

		this.target = null;
	}
}

/*
 * Collects a rating for one shop order: one star choice from a horizontal list, any number of tags
 * from a flow layout, and free text. shopId and orderId arrive as extras set by actionStart.
 * Pressing submit checks that a star is chosen, then sends a ShopOrderCommentBean with the user's
 * token through the presenter. When the presenter reports success through refreshView, the screen
 * returns to the order list.
 */
package com.zenrevex.c.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.CommentStarBean;
import com.zenrevex.c.bean.ShopOrderCommentBean;
import com.zenrevex.c.presenter.impl.ShopOrderCommentPresenter;
import com.zenrevex.c.ui.adapter.CommentStarAdapter;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.utils.DataUtils;
import com.zenrevex.c.utils.GlideUtils;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城订单评价
 */

public class ShopOrderCommentActivity extends LoadingBaseActivity<ShopOrderCommentPresenter> implements BaseDataView<BaseBean> {
	@BindView(R.id.iv_head)
	ImageView ivHead;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.rv_star)
	RecyclerView rvStar;
	@BindView(R.id.flowlayout)
	TagFlowLayout mFlowLayout;
	@BindView(R.id.et_comment)
	EditText etComment;
	CommentStarAdapter starAdapter;
	List<Integer> commentTagList;
	String shopId, orderId;
	/**
	 * -1 means no star has been picked yet; onClick refuses to submit while it is still -1.
	 */
	int star = -1;

	/**
	 * The extra keys written here must match the keys initViews reads back.
	 */
	public static void actionStart(Context context, String shopId, String orderId, String shopName, String shopPic) {
		context.startActivity(new Intent(context, ShopOrderCommentActivity.class)
				.putExtra("shopId", shopId).putExtra("orderId", orderId).putExtra("shopName", shopName).putExtra("shopPic", shopPic));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_shop_order_comment;
	}

	@Override
	protected void initViews() {
		shopId = getIntent().getStringExtra("shopId");
		orderId = getIntent().getStringExtra("orderId");
		String shopName = getIntent().getStringExtra("shopName");
		String shopPic = getIntent().getStringExtra("shopPic");
		GlideUtils.loadAvatar(mContext, shopPic, ivHead);
		tvName.setText(shopName);
		initStar();
		initTag();
	}

	void initStar() {
		starAdapter = new CommentStarAdapter(R.layout.item_rescue_comment, DataUtils.getCommentStarList());
		RecyclerViewHelper.initRecyclerViewH(mContext, rvStar, starAdapter);
		// Single selection: clear every row, mark the tapped one, and copy its star value.
		// notifyDataSetChanged then redraws all rows, so the old mark disappears.
		starAdapter.setOnItemClickListener((adapter, view, position) -> {
			for (CommentStarBean bean : starAdapter.getData()) {
				bean.setSelected(false);
			}
			star = starAdapter.getItem(position).getStar();
			starAdapter.getItem(position).setSelected(true);
			starAdapter.notifyDataSetChanged();
		});
	}

	void initTag() {
		commentTagList = DataUtils.getCommentTagList();
		// Items are Integers, so tv.setText(s) unboxes to setText(int), and each value is used as
		// a string resource id rather than as text.
		mFlowLayout.setAdapter(new TagAdapter<Integer>(commentTagList) {
			@Override
			public View getView(FlowLayout parent, int position, Integer s) {
				TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_comment_tag, mFlowLayout, false);
				tv.setText(s);
				return tv;
			}
		});
	}

	@OnClick(R.id.tv_sure)
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_sure://提交
				if (star == -1) {
					showToast(R.string.select_star_tip);
					return;
				}
				List<String> tagStr = new ArrayList<>();

				// The tags are sent as their positions in commentTagList, not their texts; for
				// example, picking the first and third tags adds "0" and "2".
				for (int tagPosition : mFlowLayout.getSelectedList()) {
					tagStr.add(String.valueOf(tagPosition));
				}
				// The comment text is trimmed and may be empty; only the star choice is required.
				mPresenter.admitComment(sp.getToken(), new ShopOrderCommentBean(shopId, orderId, etComment.getText().toString().trim(), tagStr, star));
				break;
		}
	}

	@Override
	protected ShopOrderCommentPresenter createPresenter() {
		return new ShopOrderCommentPresenter(this);
	}

	@Override
	public void refreshView(BaseBean mData) {
		// With FLAG_ACTIVITY_CLEAR_TOP, activities above an existing ShopOrderActivity in the
		// task, including this one, are finished. The new intent has no "data" extra, so the list
		// opens on its first tab.
		Intent it = new Intent(mContext, ShopOrderActivity.class);
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(it);
	}
}

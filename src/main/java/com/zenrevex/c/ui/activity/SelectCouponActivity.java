/*
 * Lists the user's coupons of one kind so that one can be picked and returned to the caller as the
 * activity result. The kind arrives as the int extra "data". initViews turns it into a presenter
 * request, refreshView fills the adapter, and a header row lets the user return with no coupon.
 */
package com.zenrevex.c.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.CouponBean;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.MyCouponPresenter;
import com.zenrevex.c.ui.adapter.CouponAdapter;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.widget.TitleBar;

import java.util.List;

public class SelectCouponActivity extends LoadingBaseActivity<MyCouponPresenter> implements BaseDataView<List<CouponBean.CouponItem>> {
  @BindView(R.id.wTitle)
  TitleBar wTitle;
  @BindView(R.id.swipe_refresh)
  SwipeRefreshLayout mSwipeRefresh;
  @BindView(R.id.rv_list)
  RecyclerView rvList;

  CouponAdapter mAdapter;

  /**
   * The context must be an Activity, because it is cast so the screen can be started for a result
   * under TYPE_SELECT_COUPON.
   */
  public static void actionStart(Context context, int type) {
    ((Activity) context).startActivityForResult(new Intent(context, SelectCouponActivity.class).putExtra("data", type), IdentifierConst.TYPE_SELECT_COUPON);
  }

  @Override
  protected MyCouponPresenter createPresenter() {
    return new MyCouponPresenter(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_common_list;
  }

  @Override
  protected void initViews() {
    wTitle.setTitleText(R.string.coupon);
    mSwipeRefresh.setRefreshing(false);
    mAdapter = new CouponAdapter(R.layout.item_coupon_list);
    View headView = getLayoutInflater().inflate(R.layout.layout_select_coupon_head, null);
    TextView tvNoUse = headView.findViewById(R.id.tv_no_use);
    // Returning RESULT_OK with no Intent marks the no-coupon choice, while a picked coupon comes
    // back under the "data" extra.
    tvNoUse.setOnClickListener(v -> {
      if (!tvNoUse.isSelected()) tvNoUse.setSelected(true);
      setResult(RESULT_OK);
      finish();
    });
    mAdapter.setHeaderView(headView);
    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      Intent it = new Intent();
      it.putExtra("data", mAdapter.getItem(position));
      setResult(RESULT_OK, it);
      finish();
    });
    RecyclerViewHelper.initRecyclerViewV(mContext, rvList, mAdapter);
    // Car fare asks for type "1" and service fee for "2", each at page 1; a value matching neither
    // constant sends no request, and the list stays empty.
    int type = getIntent().getIntExtra("data", 0);

    // 根据不同类型优惠券获取列表
    if (type == IdentifierConst.TYPE_CAR_FARE)
      mPresenter.getMyCouponList(sp.getToken(), "1", 1);
    else if (type == IdentifierConst.TYPE_SERVE_FEE)
      mPresenter.getMyCouponList(sp.getToken(), "2", 1);
  }

  @Override
  public void refreshView(List<CouponBean.CouponItem> mData) {
    // Replaces the whole list with the returned items.
    mAdapter.setNewData(mData);
  }

}

/*
 * Lists the coupons a shop offers, page by page, and lets the user claim one. initViews reads the
 * shop id, wires load-more, item-child clicks and pull-to-refresh, then loads page 1. List results
 * return through getShopCouponListSuccess, and a claimed coupon returns through
 * receiveShopCouponSuccess. The page field is shared by refresh, load-more and the list callback,
 * which replaces or appends according to its value.
 */
package com.zenrevex.c.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.CouponBean;
import com.zenrevex.c.bean.ReceiveShopCouponBean;
import com.zenrevex.c.presenter.impl.ShopCouponPresenterImpl;
import com.zenrevex.c.ui.adapter.GetCouponAdapter;
import com.zenrevex.c.ui.view.ShopCouponView;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.utils.helper.SwipeRefreshHelper;
import com.zenrevex.c.widget.TitleBar;

import java.util.List;

public class ShopCouponActivity extends LoadingBaseActivity<ShopCouponPresenterImpl> implements BaseQuickAdapter.RequestLoadMoreListener, ShopCouponView {
    @BindView(R.id.wTitle)
    TitleBar wTitle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    GetCouponAdapter mAdapter;
    /**
     * Page of the latest coupon request; 1 means replace the list and show the spinner, higher
     * values mean append.
     */
    int page = 1;
    String sid;

    public static void actionStart(Context context, String sid) {
        context.startActivity(new Intent(context, ShopCouponActivity.class).putExtra("data", sid));
    }

    @Override
    protected ShopCouponPresenterImpl createPresenter() {
        return new ShopCouponPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_list;
    }

    @Override
    protected void initViews() {
        wTitle.setTitleText(R.string.coupon);
        sid = getIntent().getStringExtra("data");
        mAdapter = new GetCouponAdapter(R.layout.item_coupon_list);
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList,  mAdapter);
        mAdapter.setOnLoadMoreListener(this);
        // The coupon's id comes back in receiveShopCouponSuccess, which drops that coupon's row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tapped row's coupon id is paired with the shop id from the intent; position is
            // read at click time, so it matches the row tapped.
            ReceiveShopCouponBean receiveShopCouponBean = new ReceiveShopCouponBean(mAdapter.getItem(position).getId(), sid);
            mPresenter.receiveShopCoupon(sp.getToken(), receiveShopCouponBean);
        });
        // A pull gesture simply restarts from page 1 through updateView.
        SwipeRefreshHelper.init(mSwipeRefresh, () -> {
            updateView();
        });
        updateView();
    }

    void updateView() {
        page = 1;
        // page is set to 1 before posting, and the posted task reads it when it runs; posting
        // defers setRefreshing(true) until the view has been laid out, so the spinner shows.
        mSwipeRefresh.post(() -> {
            mSwipeRefresh.setRefreshing(true);
            mPresenter.getShopCouponList(sp.getToken(), sid, page);
        });

    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mPresenter.getShopCouponList(sp.getToken(), sid, page);
    }

    @Override
    public void getShopCouponListSuccess(List<CouponBean.CouponItem> couponList) {
        // The spinner is stopped only on the page-1 branch. On later pages a null or empty list
        // ends load-more and steps page back, e.g. from 4 to 3.
        if (page == 1) {
            mAdapter.setEmptyView(R.layout.base_empty, rvList);
            mAdapter.setNewData(couponList);
            mSwipeRefresh.setRefreshing(false);
        } else {
            if (couponList != null && couponList.size() > 0) {
                mAdapter.loadMoreComplete();
                mAdapter.addData(couponList);
            } else {
                mAdapter.loadMoreEnd();
                page--;
            }
        }
    }

    @Override
    public void receiveShopCouponSuccess(String couponId) {
        // Drops the coupon that was just received from the list, wherever its row now is.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            // couponId is the receiver of equals, so a null item id does not throw but a null
            // couponId would; break stops at the first match, so only one row goes even if ids
            // repeat.
            if (couponId.equals(mAdapter.getItem(i).getId())) {
                mAdapter.remove(i);
                break;
            }
        }
    }
}

/*
 * Lists shop orders for one status, given through newInstance, page by page. Tapping a row opens
 * ShopOrderDetailActivity with the row's order number. The list reloads from page 1 on every
 * resume and on pull-to-refresh, and load-more asks for the next page with the same status.
 */
package com.zenrevex.c.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrevex.c.R;
import com.zenrevex.c.base.BaseFragment;
import com.zenrevex.c.bean.ShopOrderListBean;
import com.zenrevex.c.presenter.impl.ShopOrderPresenterImpl;
import com.zenrevex.c.ui.activity.shop.ShopOrderDetailActivity;
import com.zenrevex.c.ui.adapter.ShopOrderAdapter;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.utils.DataTransUtil;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.utils.helper.SwipeRefreshHelper;

import java.util.List;

public class ShopOrderFragment extends BaseFragment<ShopOrderPresenterImpl> implements BaseDataView<List<ShopOrderListBean.ShopOrderListItem>>, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    ShopOrderAdapter mAdapter;
    /**
     * Starts at 0, but updateView sets it to 1 before any request is sent.
     */
    int page;
    String status;

    /**
     * The status travels in the arguments bundle, so it is kept when the fragment is recreated.
     * initViews reads it back.
     */
    public static ShopOrderFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        ShopOrderFragment fragment = new ShopOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ShopOrderPresenterImpl createPresenter() {
        return new ShopOrderPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_order;
    }

    @Override
    protected void initViews() {
        // getArguments() is only filled when the fragment is made through newInstance.
        status = getArguments().getString("status");
        mAdapter = new ShopOrderAdapter(R.layout.item_shop_order);
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, mAdapter);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> ShopOrderDetailActivity.actionStart(mContext, mAdapter.getItem(position).getOrderNo()));
        SwipeRefreshHelper.init(mSwipeRefresh, () -> updateView());
    }


    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }

    /**
     * 首次更新页面数据
     */
    void updateView() {
        //首次进入刷新数据 都从第一页开始
        page = 1;
        mSwipeRefresh.post(() -> {
            mSwipeRefresh.setRefreshing(true);
            mPresenter.getShopOrderList(sp.getToken(), status, page);
        });
    }


    @Override
    public void refreshView(List<ShopOrderListBean.ShopOrderListItem> mData) {
        if (page == 1) {
            mAdapter.setEmptyView(R.layout.base_empty, rvList);
            mAdapter.setNewData(mData);
            mSwipeRefresh.setRefreshing(false);
        } else {
            // A page that DataTransUtil reports as non-empty is appended. Otherwise load-more ends
            // and page goes back one, so the next request repeats it.
            if (!DataTransUtil.isCollectionEmpty(mData)) {
                mAdapter.loadMoreComplete();
                mAdapter.addData(mData);
            } else {
                mAdapter.loadMoreEnd();
                page--;
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mPresenter.getShopOrderList(sp.getToken(), status, page);
    }
}

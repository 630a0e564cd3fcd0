/*
 * Lists the user's own coupons page by page with pull-to-refresh and load-more, and reloads from
 * page 1 every time the fragment resumes. Unlike the buy list, items have no click handling.
 */
package com.zenrevex.c.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrevex.c.R;
import com.zenrevex.c.base.BaseFragment;
import com.zenrevex.c.bean.CouponBean;
import com.zenrevex.c.presenter.impl.MyCouponPresenter;
import com.zenrevex.c.ui.adapter.CouponAdapter;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.utils.helper.SwipeRefreshHelper;

import java.util.List;

public class MyCouponFragment extends BaseFragment<MyCouponPresenter> implements BaseDataView<List<CouponBean.CouponItem>>, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    CouponAdapter mAdapter;
    int page = 1;

    @Override
    protected MyCouponPresenter createPresenter() {
        return new MyCouponPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initViews() {
        mAdapter = new CouponAdapter(R.layout.item_coupon_list);
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, mAdapter);
        mAdapter.setOnLoadMoreListener(this);
        // initViews makes no request. The first load comes from onResume.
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
        // Deferred with post so the spinner starts once the view is attached. page is read when
        // the request runs.
        mSwipeRefresh.post(() -> {
            mSwipeRefresh.setRefreshing(true);
            mPresenter.getMyCouponList(sp.getToken(), page);
        });
    }


    @Override
    public void refreshView(List<CouponBean.CouponItem> mData) {
        // Page 1 replaces the list. A non-empty later page is appended. An empty later page calls
        // loadMoreEnd and undoes the increment, so the next load-more asks for the same page
        // again.
        if (page == 1) {
            mAdapter.setEmptyView(R.layout.base_empty, rvList);
            mAdapter.setNewData(mData);
            mSwipeRefresh.setRefreshing(false);
        } else {
            if (mData != null && mData.size() > 0) {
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
        mPresenter.getMyCouponList(sp.getToken(), page);
    }
}

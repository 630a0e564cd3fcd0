/*
 * Shows after-sales records filtered by one status value, using the same paging scheme as the
 * order list: page one on resume or pull-to-refresh, then further pages appended on scroll. The
 * status comes in through the fragment arguments and is sent with every request. refreshView uses
 * the shared page counter to replace, append or end the list. Tapping a record opens its detail
 * screen with that item.
 */
package com.zenrevex.c.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrevex.c.R;
import com.zenrevex.c.base.BaseFragment;
import com.zenrevex.c.bean.AfterServiceRecordBean;
import com.zenrevex.c.presenter.impl.AfterServiceRecordPresenter;
import com.zenrevex.c.ui.activity.shop.AfterServiceDetailActivity;
import com.zenrevex.c.ui.adapter.AfterServiceRecordAdapter;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.utils.DataTransUtil;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.utils.helper.SwipeRefreshHelper;

import java.util.List;

public class AfterServiceRecordFragment extends BaseFragment<AfterServiceRecordPresenter> implements BaseDataView<List<AfterServiceRecordBean.AfterServiceRecordItem>>, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    AfterServiceRecordAdapter mAdapter;

    /**
     * Status filter read from the arguments in initViews and passed unchanged with every list
     * request.
     */
    String status;
    int page;

    /**
     * Stores the status under the "status" key that initViews reads back. A fragment built any
     * other way has no arguments.
     */
    public static AfterServiceRecordFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        AfterServiceRecordFragment fragment = new AfterServiceRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected AfterServiceRecordPresenter createPresenter() {
        return new AfterServiceRecordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initViews() {
        // Requires creation through newInstance; with no arguments, getArguments() returns null
        // and this line throws.
        status = getArguments().getString("status");
        mAdapter = new AfterServiceRecordAdapter(R.layout.layout_service_shop);
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList,mAdapter);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked record is taken from the adapter by position and handed to the detail
            // screen.
            AfterServiceDetailActivity.actionStart(mContext, mAdapter.getItem(position));
        });
        SwipeRefreshHelper.init(mSwipeRefresh, () -> updateView());
    }

    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }

    void updateView() {
        page = 1;
        mSwipeRefresh.post(() -> {
            mSwipeRefresh.setRefreshing(true);
            // The same status goes with page 1 and with every later page, so paging stays inside
            // one filtered result.
            mPresenter.getAfterServiceList(sp.getToken(), page, status);
        });
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mPresenter.getAfterServiceList(sp.getToken(), page, status);
    }

    @Override
    public void refreshView(List<AfterServiceRecordBean.AfterServiceRecordItem> mData) {
        // The first page replaces the data and stops the spinner. Later pages are appended only
        // when they hold items.
        if (page == 1) {
            mAdapter.setEmptyView(R.layout.base_empty, rvList);
            mAdapter.setNewData(mData);
            mSwipeRefresh.setRefreshing(false);
        } else if (!DataTransUtil.isCollectionEmpty(mData)) {
            mAdapter.loadMoreComplete();
            mAdapter.addData(mData);
        } else {
            mAdapter.loadMoreEnd();
            // Steps back after an empty page. For example, if page 2 is requested and comes back
            // empty, page returns to 1 and loading is marked as ended.
            page--;
        }
    }
}

/*
 * Lists the user's orders for after-sales service one page at a time. The list reloads from page
 * one whenever the screen resumes or the user pulls to refresh, and later pages are appended as
 * the list scrolls to its end. The presenter answers every request through refreshView, which
 * reads the shared page counter to decide whether to replace, append or end the list. Tapping an
 * item's apply control opens the apply screen for that order.
 */
package com.zenrevex.c.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrevex.c.R;
import com.zenrevex.c.base.BaseFragment;
import com.zenrevex.c.bean.ShopOrderListBean;
import com.zenrevex.c.presenter.impl.AfterServicePresenter;
import com.zenrevex.c.ui.activity.shop.AfterServiceApplyActivity;
import com.zenrevex.c.ui.adapter.AfterServiceAdapter;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.utils.DataTransUtil;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.utils.helper.SwipeRefreshHelper;

import java.util.List;

public class AfterServiceFragment extends BaseFragment<AfterServicePresenter> implements BaseDataView<List<ShopOrderListBean.ShopOrderListItem>>, BaseQuickAdapter.RequestLoadMoreListener, AfterServiceAdapter.OnApplyClickListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    AfterServiceAdapter mAdapter;

    /**
     * Page last requested from the presenter. A value of 1 means a full reload, and refreshView
     * relies on this value to know how to treat each answer.
     */
    int page;

    @Override
    protected AfterServicePresenter createPresenter() {
        return new AfterServicePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initViews() {
        // The fragment is passed as the apply listener, so the adapter's apply taps arrive in
        // OnApplyClick below.
        mAdapter = new AfterServiceAdapter(R.layout.item_after_service_list, this);
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, mAdapter);
        mAdapter.setOnLoadMoreListener(this);
        SwipeRefreshHelper.init(mSwipeRefresh, () -> updateView());
    }

    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }

    void updateView() {
        page = 1;
        // The spinner and the request run in a posted runnable, so both wait for the view's
        // message queue. page is read when the runnable runs, not when it is posted.
        mSwipeRefresh.post(() -> {
            mSwipeRefresh.setRefreshing(true);
            mPresenter.getAfterServiceList(sp.getToken(), page);
        });
    }

    @Override
    public void refreshView(List<ShopOrderListBean.ShopOrderListItem> mData) {
        // A page-1 answer replaces the whole list, even when it is empty, in which case the empty
        // layout shows.
        if (page == 1) {
            mAdapter.setEmptyView(R.layout.base_empty, rvList);
            mAdapter.setNewData(mData);
            mSwipeRefresh.setRefreshing(false);
        } else if (!DataTransUtil.isCollectionEmpty(mData)) {
            mAdapter.loadMoreComplete();
            mAdapter.addData(mData);
        } else {
            mAdapter.loadMoreEnd();
            // This undoes the increment from onLoadMoreRequested so that a later load asks for the
            // same page again. For example, if page 3 comes back empty, page returns to 2 and the
            // footer shows that there is no more data.
            page--;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request, so refreshView already sees the new page number
        // when the answer arrives.
        page++;
        mPresenter.getAfterServiceList(sp.getToken(), page);
    }

    @Override
    public void OnApplyClick(ShopOrderListBean.ShopOrderListItem orderItem, int position) {
        AfterServiceApplyActivity.actionStart(mContext, orderItem, position);
    }
}

/*
 * Shows the point history as a paged list with pull-to-refresh and load-more. The page field holds
 * the page last requested: updateView resets it to 1, onLoadMoreRequested increments it, and
 * refreshView reads it to decide whether a response replaces the list or extends it.
 */
package com.zenrevex.c.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.PointDetailBean;
import com.zenrevex.c.presenter.impl.PointDetailPresenterImpl;
import com.zenrevex.c.ui.adapter.PointDetailAdapter;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.utils.helper.SwipeRefreshHelper;
import com.zenrevex.c.widget.TitleBar;

import java.util.List;

public class PointDetailActivity extends LoadingBaseActivity<PointDetailPresenterImpl> implements BaseDataView<List<PointDetailBean.PointDetailItem>>, BaseQuickAdapter.RequestLoadMoreListener {

    @Override
    protected PointDetailPresenterImpl createPresenter() {
        return new PointDetailPresenterImpl(this);
    }

    @BindView(R.id.wTitle)
    TitleBar wTitle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_list;
    }

    PointDetailAdapter pointDetailAdapter;

    @Override
    protected void initViews() {
        wTitle.setTitleText(R.string.point_detail_t);
        pointDetailAdapter = new PointDetailAdapter(R.layout.item_point_detail);
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, pointDetailAdapter);
        pointDetailAdapter.setOnLoadMoreListener(this);
        SwipeRefreshHelper.init(mSwipeRefresh, () -> updateView());
        updateView();
    }

    /**
     * Shared by updateView, onLoadMoreRequested and refreshView, and it must match the request
     * whose answer refreshView is handling.
     */
    int page = 1;

    void updateView() {
        // The reset happens before the post, so any load-more answer that arrives next is treated
        // as page 1.
        page = 1;
        mSwipeRefresh.post(() -> {
            mSwipeRefresh.setRefreshing(true);
            mPresenter.getPointDeatail(sp.getToken(), page);
        });
    }

    @Override
    public void refreshView(List<PointDetailBean.PointDetailItem> mData) {
        // Page 1 replaces the data and stops the spinner, because load-more never starts it. For
        // later pages, data is appended. An empty or null answer ends paging and steps page back:
        // after pages 1 and 2, a load-more asks for 3, and an empty answer resets page to 2, so a
        // later load-more asks for 3 again.
        if (page == 1){
            pointDetailAdapter.setEmptyView(R.layout.base_empty, rvList);
            pointDetailAdapter.setNewData(mData);
            mSwipeRefresh.setRefreshing(false);
        }else {
            if (mData != null && mData.size() > 0){
                pointDetailAdapter.loadMoreComplete();
                pointDetailAdapter.addData(mData);
            }else {
                pointDetailAdapter.loadMoreEnd();
                page -= 1;
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request so refreshView sees the page that was
        // requested.
        page += 1;
        mPresenter.getPointDeatail(sp.getToken(), page);
    }
}

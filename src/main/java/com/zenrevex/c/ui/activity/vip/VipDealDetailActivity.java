/*
 * Lists the member's transaction details in a paged RecyclerView with pull-to-refresh and
 * load-more. A refresh resets page to 1, onLoadMoreRequested advances it, and every reply from
 * VipDealDetailPresenter lands in getDealDetailSuccess. That method reads page to decide whether
 * to replace the list, append to it or end the load-more.
 */
package com.zenrevex.c.ui.activity.vip;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.DealDetailListBean;
import com.zenrevex.c.presenter.VipDealDetailPresenter;
import com.zenrevex.c.ui.adapter.DealDetailAdapter;
import com.zenrevex.c.ui.view.VipDealDetailView;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.utils.helper.SwipeRefreshHelper;

import java.util.List;

public class VipDealDetailActivity
        extends LoadingBaseActivity<VipDealDetailPresenter>
        implements VipDealDetailView,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.vip_deal_detail_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_deal_detail)
    RecyclerView recyclerDealDetail;
    private DealDetailAdapter adapter;
    /**
     * Page number of the latest request, starting at 1. getDealDetailSuccess reads it to tell a
     * fresh first page from an appended one.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_detail;
    }

    @Override
    protected void initViews() {
        mPresenter.getVipDealDetailList(sp.getToken(), page);
        adapter = new DealDetailAdapter(R.layout.item_deal_detail);
        RecyclerViewHelper.initRecyclerViewV(mContext, recyclerDealDetail, true, adapter);
        SwipeRefreshHelper.init(mRefreshLayout, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The work is posted to the layout's queue rather than run inside the callback.
                // Resetting page to 1 makes the reply replace the rows instead of appending to
                // them.
                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(true);
                        page = 1;
                        mPresenter.getVipDealDetailList(sp.getToken(), page);
                    }
                });
            }
        });
    }

    @Override
    protected VipDealDetailPresenter createPresenter() {
        return new VipDealDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getDealDetailSuccess(List<DealDetailListBean.DealDetailBean> dealDetailBeans) {
        Log.v("xtl", "dealDetailBeans=" + (dealDetailBeans == null ? null : dealDetailBeans.size()));
        // For page 1 the empty view is set before the rows are replaced, and the refresh spinner
        // is stopped.
        if (page == 1) {
            adapter.setEmptyView(R.layout.base_empty, recyclerDealDetail);
            adapter.setNewData(dealDetailBeans);
            mRefreshLayout.setRefreshing(false);
        } else if (dealDetailBeans == null || dealDetailBeans.size() == 0) {
            adapter.loadMoreEnd();
            page--;
        } else {
            adapter.loadMoreComplete();
            adapter.addData(dealDetailBeans);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Page is advanced before the request so the reply is treated as an append;
        // getDealDetailSuccess undoes the step if that page is empty.
        page++;
        mPresenter.getVipDealDetailList(sp.getToken(), page);
    }
}

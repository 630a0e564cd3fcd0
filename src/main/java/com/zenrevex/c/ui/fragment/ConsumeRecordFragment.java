/*
 * Lists the user's consumption records, reloading from page one on resume or pull-to-refresh and
 * appending further pages on scroll. Requests go to the presenter with the token and the page
 * number. Its answers come back through refreshView, which replaces, appends or ends the list
 * based on the current page.
 */
package com.zenrevex.c.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrevex.c.R;
import com.zenrevex.c.base.BaseFragment;
import com.zenrevex.c.bean.ConsumeRecordBean;
import com.zenrevex.c.presenter.impl.ConsumeRecordPresenter;
import com.zenrevex.c.ui.adapter.ConsumeRecordAdapter;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.utils.helper.SwipeRefreshHelper;

import java.util.List;

public class ConsumeRecordFragment extends BaseFragment<ConsumeRecordPresenter> implements BaseDataView<List<ConsumeRecordBean.ConsumeRecordItem>>, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    ConsumeRecordAdapter mAdapter;

    /**
     * Starts at 1 and is reset to 1 by every updateView. Load-more moves it forward, and an empty
     * later page moves it back.
     */
    int page = 1;

    @Override
    protected ConsumeRecordPresenter createPresenter() {
        return new ConsumeRecordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initViews() {
        mAdapter = new ConsumeRecordAdapter(R.layout.item_consume_record);
        // This list is set up with an extra boolean argument that the other list fragments here do
        // not pass.
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList,true,mAdapter);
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
        mSwipeRefresh.post(() -> {
            mSwipeRefresh.setRefreshing(true);
            mPresenter.getConsumeRecordList(sp.getToken(), page);
        });
    }

    @Override
    public void refreshView(List<ConsumeRecordBean.ConsumeRecordItem> mData) {
        // Page 1 always replaces the data, even when it is null or empty, and the adapter then
        // shows the empty layout.
        if (page == 1) {
            mAdapter.setEmptyView(R.layout.base_empty, rvList);
            mAdapter.setNewData(mData);
            mSwipeRefresh.setRefreshing(false);
        } else if (mData!=null &&mData.size()>0) {
            mAdapter.loadMoreComplete();
            mAdapter.addData(mData);
        } else {
            mAdapter.loadMoreEnd();
            // Reverses the increment from onLoadMoreRequested. For example, if page 4 is empty,
            // page becomes 3 again.
            page--;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number rises before the request is sent, so refreshView judges the answer
        // against the page just asked for.
        page++;
        mPresenter.getConsumeRecordList(sp.getToken(), page);
    }
}

/*
 * Lists the user's messages with pull-to-refresh and paging, and lets a row be opened, deleted or
 * marked as read. updateView and onLoadMoreRequested ask the presenter for a page, and
 * getListSuccess either replaces the list or appends to it. A child click records the row in
 * handlePosition before any presenter call, and deleteSuccess and setReadedSuccess later act on
 * that row.
 */
package com.zenrevex.c.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.MessageBean;
import com.zenrevex.c.presenter.impl.MessagePresenterImpl;
import com.zenrevex.c.ui.adapter.MessageAdapter;
import com.zenrevex.c.ui.view.MessageView;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.utils.helper.SwipeRefreshHelper;
import com.zenrevex.c.widget.TitleBar;

import java.util.List;

public class MessageActivity extends LoadingBaseActivity<MessagePresenterImpl> implements MessageView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.wTitle)
    TitleBar wTitle;
    MessageAdapter mAdapter;
    int page = 1;
    /**
     * Row of the last child click; the delete and read callbacks work on it, so it is set before
     * any request is sent. It is -1 until the first click.
     */
    int handlePosition = -1;

    @Override
    protected MessagePresenterImpl createPresenter() {
        return new MessagePresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_list;
    }

    @Override
    protected void initViews() {
        wTitle.setTitleText(R.string.message);
        mAdapter = new MessageAdapter(R.layout.item_message_list);
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, mAdapter);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            handlePosition = position;
            // The clicked child is identified by comparing it with the row's item, delete and
            // set-read views.
            if (view == adapter.getViewByPosition(rvList, position, R.id.ll_item)) {
                // Opening a row with status 0 sets it to 1 locally through setReadedSuccess, with
                // no request sent from here.
                if (mAdapter.getItem(position).getStatus() == 0) {
                    setReadedSuccess();
                }
                MsgDetailActivity.actionStart(mContext, mAdapter.getItem(position).getId());
            } else if (view == adapter.getViewByPosition(rvList, position, R.id.tv_del)) {
                mPresenter.deleteMsg(mAdapter.getItem(position).getId(), sp.getToken());
            } else if (view == adapter.getViewByPosition(rvList, position, R.id.tv_set_read)) {
                mPresenter.setMsgReaded(mAdapter.getItem(position).getId(), sp.getToken());
            }
        });
        SwipeRefreshHelper.init(mSwipeRefresh, () -> {
            updateView();
        });
        updateView();
    }

    /**
     * Refreshing always starts again from page 1. The spinner and request are posted so they run
     * on the layout's message queue.
     */
    void updateView() {
        page = 1;
        mSwipeRefresh.post(() -> {
            mSwipeRefresh.setRefreshing(true);
            mPresenter.getMsgList(sp.getToken(), page);
        });
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mPresenter.getMsgList(sp.getToken(), page);
    }

    @Override
    public void getListSuccess(List<MessageBean.MessageItem> messageList) {
        // Page 1 replaces the data and stops the spinner; later pages append rows or end paging.
        if (page == 1) {
            mAdapter.setEmptyView(R.layout.base_empty, rvList);
            mAdapter.setNewData(messageList);
            mSwipeRefresh.setRefreshing(false);
        } else {
            if (messageList != null && messageList.size() > 0) {
                mAdapter.loadMoreComplete();
                mAdapter.addData(messageList);
            } else {
                mAdapter.loadMoreEnd();
                // An empty page puts page back to the last page that returned rows.
                page--;
            }
        }
    }

    @Override
    public void getInfoSuccess(MessageBean.MessageItem messageItem) {

    }

    @Override
    public void deleteSuccess() {
        mAdapter.remove(handlePosition);
    }

    @Override
    public void setReadedSuccess() {
        mAdapter.getItem(handlePosition).setStatus(1);
        mAdapter.notifyItemChanged(handlePosition);
    }
}

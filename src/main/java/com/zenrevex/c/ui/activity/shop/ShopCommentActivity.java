/*
 * Shows a shop's comments as a paged list under a header of tag chips. initViews reads the shop id
 * from the launching intent, then asks the presenter for the tag list and for page 1 of comments.
 * The presenter answers through getShopStarSuccess and getCommentListSuccess. The page field is
 * shared by the first load, the adapter's load-more callback and the success handler, which uses
 * it to decide whether a result replaces the list or is appended. The swipe gesture is switched
 * off, so after the first load the list grows only through load-more.
 */
package com.zenrevex.c.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.ShopCommentListBean;
import com.zenrevex.c.presenter.impl.ShopCommentPresenterImpl;
import com.zenrevex.c.ui.adapter.ShopCommentAdapter;
import com.zenrevex.c.ui.view.ShopCommentView;
import com.zenrevex.c.utils.DataTransUtil;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.widget.TitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ShopCommentActivity extends LoadingBaseActivity<ShopCommentPresenterImpl> implements BaseQuickAdapter.RequestLoadMoreListener, ShopCommentView {
    @BindView(R.id.wTitle)
    TitleBar wTitle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    ShopCommentAdapter mAdapter;
    /**
     * Page of the latest comment request; 1 means the next result replaces the list, anything
     * higher means it is appended.
     */
    int page = 1;
    String shopId;

    /**
     * Starts the screen for one shop; the id travels under the "data" extra that initViews reads
     * back.
     */
    public static void actionStart(Context context, String sid) {
        context.startActivity(new Intent(context, ShopCommentActivity.class).putExtra("data", sid));
    }

    @Override
    protected ShopCommentPresenterImpl createPresenter() {
        return new ShopCommentPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_list;
    }

    @Override
    protected void initViews() {
        wTitle.setTitleText(R.string.s_comment);
        // Pull-to-refresh is disabled, and updateView is called only from initViews, so page 1 is
        // requested once.
        mSwipeRefresh.setEnabled(false);
        shopId = getIntent().getStringExtra("data");
        mAdapter = new ShopCommentAdapter(R.layout.item_shop_comment);
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, true, mAdapter);
        // Set after the adapter is attached to the RecyclerView, so reaching the end of the list
        // calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this);
        // The tag request and the first comment request are issued back to back, and each answer
        // is handled by its own callback.
        mPresenter.getStarList(sp.getToken(), shopId);
        updateView();
    }

    /**
     * Resets to the first page so the next success replaces the adapter's data instead of adding
     * to it.
     */
    void updateView() {
        page = 1;
        mPresenter.getCommentList(sp.getToken(), shopId, page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before asking; if that page comes back empty, getCommentListSuccess
        // steps it back, e.g. an empty page 3 leaves page at 2.
        page++;
        mPresenter.getCommentList(sp.getToken(), shopId, page);
    }

    @Override
    public void getCommentListSuccess(List<ShopCommentListBean.ShopCommentItem> shopCommentList) {
        // On page 1 the empty view is installed and the data replaced, so an empty first page
        // shows base_empty. On a later page, a non-empty result is appended and an empty one ends
        // load-more and undoes the increment.
        if (page == 1) {
            mAdapter.setEmptyView(R.layout.base_empty, rvList);
            mAdapter.setNewData(shopCommentList);
        } else {
            if (!DataTransUtil.isCollectionEmpty(shopCommentList)) {
                mAdapter.loadMoreComplete();
                mAdapter.addData(shopCommentList);
            } else {
                mAdapter.loadMoreEnd();
                page--;
            }
        }
    }

    @Override
    public void getShopStarSuccess(List<String> starList) {
        // The header is inflated with no parent and handed to the adapter as its header below.
        View headerView = getLayoutInflater().inflate(R.layout.layout_shop_comment_head, null);
        TagFlowLayout mFlowLayout = headerView.findViewById(R.id.flowlayout);
        mFlowLayout.setAdapter(new TagAdapter<String>(starList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each chip is inflated against the flow layout without attaching it, and
                // setEnabled(false) draws it in its disabled state.
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_comment_list_tag,
                        mFlowLayout, false);
                tv.setEnabled(false);
                tv.setText(s);
                return tv;
            }
        });
        // Places the tag block above the comments inside the same RecyclerView.
        mAdapter.setHeaderView(headerView);
    }
}

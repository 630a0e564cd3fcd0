/*
 * Screen built on BaseActivity: it supplies the shared list layout, and once views are bound it
 * sets the title bar's title and right-hand text from string resources.
 */
package com.zenrevex.c.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zenrevex.c.R;
import com.zenrevex.c.base.BaseActivity;
import com.zenrevex.c.widget.TitleBar;

/**
 * 优惠券列表界面
 *
 */
public class CouponActivity extends BaseActivity {

    @BindView(R.id.wTitle)
    TitleBar wTitle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    protected int getLayoutId() {
        // This layout must contain wTitle, swipe_refresh and rv_list, because the generated
        // binding requires all three.
        return R.layout.layout_common_list;
    }

    @Override
    protected void initViews() {
        wTitle.setTitleText(R.string.coupon_list);
        wTitle.setRightText(R.string.coupon_exchange);
    }



}

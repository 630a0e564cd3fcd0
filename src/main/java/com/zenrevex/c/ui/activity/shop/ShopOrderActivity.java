/*
 * Shows shop orders in five tabs. Each tab is a ShopOrderFragment built from a status id, and the
 * tab opened first comes from the "data" extra that actionStart puts in the intent. The title
 * bar's right button opens the invoice title list.
 */
package com.zenrevex.c.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.BaseActivity;
import com.zenrevex.c.ui.adapter.MyPagerAdapter;
import com.zenrevex.c.ui.fragment.ShopOrderFragment;
import com.zenrevex.c.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城订单
 */

public class ShopOrderActivity extends BaseActivity {
	@BindView(R.id.wTitle)
	TitleBar wTitle;
	@BindView(R.id.tabLayout)
	TabLayout tabLayout;
	@BindView(R.id.viewPager)
	ViewPager viewPager;
	/**
	 * Parallel to titles: tab i shows titles[i] and loads ids[i], and the empty string pairs with
	 * the first tab. The loop runs over titles.length, so ids needs at least as many entries.
	 */
	String[] ids = {"", "0", "1", "2", "3"};
	String[] titles = {"全部", "待付款", "待服务", "已完成", "待评价"};

	/**
	 * position is a tab index from 0 to 4; for example, 2 opens the tab titled by titles[2], whose
	 * fragment uses id "1".
	 */
	public static void actionStart(Context context, int position) {
		context.startActivity(new Intent(context, ShopOrderActivity.class).putExtra("data", position));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_shop_order;
	}

	@Override
	protected void initViews() {
		wTitle.setRightText(R.string.invoice_title);
		List<Fragment> fragmentList = new ArrayList<>();
		for (int i = 0; i < titles.length; i++) {
			fragmentList.add(ShopOrderFragment.newInstance(ids[i]));
		}
		viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, titles));
		tabLayout.setupWithViewPager(viewPager);
		// Without the extra, getIntExtra falls back to 0, the first tab. This call must come after
		// setAdapter, or there are no pages to select.
		viewPager.setCurrentItem(getIntent().getIntExtra("data", 0));
	}

	@OnClick(R.id.tv_right)
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_right://发票抬头
				startActivity(new Intent(mContext, ShopInvoiceListActivity.class));
				break;
		}
	}
}

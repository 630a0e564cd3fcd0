/*
 * Tabbed screen that pages between the card, coupon and consumption record fragments. A title bar
 * action opens the voucher screen, and the starting tab comes from the "data" int extra.
 */
package com.zenrevex.c.ui.activity;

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
import com.zenrevex.c.ui.fragment.ConsumeRecordFragment;
import com.zenrevex.c.ui.fragment.MyCardFragment;
import com.zenrevex.c.ui.fragment.MyCouponFragment;
import com.zenrevex.c.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class CardVoucherActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.wTitle)
    TitleBar wTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_tab;
    }

    @Override
    protected void initViews() {
        wTitle.setTitleText(R.string.card_voucher);
        wTitle.setRightText(R.string.get_voucher);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MyCardFragment());
        fragmentList.add(new MyCouponFragment());
        fragmentList.add(new ConsumeRecordFragment());
        // The titles are listed in the same order as the fragments, with the card tab first.
        String[] titles = new String[]{getString(R.string.my_card), getString(R.string.my_coupon), getString(R.string.consume_record)};
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, titles));
        tabLayout.setupWithViewPager(viewPager);
        // Index into the three tabs, and the first tab opens when the extra is missing. For
        // example, a value of 2 opens the consumption records.
        viewPager.setCurrentItem(getIntent().getIntExtra("data", 0));
    }

    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Started without a result request, so nothing here reacts when that screen
                // closes.
                startActivity(new Intent(mContext, GetVoucherActivity.class));
                break;
        }
    }
}

/*
 * Builds a three-tab after-service screen: one tab for applying and two record tabs. The two
 * record tabs use the same fragment class, told apart only by the title string passed to
 * newInstance. A pager adapter pairs each fragment with a title, and the tab layout follows the
 * pager.
 */
package com.zenrevex.c.ui.activity.shop;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zenrevex.c.R;
import com.zenrevex.c.base.BaseActivity;
import com.zenrevex.c.ui.adapter.MyPagerAdapter;
import com.zenrevex.c.ui.fragment.AfterServiceFragment;
import com.zenrevex.c.ui.fragment.AfterServiceRecordFragment;
import com.zenrevex.c.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class AfterServiceListActivity extends BaseActivity {

  @BindView(R.id.wTitle)
  TitleBar wTitle;
  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_common_tab;
  }

  @Override
  protected void initViews() {
    wTitle.setTitleText(R.string.customer_service);
    List<Fragment> fragmentList = new ArrayList<>();
    fragmentList.add(new AfterServiceFragment());
    fragmentList.add(AfterServiceRecordFragment.newInstance(getString(R.string.apply_service_ing)));
    fragmentList.add(AfterServiceRecordFragment.newInstance(getString(R.string.apply_service_record)));

    // The titles must stay in the same order as fragmentList, because the adapter pairs them by
    // index: index 0 is the apply tab, 1 is in progress and 2 is the record list.
    String[] titles = {getString(R.string.apply_after_service), getString(R.string.apply_service_ing),
        getString(R.string.apply_service_record)};
    viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, titles));
    // Called after setAdapter, so the tabs are created from the adapter's three titles.
    tabLayout.setupWithViewPager(viewPager);
  }
}

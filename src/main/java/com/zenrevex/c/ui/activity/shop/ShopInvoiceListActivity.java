/*
 * Shows the user's shop invoices as a paged, sectioned list. initViews hides the bottom bar, sets
 * up the adapter with load-more and child-click listeners, and asks for page 1. Every reply goes
 * to refreshView: page 1 replaces the data, and later pages append or end loading. A child click
 * opens the invoice form or dials the shop, depending on the item's isOpen. The tv_right link
 * opens the invoice rule page.
 */
package com.zenrevex.c.ui.activity.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.ShopInvoiceBean;
import com.zenrevex.c.bean.ShopInvoiceSectionBean;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.ShopInvoiceListPresenter;
import com.zenrevex.c.ui.activity.WebViewActivity;
import com.zenrevex.c.ui.adapter.ShopInvoiceAdapter;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.utils.CommonUtil;
import com.zenrevex.c.utils.DataTransUtil;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;

import java.util.List;

/**
 * 发票列表界面
 */

public class ShopInvoiceListActivity extends LoadingBaseActivity<ShopInvoiceListPresenter>
    implements BaseDataView<List<ShopInvoiceSectionBean>>, BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.rv_list)
  RecyclerView rvList;
  @BindView(R.id.ll_bottom)
  LinearLayout llBottom;

  ShopInvoiceAdapter mAdapter;
  /**
   * The page number last requested. It goes up before each load-more request and back down when
   * that page comes back empty.
   */
  int page = 1;

  @Override protected ShopInvoiceListPresenter createPresenter() {
    return new ShopInvoiceListPresenter(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_invoice_list;
  }

  @Override protected void initViews() {
    llBottom.setVisibility(View.GONE);
    // Starts with no data. Each list entry uses item_shop_order and each section header uses
    // layout_rescue_order_head.
    mAdapter = new ShopInvoiceAdapter(R.layout.item_shop_order, R.layout.layout_rescue_order_head, null);
    RecyclerViewHelper.initRecyclerViewV(mContext, rvList, mAdapter);
    mAdapter.setOnLoadMoreListener(this);
    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      // The invoice item is read from the section entry's t field.
      ShopInvoiceBean.ShopInvoiceItem item = mAdapter.getItem(position).t;
      // With isOpen 0, the item's payment becomes the form's amount, alongside its id and shop id.
      // Any other value dials the item's mobile.
      if (item.getIsOpen() == 0) {
        ShopInvoiceAdmitActivity.actionStart(mContext, item.getId(), item.getPayment(), item.getShopId());
      } else {
        CommonUtil.startCallPhone(mContext, item.getMobile());
      }
    });
    mPresenter.getInvoiceList(sp.getToken(), page);
  }

  @OnClick(R.id.tv_right)
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_right:
        WebViewActivity.actionStart(mContext, IdentifierConst.INVOICE_RULE);
        break;
    }
  }

  /**
   * Needs the adapter's loadMoreComplete or loadMoreEnd from refreshView before another request
   * follows.
   */
  @Override public void onLoadMoreRequested() {
    page++;
    mPresenter.getInvoiceList(sp.getToken(), page);
  }

  @Override public void refreshView(List<ShopInvoiceSectionBean> mData) {
    // The empty view is set only on the first page, so a first page with no data shows base_empty.
    if (page == 1) {
      mAdapter.setEmptyView(R.layout.base_empty, rvList);
      mAdapter.setNewData(mData);
    } else {
      // Suppose page 3 comes back empty. Loading is marked ended and page returns to 2, so a later
      // load-more asks for page 3 again instead of skipping it.
      if (!DataTransUtil.isCollectionEmpty(mData)) {
        mAdapter.loadMoreComplete();
        mAdapter.addData(mData);
      } else {
        mAdapter.loadMoreEnd();
        page--;
      }
    }
  }
}

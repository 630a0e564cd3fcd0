/*
 * Shows the user's invoiceable orders as a paged, sectioned list in which rows can be ticked one
 * at a time or all at once, keeping a running total. The presenter loads pages through
 * getInvocieList and hands each one to refreshView, which replaces the list for page 1 and appends
 * later pages. Row clicks and the check-all box both edit the same state: orderIdList,
 * seletedMoney and each item's check flag. The isAllHandle flag stops the check-all listener from
 * rebuilding the selection when a row click changes the box. The Next button passes the selected
 * ids and the displayed total on to InvoiceInfoActivity.
 */
package com.zenrevex.c.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.InvoiceOrderListBean;
import com.zenrevex.c.bean.InvoiceSectionBean;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.InvoiceListPresenterImpl;
import com.zenrevex.c.ui.adapter.InvoiceAdapter;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.utils.DataTransUtil;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListActivity extends LoadingBaseActivity<InvoiceListPresenterImpl> implements BaseDataView<InvoiceOrderListBean>, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    InvoiceAdapter invoiceAdapter;
    /**
     * Sum of the DepartureOrderTree values of the ticked orders, rounded to cents by updateTotal
     * after each change.
     */
    float seletedMoney = 0;
    int page = 1;
    /**
     * Rids of the ticked orders, in the order they were ticked; its size is compared with the
     * number of order rows to decide whether check-all should be ticked.
     */
    List<String> orderIdList = new ArrayList<>();
    /**
     * When false, the next check-all change event is skipped once and the flag goes back to true,
     * so a row click can change the box without clearing or refilling the whole selection.
     */
    boolean isAllHandle = true;
    /**
     * Number of header rows over all loaded pages, so data size minus headSize gives the number of
     * order rows.
     */
    int headSize = 0;
    String TAG = "InvoiceListActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_list;
    }

    @Override
    protected void initViews() {
        invoiceAdapter = new InvoiceAdapter(R.layout.item_invoice_list, R.layout.layout_rescue_order_head, null);
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, invoiceAdapter);
        invoiceAdapter.setOnLoadMoreListener(this);
        invoiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Header rows have no order and cannot be ticked.
            if (!invoiceAdapter.getItem(position).isHeader) {
                InvoiceOrderListBean.InvoiceOrderListItem orderItem = invoiceAdapter.getItem(position).t;
                if (orderItem.isCheck()) {
                    orderIdList.remove(orderItem.getRid());
                    seletedMoney -= Float.parseFloat(orderItem.getDepartureOrderTree());
                    orderItem.setCheck(false);
                    // Unticking a single order also unticks check-all, with the listener skipped
                    // so the other selections stay.
                    if (cbAll.isChecked()) {
                        isAllHandle = false;
                        cbAll.setChecked(false);
                    }
                } else {
                    orderIdList.add(orderItem.getRid());
                    seletedMoney += Float.parseFloat(orderItem.getDepartureOrderTree());
                    orderItem.setCheck(true);
                    // Every order is now selected, so check-all is ticked without rerunning its
                    // listener, unless it is ticked already. For example, 7 rows with 2 headers
                    // tick it once 5 orders are selected.
                    if (orderIdList.size() == invoiceAdapter.getData().size() - headSize && !cbAll.isChecked()) {
                        isAllHandle = false;
                        cbAll.setChecked(true);
                    }
                }
                updateTotal();
                invoiceAdapter.notifyItemChanged(position);
            }
        });

        cbAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isAllHandle) {
                isAllHandle = true;
                return;
            }
            // Both branches start from an empty selection and zero total; ticking rebuilds them
            // from every order row now loaded.
            seletedMoney = 0;
            orderIdList.clear();
            if (isChecked) {
                for (InvoiceSectionBean sectionBean : invoiceAdapter.getData()) {
                    if (!sectionBean.isHeader) {
                        InvoiceOrderListBean.InvoiceOrderListItem orderItem = sectionBean.t;
                        orderIdList.add(orderItem.getRid());
                        orderItem.setCheck(true);
                        seletedMoney += Float.parseFloat(orderItem.getDepartureOrderTree());
                    }
                }
            } else {
                for (InvoiceSectionBean sectionBean : invoiceAdapter.getData()) {
                    if (!sectionBean.isHeader) {
                        sectionBean.t.setCheck(false);
                    }
                }
            }

            updateTotal();
            // Every row's check state may have changed, so the whole list is redrawn.
            invoiceAdapter.notifyDataSetChanged();
        });
        mPresenter.getInvocieList(sp.getToken(), page);
    }

    void updateTotal() {
        // Float sums pick up small errors, for example 10.300001 becomes 1030.0001, then rounds to
        // 1030 and is shown as 10.3.
        seletedMoney = Math.round(seletedMoney * 100) / 100f;
        tvTotal.setText(String.valueOf(seletedMoney));
    }

    @OnClick({R.id.tv_next, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // At least one order must be ticked; the ids go out as JSON together with the
                // total exactly as shown.
                if (orderIdList.size() > 0)
                    InvoiceInfoActivity.actionStart(mContext, DataTransUtil.parseBeanToJson(orderIdList), tvTotal.getText().toString().trim());
                else
                    showToast("请选择需要开发票的订单");
                break;
            case R.id.tv_right:
                WebViewActivity.actionStart(mContext, IdentifierConst.INVOICE_RULE);
                break;
        }
    }

    @Override
    public void refreshView(InvoiceOrderListBean mData) {
        List<InvoiceSectionBean> invoiceOrderList = mData.getInvoiceSectionList();
        // Page 1 resets headSize and replaces the data; later pages add their header count and
        // append rows.
        if (page == 1) {
            headSize = mData.getHeadSize();
            invoiceAdapter.setEmptyView(R.layout.base_empty, rvList);
            invoiceAdapter.setNewData(invoiceOrderList);
        } else {
            if (invoiceOrderList != null && invoiceOrderList.size() > 0) {
                headSize += mData.getHeadSize();
                invoiceAdapter.loadMoreComplete();
                invoiceAdapter.addData(invoiceOrderList);
            } else {
                invoiceAdapter.loadMoreEnd();
                // An empty page ends paging and puts page back to the last page that returned
                // rows.
                page--;
            }
        }
    }

    @Override
    protected InvoiceListPresenterImpl createPresenter() {
        return new InvoiceListPresenterImpl(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request, and refreshView lowers it again if that
        // page comes back empty.
        page++;
        mPresenter.getInvocieList(sp.getToken(), page);
    }
}

/*
 * Shows the user's shipping addresses in a pull-to-refresh list and lets them add, edit, delete or
 * mark one as default. Every request goes through the presenter with the token from sp. Results
 * come back through the ShippingAddressView callbacks, which fill the adapter and stop the
 * spinner. When a result arrives with RESULT_OK and the add or edit request code, the list is
 * fetched again. A delete records its row index in handlePosition before calling the presenter, so
 * the success callback knows which row to drop without refetching.
 */
package com.zenrevex.c.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.ShippingAddressBean;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.ShippingAddressPresenterImpl;
import com.zenrevex.c.ui.adapter.ShippingAddressAdapter;
import com.zenrevex.c.ui.view.ShippingAddressView;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.utils.helper.SwipeRefreshHelper;
import com.zenrevex.c.widget.TitleBar;

import java.util.List;

/**
 * desc 收货地址list
 */
public class ShippingAddressActivity extends LoadingBaseActivity<ShippingAddressPresenterImpl> implements ShippingAddressView {

    @BindView(R.id.wTitle)
    TitleBar wTitle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_option)
    TextView tvOption;
    ShippingAddressAdapter mAdapter;
    /**
     * Index of the row whose delete was confirmed; it stays -1 until the first confirmed delete.
     * deleteAddressSuccess removes this row, so it must be set before deleteAddress is called.
     */
    int handlePosition = -1;

    @Override
    protected ShippingAddressPresenterImpl createPresenter() {
        return new ShippingAddressPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bottom_list;
    }

    @Override
    protected void initViews() {
        wTitle.setTitleText(R.string.c_address);
        tvOption.setText(R.string.add);

        mAdapter = new ShippingAddressAdapter(R.layout.item_shipping_address);
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, true, mAdapter);

        // One listener serves every child button of a row; the clicked view is compared with that
        // row's edit, delete and set-default views to pick the action.
        mAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            if (view == adapter.getViewByPosition(rvList, position, R.id.tv_edit)) {
                // Opens AddAddressActivity with the row's item, unlike the add button, which
                // passes no item.
                AddAddressActivity.actionStart(mContext, mAdapter.getItem(position));
            } else if (view == adapter.getViewByPosition(rvList, position, R.id.tv_del)) {
                // Delete waits for confirmation; if the user cancels, no request is sent and
                // handlePosition is unchanged.
                new AlertDialog.Builder(mContext).setMessage(R.string.address_delete_tip)
                        .setPositiveButton(R.string.sure, (dialogInterface, i) -> {
                            // Stored before the request so deleteAddressSuccess removes the same
                            // row that was confirmed here.
                            handlePosition = position;
                            mPresenter.deleteAddress(sp.getToken(), mAdapter.getItem(position).getAid());
                            dialogInterface.dismiss();
                        }).setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }).create().show();
            } else if (view == adapter.getViewByPosition(rvList, position, R.id.tv_set_default)) {
                // No local change is made; setDefaultAddressSuccess refetches the whole list so
                // every row shows the new default.
                mPresenter.setDefaultAddress(sp.getToken(), mAdapter.getItem(position).getAid());
            }
        }));

        // A pull gesture and the first start both go through updateView, so they share one load
        // path.
        SwipeRefreshHelper.init(mSwipeRefresh, () -> {
            updateView();
        });
        updateView();
    }

    void updateView() {
        // Posting defers the spinner and the request until the layout's queued work runs, after
        // initViews has returned.
        mSwipeRefresh.post(() -> {
            mSwipeRefresh.setRefreshing(true);
            mPresenter.getShippingAddress(sp.getToken());
        });
    }

    @OnClick({R.id.tv_option})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_option:
                // add address
                AddAddressActivity.actionStart(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results trigger a reload; cancelled returns and other request codes
        // leave the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IdentifierConst.ADD_ADDRESS_CODE:
                case IdentifierConst.EDIT_ADDRESS_CODE:
                    updateView();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getAddressListSuccess(List<ShippingAddressBean.ShippingAddressItem> addressList) {
        // The empty placeholder is attached only once data has loaded, so it does not show before
        // the first response.
        mAdapter.setEmptyView(R.layout.base_empty, rvList);
        mAdapter.setNewData(addressList);
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void setDefaultAddressSuccess() {
        updateView();
    }

    @Override
    public void deleteAddressSuccess() {
        // Drops only the local row instead of refetching, using the index saved when the delete
        // was confirmed.
        mAdapter.remove(handlePosition);
    }
}

/*
 * Shows the user's shipping addresses and hands the one tapped back to the activity that started
 * it for a result. The presenter reloads the list with the stored token on every resume, and
 * getAddressListSuccess replaces the adapter's data with what it returns. The title's right button
 * opens address management with a plain start, so edits made there reach this list only through
 * that reload when the screen resumes.
 */
package com.zenrevex.c.ui.activity.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.ShippingAddressBean;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.ShippingAddressPresenterImpl;
import com.zenrevex.c.ui.activity.ShippingAddressActivity;
import com.zenrevex.c.ui.adapter.SelectAddressAdapter;
import com.zenrevex.c.ui.view.ShippingAddressView;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.widget.TitleBar;

import java.util.List;

public class SelectAddressActivity extends LoadingBaseActivity<ShippingAddressPresenterImpl> implements ShippingAddressView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.wTitle)
    TitleBar wTitle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * Set in initViews; the click listener and getAddressListSuccess both dereference it, so the
     * list callback has to come after initViews.
     */
    SelectAddressAdapter mAdapter;

    /**
     * The context must be an Activity; the caller gets the result under request code
     * SELECT_ADDRESS_CODE.
     */
    public static void actionStart(Context context){
        ((Activity) context).startActivityForResult(new Intent(context,SelectAddressActivity.class),
                IdentifierConst.SELECT_ADDRESS_CODE);
    }

    @Override
    protected void initViews() {
        wTitle.setTitleText(R.string.select_addr);
        wTitle.setRightText(R.string.addr_manage);
        // Pull-to-refresh is off, so onResume is the only trigger for a reload.
        mSwipeRefresh.setEnabled(false);

        mAdapter = new SelectAddressAdapter(R.layout.item_shipping_address);
        RecyclerViewHelper.initRecyclerViewV(mContext,rvList,true,mAdapter);
        // A click on a child view inside a row ends the screen: that row's address item goes back
        // under the "data" extra with RESULT_OK, and finish() returns control to the caller.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent it = new Intent();
            it.putExtra("data",mAdapter.getItem(position));
            setResult(Activity.RESULT_OK,it);
            finish();
        });

    }


    @Override
    protected ShippingAddressPresenterImpl createPresenter() {
        return new ShippingAddressPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_list;
    }

    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                startActivity(new Intent(mContext,ShippingAddressActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and again after returning from address management, so adds and
        // deletes made there appear here.
        mPresenter.getShippingAddress(sp.getToken());
    }

    @Override
    public void getAddressListSuccess(List<ShippingAddressBean.ShippingAddressItem> addressList) {
        // The empty layout is attached only once a response arrives, so an empty list shows it but
        // nothing is shown while the first request is pending.
        mAdapter.setEmptyView(R.layout.base_empty,rvList);
        mAdapter.setNewData(addressList);
    }

    @Override
    public void setDefaultAddressSuccess() {

    }

    @Override
    public void deleteAddressSuccess() {

    }
}

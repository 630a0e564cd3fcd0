/*
 * Shows a paged list of coupons to buy and handles getting one. Tapping an item's child view
 * either claims the coupon for free or opens a bottom pay dialog. Confirming the dialog creates an
 * order. When the order succeeds, the order number goes to the payment channel picked in the
 * dialog's radio group. A free claim, a balance payment or a successful Alipay payment each send
 * message 1 to the handler, which opens CardVoucherActivity. showPayDialog must run before
 * createCouponOrderSuccess, because radioGroup is only set when the dialog is built.
 */
package com.zenrevex.c.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrevex.c.R;
import com.zenrevex.c.alipay.AlipayUtil;
import com.zenrevex.c.alipay.OnAlipayPayInterface;
import com.zenrevex.c.base.BaseFragment;
import com.zenrevex.c.bean.AlipayBean;
import com.zenrevex.c.bean.CouponBean;
import com.zenrevex.c.bean.WxPayBean;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.CouponPresenterImpl;
import com.zenrevex.c.ui.activity.CardVoucherActivity;
import com.zenrevex.c.ui.adapter.GetCouponAdapter;
import com.zenrevex.c.ui.view.GetCouponView;
import com.zenrevex.c.utils.WXPayUtil;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.utils.helper.SwipeRefreshHelper;

import java.util.List;

public class GetCouponFragment extends BaseFragment<CouponPresenterImpl> implements BaseQuickAdapter.RequestLoadMoreListener, GetCouponView, OnAlipayPayInterface {
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    GetCouponAdapter mAdapter;
    /**
     * Page number, starting at 1. updateView resets it to 1, each load-more adds one, and an empty
     * later page takes it back down.
     */
    int page = 1;

    Dialog payDialog;
    int handlePosition = -1;
    RadioGroup radioGroup;
    // coupon id the pay dialog currently orders
    String payCid;
    private AlipayUtil onAlipayPay;

    @Override
    protected CouponPresenterImpl createPresenter() {
        return new CouponPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initViews() {
        onAlipayPay = new AlipayUtil(mContext);
        onAlipayPay.setOnAlipayPayInterface(this);

        mAdapter = new GetCouponAdapter(R.layout.item_coupon_list);
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, mAdapter);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            handlePosition = position;
            CouponBean.CouponItem couponItem = mAdapter.getItem(position);
            String price = couponItem.getPrice();
            // An empty or non-positive price means a free claim. For example, "0" goes to
            // getFreeCoupon, while "9.9" opens the pay dialog.
            if (!TextUtils.isEmpty(price) && Float.parseFloat(price) > 0) {
                showPayDialog(couponItem.getCid());
            } else {
                mPresenter.getFreeCoupon(sp.getToken(), mAdapter.getItem(position).getCid());
            }
        });

        // A pull-to-refresh reruns updateView, and the direct call loads the first page as soon as
        // the views are set up.
        SwipeRefreshHelper.init(mSwipeRefresh, () -> updateView());
        updateView();

    }

    /**
     * 首次更新页面数据
     */
    void updateView() {
        //首次进入刷新数据 都从第一页开始
        page = 1;
        // Posting to the view lets the spinner start after the layout is attached. The request
        // reads page when it runs, not when it is posted.
        mSwipeRefresh.post(() -> {
            mSwipeRefresh.setRefreshing(true);
            mPresenter.getCouponList(sp.getToken(), page);
        });
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mPresenter.getCouponList(sp.getToken(), page);
    }

    @Override
    public void getCouponListSuccess(List<CouponBean.CouponItem> couponList) {
        // Page 1 replaces the list, sets the empty view and stops the spinner. A later page that
        // has items is appended. An empty later page ends load-more and steps page back, so a page
        // 3 that returns nothing leaves page at 2.
        if (page == 1) {
            mAdapter.setEmptyView(R.layout.base_empty, rvList);
            mAdapter.setNewData(couponList);
            mSwipeRefresh.setRefreshing(false);
        } else {
            if (couponList != null && couponList.size() > 0) {
                mAdapter.loadMoreComplete();
                mAdapter.addData(couponList);
            } else {
                mAdapter.loadMoreEnd();
                page--;
            }
        }
    }

    @Override
    public void getFreeCouponSuccess() {
        // A free claim leads to the same screen as a paid purchase.
        handler.sendEmptyMessage(1);
    }


    public void showPayDialog(String cid) {
        // Set on every call so the sure button, whose listener is made only once, always orders
        // the coupon tapped most recently.
        payCid = cid;
        // The dialog is built once and reused for later taps.
        if (payDialog == null) {
            payDialog = new Dialog(mContext, R.style.Theme_dialog);
            payDialog.setContentView(R.layout.layout_pay_dialog);
            radioGroup = payDialog.findViewById(R.id.radioGroup);
            payDialog.findViewById(R.id.btn_sure).setOnClickListener(v -> {
                mPresenter.createCouponOrder(sp.getToken(), payCid);
            });

            Window window = payDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width, content height, pinned to the bottom of the screen.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        payDialog.show();
    }

    @Override
    public void createCouponOrderSuccess(String orderNo) {
        // Picks the payment call from the checked radio button. If no button is checked, no case
        // matches and the order is left unpaid.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_alipay://支付宝
                mPresenter.alipayCouponOrder(sp.getToken(), orderNo);
                break;
            case R.id.rb_member_card://余额
                mPresenter.banlanceCouponOrder(sp.getToken(), orderNo);
                break;
            case R.id.rb_wechat://微信
                mPresenter.wxpayCouponOrder(sp.getToken(), orderNo);
                break;
        }
    }

    @Override
    public void getAlipayInfoSuccess(AlipayBean.AlipayResult alipayResult) {
        // The dialog closes before the Alipay SDK takes over. The result comes back through
        // onAlipayPay.
        payDialog.dismiss();
        onAlipayPay.pay(alipayResult.getAlipay_info());
    }

    @Override
    public void getWxpayInfoSuccess(WxPayBean.WxConfig wxConfig) {
        payDialog.dismiss();
        // The WeChat result is not handled here. TYPE_BUY_COUPON is passed along so the result can
        // be matched to a coupon purchase.
        WXPayUtil.getWxPayInfoSuccess(mContext, wxConfig, IdentifierConst.TYPE_BUY_COUPON);
    }

    @Override
    public void banlancePaySuccess() {
        // Balance payment finishes on the server, so success goes straight to the voucher screen.
        payDialog.dismiss();
        handler.sendEmptyMessage(1);

    }

    @Override
    public void onAlipayPay(int payresult) {
        // Only PAY_SUCCESS navigates. Any other result leaves the user on this list.
        if (payresult == AlipayUtil.PAY_SUCCESS) {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Message 1 opens CardVoucherActivity. FLAG_ACTIVITY_CLEAR_TOP closes any activities above an
     * existing instance of it instead of stacking a new one.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Intent it = new Intent(mContext, CardVoucherActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(it);
                    break;
            }
        }
    };

}

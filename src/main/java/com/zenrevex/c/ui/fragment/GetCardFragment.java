/*
 * Lists cards the user can get, paged like the other lists, and runs their purchase. Tapping a
 * paid card's child view opens a bottom payment dialog. Its confirm button asks the presenter to
 * create an order for the card stored in payWid. When the order number comes back, the checked
 * radio button chooses the Alipay, WeChat or balance payment request. Alipay and WeChat answers
 * close the dialog and launch the matching payment SDK. A balance payment or a successful Alipay
 * result sends message 1 to the handler, which opens the card voucher screen.
 */
package com.zenrevex.c.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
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
import com.zenrevex.c.bean.CardBean;
import com.zenrevex.c.bean.WxPayBean;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.CardPresenterImpl;
import com.zenrevex.c.ui.activity.CardVoucherActivity;
import com.zenrevex.c.ui.adapter.GetCardAdapter;
import com.zenrevex.c.ui.view.GetCardView;
import com.zenrevex.c.utils.WXPayUtil;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.utils.helper.SwipeRefreshHelper;

import java.util.List;

public class GetCardFragment extends BaseFragment<CardPresenterImpl> implements GetCardView, BaseQuickAdapter.RequestLoadMoreListener, OnAlipayPayInterface {


    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    GetCardAdapter mAdapter;
    Dialog payDialog;
    // card the reused pay dialog currently orders
    String payWid;

    RadioGroup radioGroup;

    /**
     * Starts at 1 and is reset by updateView. getCardListSuccess reads it to choose between
     * replacing, appending and ending the list.
     */
    int page = 1;
    private AlipayUtil onAlipayPay;

    @Override
    protected CardPresenterImpl createPresenter() {
        return new CardPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initViews() {
        // The fragment registers itself as the Alipay listener, so payment results come back
        // through onAlipayPay.
        onAlipayPay = new AlipayUtil(mContext);
        onAlipayPay.setOnAlipayPayInterface(this);
        mAdapter = new GetCardAdapter(R.layout.item_get_card);
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, mAdapter);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only isIntegral 0 opens the payment dialog; 1 and any other value do nothing here.
            if (mAdapter.getItem(position).getIsIntegral() == 1) {
                //以积分兑换时不需要去支付

            } else if (mAdapter.getItem(position).getIsIntegral() == 0) {
                showPayDialog(mAdapter.getItem(position).getWid());
            }
        });
        SwipeRefreshHelper.init(mSwipeRefresh, () -> updateView());
        // The first load happens here rather than in onResume, so returning to this screen does
        // not reload the list.
        updateView();
    }

    void updateView() {
        page = 1;
        mSwipeRefresh.post(() -> {
            mSwipeRefresh.setRefreshing(true);
            mPresenter.getCardList(sp.getToken(), page);
        });
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mPresenter.getCardList(sp.getToken(), page);
    }


    @Override
    public void getCardListSuccess(List<CardBean.CardItem> cardList) {
        if (page == 1) {
            mAdapter.setEmptyView(R.layout.base_empty, rvList);
            mAdapter.setNewData(cardList);
            mSwipeRefresh.setRefreshing(false);
        } else if (cardList != null && cardList.size() > 0) {
            mAdapter.loadMoreComplete();
            mAdapter.addData(cardList);
        } else {
            mAdapter.loadMoreEnd();
            // Undoes the load-more increment when a later page is empty. For example, if page 2
            // returns no cards, page goes back to 1.
            page--;
        }
    }

    public void showPayDialog(String wid) {
        // Set before the dialog is shown because the confirm listener, attached only once, reads
        // payWid when it is clicked. Each showing therefore orders the latest card.
        payWid = wid;
        // The dialog, radioGroup and confirm listener are built once on first use and reused for
        // every later card.
        if (payDialog == null) {
            payDialog = new Dialog(mContext, R.style.Theme_dialog);
            payDialog.setContentView(R.layout.layout_pay_dialog);
            payDialog.findViewById(R.id.rb_member_card).setVisibility(View.VISIBLE);
            radioGroup = payDialog.findViewById(R.id.radioGroup);
            payDialog.findViewById(R.id.btn_sure).setOnClickListener(v -> {
                //立即支付
                mPresenter.createCardOrder(sp.getToken(), payWid);
            });
            // The window is made full width, wraps its content and sits at the bottom of the
            // screen. These settings are made only once, together with the dialog.
            Window window = payDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        payDialog.show();
    }

    @Override
    public void createCardOrderSuccess(String orderNo) {
        // Relies on radioGroup, which is assigned only when the dialog is first built. The order
        // is paid through whichever button is checked. If none is checked, the id matches no case
        // and nothing is paid.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_alipay:
                mPresenter.alipayCardOrder(sp.getToken(), orderNo);
                break;
            case R.id.rb_wechat:
                mPresenter.wxpayCardOrder(sp.getToken(), orderNo);
                break;
            case R.id.rb_member_card:
                mPresenter.banlanceCardOrder(sp.getToken(), orderNo);
                break;
        }
    }

    @Override
    public void getAlipayInfoSuccess(AlipayBean.AlipayResult alipayResult) {
        // The dialog is closed before the Alipay SDK starts, then the SDK is started with the
        // payment info from the server.
        payDialog.dismiss();
        onAlipayPay.pay(alipayResult.getAlipay_info());
    }

    @Override
    public void getWxpayInfoSuccess(WxPayBean.WxConfig wxConfig) {
        payDialog.dismiss();
        // The WeChat result is not handled in this fragment. Only the dialog closes here, and the
        // card-purchase type is passed along.
        WXPayUtil.getWxPayInfoSuccess(mContext, wxConfig, IdentifierConst.TYPE_BUY_CARD);
    }

    @Override
    public void banlancePaySuccess() {
        payDialog.dismiss();
        // Balance payment finishes at once, so the handler opens the voucher screen straight away.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onAlipayPay(int payresult) {
        // Only PAY_SUCCESS leads anywhere; every other result code is ignored.
        switch (payresult) {
            case AlipayUtil.PAY_SUCCESS:
                handler.sendEmptyMessage(1);
                break;
        }
    }

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the fragment. Message 1 starts CardVoucherActivity with CLEAR_TOP, which removes activities
     * above an existing instance from the stack.
     */
    Handler handler = new Handler() {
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

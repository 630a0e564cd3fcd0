/*
 * Drives the card purchase flow: it lists cards a page at a time, creates an order for a chosen
 * card id, and pays an order number by Alipay, WeChat Pay or balance. createCardOrder hands the
 * view only the new order number, and each pay method takes an order number as an argument; no
 * order number is stored here. Each call is independent and reports to the same GetCardView.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.AlipayBean;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.CardBean;
import com.zenrevex.c.bean.CreateOrderBean;
import com.zenrevex.c.bean.WxPayBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.CardPresenter;
import com.zenrevex.c.ui.view.GetCardView;

public class CardPresenterImpl extends BasePresenter<GetCardView> implements CardPresenter {
    public CardPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void getCardList(String token, int page) {
        // Paging uses ApiConst.PAGE_LIMIT, and the page number comes from the caller.
        invoke(mApiService.getCardList(token, page, ApiConst.PAGE_LIMIT), new Callback<CardBean>() {
            @Override
            public void onResponse(CardBean data) {
                if (0 == data.getCode()){
                    getView().getCardListSuccess(data.getWashCardList());
                }
                else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void createCardOrder(String token , String wid) {
        invoke(mApiService.createCardOrder(token, wid), new Callback<CreateOrderBean>() {
            @Override
            public void onResponse(CreateOrderBean data) {
                if (0 == data.getCode()){
                    // Only the order number from the response is forwarded, not the whole bean.
                    getView().createCardOrderSuccess(data.getOrderNo());
                }
                else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void alipayCardOrder(String token, String orderNo) {
        invoke(mApiService.alipayCardOrder(token, orderNo), new Callback<AlipayBean>() {
            @Override
            public void onResponse(AlipayBean data) {
                if (0 == data.getCode()){
                    // On code 0 the view receives the payment payload read through getReslut,
                    // exactly as that getter returns it.
                    getView().getAlipayInfoSuccess(data.getReslut());
                }
                else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void wxpayCardOrder(String token, String orderNo) {
        invoke(mApiService.wxpayCardOrder(token, orderNo), new Callback<WxPayBean>() {
            @Override
            public void onResponse(WxPayBean data) {
                 if (0 == data.getCode()){
                    // The WeChat response nests its payload: the view gets the msg field of the
                    // object from getReslut, not the top-level message.
                    getView().getWxpayInfoSuccess(data.getReslut().getMsg());
                }
                else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void banlanceCardOrder(String token , String orderNo) {
        invoke(mApiService.balanceCardOrder(token, orderNo), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean baseBean) {
                // Balance payment toasts the server message first, on success and failure alike,
                // and calls banlancePaySuccess only on code 0. The other two pay methods toast
                // only on failure.
                getView().showToast(baseBean.getMsg());
                if (baseBean.getCode() == 0){
                    getView().banlancePaySuccess();
                }
            }
        });
    }
}

/*
 * Manages the message inbox for a MessageView: paged listing, single-message detail, marking as
 * read and deletion. Every call sends one mApiService request through invoke. On code 0 it calls a
 * specific view hook, and otherwise it toasts the server message, so success is silent apart from
 * the hook. The detail, read and delete calls take the message id before the token, the reverse of
 * the list call's token-first order.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.MessageBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.MessagePresenter;
import com.zenrevex.c.ui.view.MessageView;

public class MessagePresenterImpl extends BasePresenter<MessageView> implements MessagePresenter {

    public MessagePresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }


    @Override
    public void getMsgList(String token, int page) {
        // Page size is fixed at ApiConst.PAGE_LIMIT, and only the extracted message list reaches
        // getListSuccess.
        invoke(mApiService.getMessageList(token, page, ApiConst.PAGE_LIMIT), new Callback<MessageBean>() {
            @Override
            public void onResponse(MessageBean data) {
                if (data.getCode() == 0) {
                    getView().getListSuccess(data.getMessageList());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void getMsgDetail(String id, String token) {
        // The detail reuses MessageBean, the same wrapper as the list, and reads its
        // single-message field instead of the list.
        invoke(mApiService.getMessageDetail(id, token), new Callback<MessageBean>() {
            @Override
            public void onResponse(MessageBean messageBean) {
                if (messageBean.getCode() == 0) {
                    getView().getInfoSuccess(messageBean.getMessage());
                } else {
                    getView().showToast(messageBean.getMsg());
                }
            }
        });
    }

    @Override
    public void setMsgReaded(String id, String token) {
        invoke(mApiService.setMessageReaded(id, token), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    // setReadedSuccess carries no data, so which message was marked is not passed
                    // back, and the view has to keep track of that itself.
                    getView().setReadedSuccess();
                } else {
                    getView().showToast(baseBean.getMsg());
                }
            }
        });
    }

    @Override
    public void deleteMsg(String id, String token) {
        invoke(mApiService.deleteMessage(id, token), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    // As with marking a message read, the id of the deleted message is not passed
                    // back to deleteSuccess.
                    getView().deleteSuccess();
                } else {
                    getView().showToast(baseBean.getMsg());
                }
            }
        });
    }
}

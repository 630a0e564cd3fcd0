package com.zenrevex.c.http.utils;

import android.util.Log;

import com.zenrevex.c.app.MyApp;
import com.zenrevex.c.base.BaseView;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.http.Stateful;
import com.zenrevex.c.utils.NetWorkUtils;
import com.zenrevex.c.utils.ToastTip;

import rx.Subscriber;

/**
 * Function:Network request status notification
 * <p>
 */

public abstract class Callback<T extends BaseBean> extends Subscriber<T> {
    /**
     * Optional. It is null after detachView, and then onfail skips all state updates.
     */
    private Stateful target;

    public void setTarget(Stateful stateful) {
        target = stateful;
    }

    public void detachView() {
        if (target != null) {
            target = null;
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Every stream error ends in onfail, after a toast of the exception text.
        e.printStackTrace();
        Log.e("Callback Error", e.toString());
        ToastTip.show(MyApp.getContext(), e.toString());
        onfail();
    }

    @Override
    public void onNext(T t) {//All current requests are first routed
        // Code 401 goes to reLogin on the target, which must then be a BaseView; with no target it
        // is only shown. Every other code, errors included, reaches onResponse.
        if (t.getCode() == ApiConst.AUTH_ERROR) {
            ToastTip.show(MyApp.getContext(), t.getMsg());
            if (target != null) {
                ((BaseView) target).reLogin();
            }
        } else {
            onResponse(t);
        }
    }

    public abstract void onResponse(T t);

    /**
     * Picks the state from current connectivity, not from the kind of error that occurred.
     */
    public void onfail() {
        if (!NetWorkUtils.isNetworkAvailable(MyApp.getContext())) {
            ToastTip.show(MyApp.getContext(), "你连接的网络有问题");
            if (target != null) {
                target.setState(ApiConst.STATE_ERROR);
            }
        } else {
            ToastTip.show(MyApp.getContext(), "服务器异常");
            if (target != null) {
                target.setState(ApiConst.STATE_EMPTY);
            }
        }
    }
}

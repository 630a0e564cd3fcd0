/*
 * Binds a phone number to an account and runs the 60-second wait after a verification code is
 * sent. A successful code request starts a background thread that counts timeNumber down once per
 * second and posts messages to mHandler. The handler turns those messages into view updates. The
 * counter is shared by the thread and the handler, and it is reset to 60 when a count ends.
 */
package com.zenrevex.c.presenter.impl;

import android.os.Handler;
import android.os.Message;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.LoginBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.ThreeBindPhonePresenter;
import com.zenrevex.c.ui.view.ThreeBindPhoneView;

import okhttp3.RequestBody;

public class ThreeBindPhonePresenterImpl extends BasePresenter<ThreeBindPhoneView> implements ThreeBindPhonePresenter {

    int timeNumber = 60;

    public ThreeBindPhonePresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void threeBindPhone(RequestBody body) {
        invoke(mApiService.threeBindPhone(body), new Callback<LoginBean>() {
            @Override
            public void onResponse(LoginBean data) {
                if (data.getCode() == 0) {
                    getView().bindPhoneSuccess(data.getReslut());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void bindPhoneGetCode(String mobile) {
        invoke(mApiService.bindPhoneSendCode(mobile), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                // The message is shown whether or not the code was sent; only code 0 starts the
                // countdown.
                getView().showToast(data.getMsg());
                if (data.getCode() == 0) {
                    getView().startCountDown();
                    new Thread(new ClassCut()).start();
                }
            }
        });
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive while getView() returns null are dropped, so the counting
            // thread keeps running without a view.
            if (getView() != null) {
                switch (msg.what) {
                    case 1:
                        getView().updateCountDown(timeNumber + "s后重新获取");
                        break;
                    case 2:
                        getView().endCountDown();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    class ClassCut implements Runnable {

        @Override
        public void run() {
            // Each pass posts the current value before sleeping and decrementing, so the view sees
            // 60s, 59s ... 1s. After 60 passes the counter reaches 0 and the loop exits. An
            // interrupted sleep skips the decrement, so the same value is posted again.
            while (true) {
                if (timeNumber > 0) {
                    try {
                        mHandler.sendEmptyMessage(1);
                        Thread.sleep(1000);

                        timeNumber--;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    break;
                }
            }
            // The end message is posted before the reset, so the next code request starts again
            // from 60.
            mHandler.sendEmptyMessage(2);
            timeNumber = 60;
        }

    }
}

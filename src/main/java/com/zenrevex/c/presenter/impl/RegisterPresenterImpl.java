/*
 * Handles sign-up and password reset: sending verification codes, submitting forms, fetching the
 * agreement and running a resend countdown. A successful registration or reset calls the inherited
 * login with the same mobile and password, and the view then gets the login outcome. Sending a
 * code starts a ClassCut thread that posts a tick each second to mHandler, which updates or ends
 * the countdown. timeNumber holds the seconds left and is shared between them.
 */
package com.zenrevex.c.presenter.impl;

import android.os.Handler;
import android.os.Message;

import com.zenrevex.c.bean.AgreementBean;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.RegisterPresenter;
import com.zenrevex.c.ui.view.RegisterView;

/**
 *注册Presenter
 */

public class RegisterPresenterImpl extends NormalUserLoginPresenter<RegisterView> implements
        RegisterPresenter {

    public RegisterPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void sendRegisterCode(String phone) {
        invoke(mApiService.sendRegisterCode(phone), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean baseInfo) {
                getView().showToast(baseInfo.getMsg());
                // The message is toasted first for every response; only code 0 starts the
                // countdown on the view and the ticking thread.
                if (baseInfo.getCode() == 0) {
                    getView().startCountDown();
                    //开启计数线程
                    new Thread(new ClassCut()).start();
                }
            }
        });
    }

    @Override
    public void register(final String mobile, final String password, String rePassword, String code, int role) {
        invoke(mApiService.register(mobile, password, rePassword, code, role), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean baseInfo) {
                getView().showToast(baseInfo.getMsg());
                if (baseInfo.getCode() == 0) {
                    // Success logs in with the same credentials, so the view next gets the login
                    // result through the inherited callbacks.
                    login(mobile,password);
                }
            }
        });
    }

    @Override
    public void sendForgetPswCode(String phone) {
        invoke(mApiService.sendForgetCode(phone), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean baseInfo) {
                getView().showToast(baseInfo.getMsg());
                if (baseInfo.getCode() == 0) {
                    getView().startCountDown();
                    new Thread(new ClassCut()).start();
                }
            }
        });

    }

    @Override
    public void forgetPsw(final String username, final String password, String affirmPassword, String code,
                          int roleCategory) {
        invoke(mApiService.forgetPsw(username, password, affirmPassword, code, roleCategory), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean baseInfo) {
                getView().showToast(baseInfo.getMsg());
                if (baseInfo.getCode() == 0) {
                   login(username,password);
                }
            }
        });
    }

    /**
     * role is final so the callback can hand it back with the agreement.
     */
    @Override
    public void getAgreement(final int role) {
        invoke(mApiService.getAgreement(role), new Callback<AgreementBean>() {
            @Override
            public void onResponse(AgreementBean agreementBean) {
                if (agreementBean.getCode() == 0) {
                    getView().getAgreementSuccess(role,agreementBean);
                }else {
                    getView().showToast(agreementBean.getMsg());
                }
            }
        });

    }


    /**
     * Seconds left in the countdown; ClassCut decrements it and mHandler reads it for the label.
     */
    int timeNumber = 60;

    /**
     * 另起一个线程
     */
    class ClassCut implements Runnable {
        @Override
        public void run() {

            // Each pass sends a tick, sleeps a second and then decrements. Starting from 60, the
            // view gets 60 ticks, normally showing 60 down to 1, before the end message.
            while (timeNumber > 0) {
                try {
                    mHandler.sendEmptyMessage(1);
                    //线程休眠1000毫秒
                    Thread.sleep(1000);
                    timeNumber--;

                } catch (InterruptedException e) {
                    // An interrupt skips the decrement for that pass, so the loop simply tries
                    // again with the same value.
                    e.printStackTrace();
                }
            }
            //倒计时结束
            mHandler.sendEmptyMessage(2);
            //开始时间也赋值为60
            timeNumber = 60;
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the presenter
     * must be built on a thread with a Looper, and ticks are handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getView() != null) {
                switch (msg.what) {
                    case 1:
                        //进行更新
                        getView().updateCountDown(timeNumber + "s后重新获取");
                        break;
                    case 2:
                        //结束倒计时
                        getView().endCountDown();
                        break;
                }
            }
        };
    };

}

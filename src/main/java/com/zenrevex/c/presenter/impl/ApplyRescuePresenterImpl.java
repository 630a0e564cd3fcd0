/*
 * Runs the rescue request flow: it loads service types, creates a rescue order, dispatches or
 * cancels it, and counts seconds while the order waits. A successful create starts a background
 * thread that ticks once a second and posts to a Handler, which writes the elapsed time to the
 * view. The loop runs while timeOpenState is true; contactService and cancelRescue clear that
 * flag, after which the thread posts one final message that resets the view. recall sets the
 * counter back to zero without stopping the loop.
 */
package com.zenrevex.c.presenter.impl;

import android.os.Handler;
import android.os.Message;

import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.CreateOrderBean;
import com.zenrevex.c.bean.SelectTypeBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.ApplyRescuePresenter;
import com.zenrevex.c.ui.view.ApplyRescueView;

import okhttp3.RequestBody;

public class ApplyRescuePresenterImpl extends CancelOrderPresenter<ApplyRescueView> implements ApplyRescuePresenter{
    /**
     * Seconds counted since the waiting thread started; the thread writes it and the Handler reads
     * it to build the label.
     */
    int timeNumber;
    /**
     * Loop flag shared between the callers and the tick thread; volatile, so the thread sees a
     * change made on another thread at its next check.
     */
    volatile boolean timeOpenState = true;

    @Override
    public void contactService() {
        endTimer();
    }

    @Override
    public void cancelRescue() {
        endTimer();
    }

    /**
     * Only clears the flag, so the thread may finish one more one-second sleep and tick before it
     * sees the change and posts the reset message.
     */
    void endTimer(){
        timeOpenState = false;
    }

    public ApplyRescuePresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void getServeType(String token) {
        invoke(mApiService.getServeByCarType(token), new Callback<SelectTypeBean>() {
            @Override
            public void onResponse(SelectTypeBean data) {
                if (0 == data.getCode())
                    getView().getSelectTypeSuccess(1, data.getDictionaryList());
                else
                    getView().showToast(data.getMsg());
            }
        });

    }

    @Override
    public void applyRescue(RequestBody order) {
        invoke(mApiService.createRescueOrder(order), new Callback<CreateOrderBean>() {
            @Override
            public void onResponse(CreateOrderBean data) {
                // The view receives the order first. The flag is then set back to true, so a timer
                // ended earlier can run again for this order.
                if (0 == data.getCode()){
                    getView().createOrderSuccess(data);
                    timeOpenState = true;
                    // The flag is set before the thread starts, so its loop always runs at least
                    // one tick.
                    new MyThread().start();
                }
                else{
                    getView().showToast(data.getMsg());
                    // On failure the view is reset as well as shown the server message.
                    getView().reset();
                }
            }
        });
    }

    @Override
    public void dispatchOrder(String token, String orderNo) {
        invoke(mApiService.dispatchOrder(token, orderNo), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                // The full response goes to the view whatever its code, so the view must check for
                // success itself.
                getView().dispatchOrder(data);
            }
        });
    }

    @Override
    public void recall() {
        // Restarts the shown count; the next tick raises it to 1, so the label reads 1s.
        timeNumber = 0;
    }

    class MyThread extends Thread {
        @Override
        public void run() {
            // The counter starts at 0 and each pass sleeps a second before adding one, so the
            // first message shows 1s and the third shows 3s.
            timeNumber = 0;
                    while (timeOpenState) {
                        try {
                            sleep(1000);
                            timeNumber++;
                            mHandler.sendEmptyMessage(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
            // Sent once after the loop ends, so the view is reset each time the timer stops.
            mHandler.sendEmptyMessage(2);
        }

    }

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive while getView() returns null are dropped.
            if(getView() == null)
                return;
            switch (msg.what) {
                case 1:
                    // Message 1 is a tick: the label is the waiting text plus the current count,
                    // for example 等待接单..5s after five ticks.
                    getView().updateTime("等待接单.." + timeNumber + "s");
                    break;
                case 2:
                    // Message 2 is the thread's stop signal.
                    getView().reset();
                    break;
            }
        }
    };

    /**
     * Same request and handling as in CancelOrderPresenter. The timer is not touched here, so it
     * keeps running until contactService or cancelRescue is called.
     */
    @Override
    public void cancelOrder(String token, String orderNo, String cancelType, String cancelReason) {
        invoke(mApiService.cancelOrder(token, orderNo, cancelType, cancelReason), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                getView().showToast(data.getMsg());
                if (data.getCode() == 0){
                    getView().cancelOrderSuccess();
                }
            }
        });
    }
}

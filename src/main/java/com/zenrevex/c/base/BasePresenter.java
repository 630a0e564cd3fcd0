package com.zenrevex.c.base;

import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.Stateful;
import com.zenrevex.c.http.api.ApiService;
import com.zenrevex.c.http.utils.Callback;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the presenters. The view is the screen that created the presenter (it is also the
 * LifeSubscription that holds the requests), and mApiService talks to ApiConst.BASE_SERVER_URL.
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;
    protected LifeSubscription mLifeSubscription;
    protected ApiService mApiService;

    @SuppressWarnings("unchecked")
    public BasePresenter(LifeSubscription mLifeSubscription) {
        this.mLifeSubscription = mLifeSubscription;
        this.mView = (V) mLifeSubscription;
        mApiService = new Retrofit.Builder()
                .baseUrl(ApiConst.BASE_SERVER_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public V getView() {
        return mView;
    }

    /**
     * Runs the request on an io thread, answers on the main thread, and ties the subscription to
     * the screen so it is cancelled when the screen goes.
     */
    protected <T extends BaseBean> void invoke(Observable<T> observable, Callback<T> callback) {
        if (mLifeSubscription instanceof Stateful) {
            callback.setTarget((Stateful) mLifeSubscription);
        }
        mLifeSubscription.bindSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback));
    }
}

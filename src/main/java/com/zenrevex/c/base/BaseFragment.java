/*
 * Shared base for the app's fragments: it holds the request subscriptions, the loading dialog and
 * the view binding for one view lifetime, and releases all three in onDestroyView. Presenters
 * reach it as a LifeSubscription to register requests and as a Stateful to drive the dialog.
 * reLogin wipes the stored preferences before opening the login screen.
 */
package com.zenrevex.c.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.Stateful;
import com.zenrevex.c.ui.activity.LoginActivity;
import com.zenrevex.c.utils.SPUtils;
import com.zenrevex.c.utils.ToastTip;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment with a presenter: inflates getLayoutId(), binds it, makes the presenter and runs
 * initViews. Requests bound here stop when the fragment's view goes.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment
        implements LifeSubscription, BaseView, Stateful {

    protected Context mContext;
    protected SPUtils sp;
    protected P mPresenter;
    private Unbinder unbinder;
    /**
     * Made lazily by the first bindSubscription and set back to null after each view teardown, so
     * a recreated view starts with a fresh container; an unsubscribed CompositeSubscription would
     * cancel anything added to it later.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Created with mContext on the first showLoading and kept for reuse on later calls.
     */
    private ProgressDialog loadingDialog;

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // mContext and sp are set before createPresenter and initViews so both can use them;
        // mContext is the host activity.
        mContext = getActivity();
        sp = SPUtils.getInstance(mContext);
        mPresenter = createPresenter();
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
        mCompositeSubscription = null;
        // unbind releases the ButterKnife-bound views; it relies on onCreateView having run, since
        // unbinder is only set there.
        unbinder.unbind();
    }

    @Override
    public void bindSubscription(Subscription subscription) {
        // A subscription bound while no container exists starts a new one, including one bound
        // after a teardown.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    public void registerEventBus(Object subscribe) {
        // Checking isRegistered first turns a repeated register or unregister into a no-op instead
        // of a second EventBus call.
        if (!EventBus.getDefault().isRegistered(subscribe)) EventBus.getDefault().register(subscribe);
    }

    public void unregisterEventBus(Object subscribe) {
        if (EventBus.getDefault().isRegistered(subscribe)) EventBus.getDefault().unregister(subscribe);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(mContext);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void showError() {
        hideLoading();
        showToast("网络请求失败");
    }

    @Override
    public void showToast(String msg) {
        ToastTip.show(mContext, msg);
    }

    @Override
    public void showToast(int resId) {
        ToastTip.show(mContext, getString(resId));
    }

    /**
     * The server refused the token: the stored login is dropped and the login screen opens.
     */
    @Override
    public void reLogin() {
        sp.clear();
        LoginActivity.actionStart(mContext);
    }

    @Override
    public void setState(int state) {
        // Only ApiConst.STATE_LOADING shows the dialog; every other state value hides it.
        if (state == ApiConst.STATE_LOADING) showLoading();
        else hideLoading();
    }
}

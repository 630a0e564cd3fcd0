package com.zenrevex.c.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.http.Stateful;
import com.zenrevex.c.ui.activity.LoginActivity;
import com.zenrevex.c.utils.ToastTip;

/**
 * Screen with a presenter. The presenter is made before BaseActivity.onCreate runs initViews, and
 * the screen answers the view calls every presenter makes (loading, errors, toasts, re-login).
 */
public abstract class LoadingBaseActivity<P extends BasePresenter> extends BaseActivity
        implements BaseView, Stateful {

    protected P mPresenter;
    private ProgressDialog loadingDialog;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        if (!isFinishing()) loadingDialog.show();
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
        ToastTip.show(this, msg);
    }

    @Override
    public void showToast(int resId) {
        ToastTip.show(this, getString(resId));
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
        if (state == ApiConst.STATE_LOADING) showLoading();
        else hideLoading();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}

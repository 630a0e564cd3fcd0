/*
 * Signs the user in with a username and password or through WeChat, Weibo or QQ authorization from
 * the Umeng SDK, and reports the result back to the activity that started it. A password login
 * goes to mPresenter.login, and a successful response arrives in refreshView. A social login first
 * gets an access token and openid through umAuthListener, then calls the matching presenter
 * method, whose answer comes back in ThreeLoginSuccess. The token, openid and platform field name
 * are kept in fields so that a reply with code 1007 can pass them on to ThreeBindPhoneActivity.
 */
package com.zenrevex.c.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.LoginBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.LoginPresenterImpl;
import com.zenrevex.c.ui.view.LoginView;
import com.zenrevex.c.utils.LUtils;
import com.zenrevex.c.widget.ClearEditText;
import com.zenrevex.c.widget.ClearHideTextLayout;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends LoadingBaseActivity<LoginPresenterImpl> implements LoginView {
    @BindView(R.id.et_username)
    ClearEditText etUsername;
    @BindView(R.id.et_password)
    ClearHideTextLayout etPassword;
    /**
     * Created in initViews and released in onDestroy.
     */
    UMShareAPI mShareAPI;
    /**
     * Filled in by umAuthListener and read later in ThreeLoginSuccess, so they hold the most
     * recent authorization.
     */
    String openIdValue;
    String accessToken;
    String openIdName;
    /**
     * Started for a result with REQUEST_LOGIN; the cast means the context must be an Activity.
     */
    public static void actionStart(Context mContext) {
        ((Activity) mContext).startActivityForResult(new Intent(mContext, LoginActivity.class), IdentifierConst.REQUEST_LOGIN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenterImpl createPresenter() {
        return new LoginPresenterImpl(this);
    }

    @Override
    protected void initViews() {
        mShareAPI = UMShareAPI.get(this);
    }

    @OnClick({R.id.tv_forget_psw, R.id.tv_sure, R.id.tv_register, R.id.iv_wechat, R.id.iv_sina, R.id.iv_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_psw:
                ForgetPswActivity.actionStart(this);
                break;
            case R.id.tv_sure:
                // The username is checked before the password, and the first empty one shows its
                // hint and stops the login.
                String username = etUsername.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    showToast(R.string.username_hint);
                    break;
                }
                String password = etPassword.getText();
                if (TextUtils.isEmpty(password)) {
                    showToast(R.string.psw_hint);
                    break;
                }
                mPresenter.login(username, password);
                break;
            case R.id.tv_register:
                RegisterActivity.actionStart(this);
                break;
            case R.id.iv_wechat:
                // Each social button asks the SDK for platform info, and the outcome arrives in
                // umAuthListener.
                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.iv_sina:
                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.SINA, umAuthListener);
                break;
            case R.id.iv_qq:
                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
        }
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            for (String key : data.keySet()) {
                Log.e("aa", key);
            }
            // Reads the "openid" and "accessToken" entries of the map the SDK returns.
            openIdValue = data.get("openid");
            accessToken = data.get("accessToken");
            Log.e("aa", openIdValue);
            // openIdName is set for each platform before its presenter call, so a later phone
            // binding knows which id field it is sending.
            if (platform == SHARE_MEDIA.WEIXIN) {
                openIdName = "openId";
                mPresenter.wxLogin(accessToken, openIdValue);
            } else if (platform == SHARE_MEDIA.SINA) {
                openIdName = "weiboOpenId";
                mPresenter.weiboLogin(accessToken, openIdValue);
            } else if (platform == SHARE_MEDIA.QQ) {
                openIdName = "QQOpenId";
                mPresenter.qqLogin(accessToken, openIdValue);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the Umeng SDK so it can finish the authorization and call
        // umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refreshView(LoginBean loginInfo) {
        Log.e("LoginActivity", "token received");
        // Saves the session, binds the push alias to the stored username, then returns RESULT_OK
        // to the caller and closes.
        sp.saveLoginInfo(loginInfo.getReslut());
        LUtils.bindJpushAlise(this, sp.getUserName());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void ThreeLoginSuccess(LoginBean loginBean) {
        showToast(loginBean.getMsg());
        // A success code finishes the login like a password login, code 1007 opens phone binding
        // with the saved token and openid, and any other code only shows its message.
        if (loginBean.getCode() == ApiConst.SUCCESS_CODE) {
            refreshView(loginBean);
        } else if (loginBean.getCode() == 1007) {
            ThreeBindPhoneActivity.actionStart(mContext, accessToken, openIdName, openIdValue);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mShareAPI.release();
    }
}

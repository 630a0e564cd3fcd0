/*
 * Binds a phone number, a verification code and a password to the access token and openId pair
 * passed in by the caller. The get-code button checks only the phone field and asks the presenter
 * to send a code. The presenter then drives that button through startCountDown, updateCountDown
 * and endCountDown. The confirm button checks phone, code and password in that order, stopping at
 * the first failure with a toast, then posts all of them as one multipart form. On success the
 * returned login is saved, a push alias is bound to the user name and MainActivity is started.
 */
package com.zenrevex.c.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.LoginBean;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.ThreeBindPhonePresenterImpl;
import com.zenrevex.c.ui.view.ThreeBindPhoneView;
import com.zenrevex.c.utils.LUtils;
import com.zenrevex.c.utils.StringUtil;
import com.zenrevex.c.widget.ClearEditText;
import com.zenrevex.c.widget.ClearHideTextLayout;

import okhttp3.MultipartBody;

public class ThreeBindPhoneActivity extends LoadingBaseActivity<ThreeBindPhonePresenterImpl> implements ThreeBindPhoneView {

    /**
     * Set in initViews and onClick; mobile, code and password keep the last values read, even when
     * a later check fails.
     */
    String accessToken, openIdName, openIdValue, mobile, code, password;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_psw)
    ClearHideTextLayout etPsw;

    /**
     * openIdName becomes a form field name rather than a value, so the caller chooses which id
     * field the server receives.
     */
    public static void actionStart(Context context, String accessToken, String openIdName, String openIdValue) {
        context.startActivity(new Intent(context, ThreeBindPhoneActivity.class)
                .putExtra("accessToken", accessToken)
                .putExtra("openIdName", openIdName)
                .putExtra("openIdValue", openIdValue));
    }

    @Override
    protected ThreeBindPhonePresenterImpl createPresenter() {
        return new ThreeBindPhonePresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_three_bind_phone;
    }

    @Override
    protected void initViews() {
        // Extras are read once here, before any click can use them.
        accessToken = getIntent().getStringExtra("accessToken");
        openIdName = getIntent().getStringExtra("openIdName");
        openIdValue = getIntent().getStringExtra("openIdValue");
    }

    @OnClick({R.id.tv_get_code, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Trimmed so a phone made only of spaces counts as empty.
                mobile = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showToast(R.string.phone_hint);
                    return;
                }
                mPresenter.bindPhoneGetCode(mobile);
                break;
            case R.id.tv_sure:
                mobile = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showToast(R.string.phone_hint);
                    return;
                }
                code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast(R.string.code_hint);
                    return;
                }
                // etPsw's getText returns a String directly, and unlike the other fields it is not
                // trimmed.
                password = etPsw.getText();
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                // The format rule is checked only after the empty check, so each case gets its own
                // message.
                if (!StringUtil.isPsw(password)) {
                    showToast("密码应为6-16位的字母和数字组合");
                    return;
                }
                // FORM-type multipart; the last part uses openIdName as its field name, so the key
                // sent varies with the caller.
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("mobile", mobile)
                        .addFormDataPart("password", password)
                        .addFormDataPart("code", code)
                        .addFormDataPart("accessToken", accessToken)
                        .addFormDataPart(openIdName, openIdValue);
                mPresenter.threeBindPhone(builder.build());
                break;
            default:
                break;
        }
    }

    @Override
    public void updateCountDown(String msg) {
        tvGetCode.setText(msg);
    }

    @Override
    public void startCountDown() {
        // Disabled and greyed for the countdown so no second code request can start while one is
        // running.
        tvGetCode.setClickable(false);
        tvGetCode.setTextColor(getResources().getColor(R.color.gray_cc));
    }

    @Override
    public void endCountDown() {
        tvGetCode.setClickable(true);
        // Restores the clickable state and primary colour that startCountDown changed.
        tvGetCode.setText("发送验证码");
        tvGetCode.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void bindPhoneSuccess(LoginBean.LoginItem loginItem) {
        Log.e("ThreeBindPhoneActivity", "bind phone success");
        // Login info is saved first because the alias call below reads the user name back from sp.
        sp.saveLoginInfo(loginItem);

        LUtils.bindJpushAlise(this, sp.getUserName());
        Intent it = new Intent(mContext, MainActivity.class);
        // If a MainActivity is already in the task, CLEAR_TOP closes every activity above it, this
        // one included; the data extra carries CODE_GET_USERINFO for MainActivity to read.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        it.putExtra("data", IdentifierConst.CODE_GET_USERINFO);
        startActivity(it);
    }
}

/*
 * Resets a forgotten password, using the registration layout and RegisterPresenterImpl. The
 * get-code click sends a verification code for the entered phone, and the presenter then drives
 * the button through startCountDown, updateCountDown and endCountDown. The sure click checks
 * phone, code, password format and confirmation, then calls forgetPsw. On success refreshView
 * saves the returned login, binds the push alias to the user name and opens MainActivity.
 */
package com.zenrevex.c.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.AgreementBean;
import com.zenrevex.c.bean.LoginBean;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.RegisterPresenterImpl;
import com.zenrevex.c.ui.view.RegisterView;
import com.zenrevex.c.utils.LUtils;
import com.zenrevex.c.utils.StringUtil;
import com.zenrevex.c.widget.ClearEditText;
import com.zenrevex.c.widget.ClearHideTextLayout;
import com.zenrevex.c.widget.TitleBar;

public class ForgetPswActivity extends LoadingBaseActivity<RegisterPresenterImpl> implements RegisterView {
    @BindView(R.id.wTitle)
    TitleBar wTitleBar;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_psw)
    ClearHideTextLayout etPsw;
    @BindView(R.id.et_psw_sure)
    ClearHideTextLayout etSurePsw;

    /**
     * mobile is set only by the get-code click, so the reset uses the number a code was requested
     * for, not whatever the field shows at submit time.
     */
    String mobile, code, password, pswSure;

    /**
     * Started for a result under REQUEST_ALTER_PSW.
     */
    public static void actionStart(Activity mContext) {
        mContext.startActivityForResult(new Intent(mContext, ForgetPswActivity.class), IdentifierConst.REQUEST_ALTER_PSW);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenterImpl createPresenter() {
        return new RegisterPresenterImpl(this);
    }
    @Override
    public void updateCountDown(String msg) {
        tvGetCode.setText(msg);
    }

    @Override
    public void startCountDown() {
        // Disabled and grayed while the countdown runs, so no new code can be requested until
        // endCountDown.
        tvGetCode.setClickable(false);
        tvGetCode.setTextColor(getResources().getColor(R.color.gray_cc));
    }

    @Override
    public void endCountDown() {
        tvGetCode.setClickable(true);
        // Restores the clickable label and the primary color once the countdown ends.
        tvGetCode.setText("发送验证码");
        tvGetCode.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void initViews() {
          wTitleBar.setTitleText(getString(R.string.find_psw));
    }

    @OnClick({R.id.tv_get_code, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                mobile=etPhone.getText().toString().trim();
                if(TextUtils.isEmpty(mobile)){
                    showToast(R.string.phone_hint);
                    return;
                }
              mPresenter.sendForgetPswCode(etPhone.getText().toString().trim());
                break;
            case R.id.tv_sure:
                // Checks the saved mobile rather than the field, so submitting before requesting a
                // code shows the phone prompt even if a number is typed.
                if(TextUtils.isEmpty(mobile)){
                    showToast(R.string.phone_hint);
                    return;
                }
                code=etCode.getText().toString().trim();
                if(TextUtils.isEmpty(code)){
                    showToast(R.string.code_hint);
                    return;
                }
                password = etPsw.getText();
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                // StringUtil.isPsw decides the format; the toast text states the rule the user
                // sees.
                if(!StringUtil.isPsw(password)){
                    showToast("密码应为6-16位的字母和数字组合");
                    return;
                }
                pswSure = etSurePsw.getText();
                if (TextUtils.isEmpty(pswSure)) {
                    showToast("请输入确认密码");
                    return;
                }
                // Compared only after both are non-empty; String.equals is case-sensitive.
                if(!password.equals(pswSure)){
                    showToast("密码不一致");
                    return;
                }
                mPresenter.forgetPsw(mobile, password, pswSure, code, 1);
                break;
        }
    }

    @Override
    public void getAgreementSuccess(int type, AgreementBean agreementBean) {

    }
    @Override
    public void refreshView(LoginBean loginBean) {
        // The login must be saved before binding, because the alias is read back through
        // sp.getUserName().
        sp.saveLoginInfo(loginBean.getReslut());
        LUtils.bindJpushAlise(ForgetPswActivity.this, sp.getUserName());
        Intent it = new Intent(mContext, MainActivity.class);
        // If MainActivity is already in the task, CLEAR_TOP finishes everything above it, this
        // screen included; otherwise a new MainActivity starts on top.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(it);
    }
}

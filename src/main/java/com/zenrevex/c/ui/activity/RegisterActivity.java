/*
 * Collects a phone number, an SMS code, a password with its confirmation and one of two agreement
 * choices, checks them locally, then asks RegisterPresenterImpl to register. initViews requests
 * both agreement texts at once, and getAgreementSuccess stores them. Tapping the marked part of
 * either agreement line opens a dialog with the stored text, and the answer sets the matching
 * selector. The code button is driven through the countdown callbacks. refreshView saves the
 * returned login, binds the push alias and moves on to adding a car.
 */
package com.zenrevex.c.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.AgreementBean;
import com.zenrevex.c.bean.LoginBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.RegisterPresenterImpl;
import com.zenrevex.c.ui.view.RegisterView;
import com.zenrevex.c.utils.LUtils;
import com.zenrevex.c.utils.SpannableBuilder;
import com.zenrevex.c.utils.StringUtil;
import com.zenrevex.c.utils.dialog.AgreementDialog;
import com.zenrevex.c.widget.ClearEditText;
import com.zenrevex.c.widget.ClearHideTextLayout;
import com.zenrevex.c.widget.TitleBar;

public class RegisterActivity extends LoadingBaseActivity<RegisterPresenterImpl> implements RegisterView {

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
    @BindView(R.id.select_personal)
    ImageView selectPersonal;
    @BindView(R.id.select_team)
    ImageView selectTeam;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.ll_team)
    LinearLayout llTeam;

    /**
     * Input values are read from the fields at click time and stay here after the attempt.
     */
    String mobile;

    String code;
    String password;
    String pswSure;//确认密码
    /**
     * Filled by getAgreementSuccess; each stays null until its request returns, and that null is
     * what the dialog gets if it is opened before then.
     */
    String personalAgree;//个人协议
    String fleetAgree;//车队协议
    /**
     * Started for a result under REQUEST_REGISTER so that the calling activity can recognise this
     * return in onActivityResult.
     */
    public static void actionStart(Activity mContext) {
        mContext.startActivityForResult(new Intent(mContext, RegisterActivity.class), IdentifierConst.REQUEST_REGISTER);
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
    protected void initViews() {
        wTitleBar.setTitleText(R.string.register);
        initListerner();
        llPersonal.setVisibility(View.VISIBLE);
        llTeam.setVisibility(View.VISIBLE);

        // Both texts are requested up front so either dialog has its text once the matching reply
        // is in.
        mPresenter.getAgreement(ApiConst.PERSONAL_USER);
        mPresenter.getAgreement(ApiConst.FLEET_MANAGER);
    }

    void initListerner() {
        // The bounds 11 and 19 are fixed positions handed to SpannableBuilder with the r_personal
        // text, so rewording that resource may mean moving them; the marked part opens the
        // personal agreement.
        SpannableBuilder.setPartText(getString(R.string.r_personal), 11, 19,
                getResources().getColor(R.color.colorPrimary), tvPersonal, new SpannableBuilder.OnPartListerner() {
                    @Override
                    public void onPartClick() {
                        showAgreementDialog(ApiConst.PERSONAL_USER);
                    }
                });
        // Same as above for the team line, with the same fixed bounds against the r_team text.
        SpannableBuilder.setPartText(getString(R.string.r_team), 11, 19,
                getResources().getColor(R.color.colorPrimary), tvTeam, new SpannableBuilder.OnPartListerner() {
                    @Override
                    public void onPartClick() {
                        showAgreementDialog(ApiConst.FLEET_MANAGER);
                    }
                });
    }

    @OnClick({R.id.tv_get_code, R.id.tv_sure, R.id.select_personal, R.id.select_team})
    public void onClick(View view) {
        switch (view.getId()) {
            // The two choices act like radio buttons: tapping one selects it and deselects the
            // other, and tapping one that is already selected changes nothing.
            case R.id.select_personal:
                if (!selectPersonal.isSelected()) {
                    selectPersonal.setSelected(true);
                    selectTeam.setSelected(false);
                }
                break;
            case R.id.select_team:
                if (!selectTeam.isSelected()) {
                    selectTeam.setSelected(true);
                    selectPersonal.setSelected(false);
                }
                break;
            case R.id.tv_get_code:
                // Only an empty trimmed number is rejected before the code request.
                mobile = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showToast(R.string.phone_hint);
                    return;
                }
                mPresenter.sendRegisterCode(mobile);
                break;
            case R.id.tv_sure:
                // Checks run in a fixed order and stop at the first failure with a single toast:
                // phone, code, password present, password format per StringUtil.isPsw,
                // confirmation present, both passwords equal, then an agreement chosen.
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
                // Unlike phone and code, the passwords are not trimmed, so spaces count in the
                // format check and the match.
                password = etPsw.getText();
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }

                if (!StringUtil.isPsw(password)) {
                    showToast("密码应为6-16位的字母和数字组合");
                    return;
                }

                pswSure = etSurePsw.getText();
                if (TextUtils.isEmpty(pswSure)) {
                    showToast("请输入确认密码");
                    return;
                }

                if (!password.equals(pswSure)) {
                    showToast("密码不一致");
                    return;
                }


                if (!selectPersonal.isSelected() && !selectTeam.isSelected()) {
                    showToast("请勾选协议");
                    return;
                }

                // With personal selected the role is PERSONAL_USER; otherwise, which after the
                // check above means team is selected, it is FLEET_MANAGER.
                mPresenter.register(mobile, password, pswSure, code, !selectPersonal.isSelected() ? ApiConst.FLEET_MANAGER : ApiConst.PERSONAL_USER);
                break;
        }
    }


    /**
     * Agreeing selects the given role and clears the other; declining clears only the given role
     * and leaves the other as it was.
     */
    void showAgreementDialog(int type) {
        new AgreementDialog(mContext, type == ApiConst.PERSONAL_USER ? personalAgree : fleetAgree, new AgreementDialog.OnDialogButtonClickListener() {
            @Override
            public void agreeClick() {
                if (type == ApiConst.PERSONAL_USER) {
                    selectPersonal.setSelected(true);
                    selectTeam.setSelected(false);
                } else {
                    selectTeam.setSelected(true);
                    selectPersonal.setSelected(false);
                }
            }

            @Override
            public void unAgreeClick() {
                (type == ApiConst.PERSONAL_USER ? selectPersonal : selectTeam).setSelected(false);
            }
        }).show();
    }

    @Override
    public void updateCountDown(String msg) {
        tvGetCode.setText(msg);
    }

    @Override
    public void startCountDown() {
        // Greys out and disables the code button until endCountDown restores the click, the colour
        // and the label; updateCountDown changes only the label.
        tvGetCode.setClickable(false);
        tvGetCode.setTextColor(getResources().getColor(R.color.gray_cc));
    }

    @Override
    public void endCountDown() {
        tvGetCode.setClickable(true);
        tvGetCode.setText("发送验证码");
        tvGetCode.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void getAgreementSuccess(int role, AgreementBean agreementBean) {
        if (role == ApiConst.PERSONAL_USER) {
            personalAgree = agreementBean.getUserCPersonValue();
        } else if (role == ApiConst.FLEET_MANAGER) {
            fleetAgree = agreementBean.getUserCParentValue();
        }
    }

    @Override
    public void refreshView(LoginBean loginBean) {
        Log.e("RegisterActivity", "token received");
        // The login is saved first, and the alias then uses the user name read back from sp.
        sp.saveLoginInfo(loginBean.getReslut());
        LUtils.bindJpushAlise(this, sp.getUserName());
        AddCarActivity.actionStartFromRegister(mContext);
    }


}

/*
 * Collects invoice details for one or more orders and submits them as a multipart form. The order
 * ids and the amount arrive through actionStart. Two radio groups toggle the tax-number row for
 * business titles and the postal-address block for the rb_zz type. On submit, fields are checked
 * in screen order and the first blank one is reported by its hint; otherwise the form is built
 * from the current radio choices and sent through the presenter, and admitSuccess then opens the
 * success screen.
 */
package com.zenrevex.c.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.AdmitInvoiceBean;
import com.zenrevex.c.presenter.impl.InvoiceInfoPresenterImpl;
import com.zenrevex.c.ui.view.InvoiceInfoView;
import com.zenrevex.c.utils.dialog.SelectAddressOption;

import java.util.List;

import okhttp3.MultipartBody;

public class InvoiceInfoActivity extends LoadingBaseActivity<InvoiceInfoPresenterImpl> implements InvoiceInfoView {
    @BindView(R.id.rg_invoice_type)
    RadioGroup rgInvoiceType;
    @BindView(R.id.rg_tt_type)
    RadioGroup rgTtType;
    @BindView(R.id.et_fptt)
    EditText etFptt;
    @BindView(R.id.ll_sh)
    LinearLayout llSh;
    @BindView(R.id.et_sh)
    EditText etSh;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.ll_receive)
    LinearLayout llReceive;
    @BindView(R.id.et_receiver)
    EditText etReceiver;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    EditText etAddress;

    /**
     * These are the raw values from the launching intent; orderIds is sent unchanged as the
     * orderId form part.
     */
    String orderIds;
    String money;


    public static void actionStart(Context context, String orderIds, String money) {
        context.startActivity(new Intent(context, InvoiceInfoActivity.class)
                .putExtra("orderIds", orderIds)
                .putExtra("money", money));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_info;
    }

    @Override
    protected void initViews() {
        orderIds = getIntent().getStringExtra("orderIds");
        money = getIntent().getStringExtra("money");
        tvMoney.setText(money + "元");
        // Visibility changes only on a check event, so the initial state of llReceive and llSh
        // comes from the layout.
        rgInvoiceType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_zz == checkedId) {
                    llReceive.setVisibility(View.VISIBLE);
                } else if (R.id.rb_dz == checkedId) {
                    llReceive.setVisibility(View.GONE);
                }
            }
        });
        rgTtType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_busi == checkedId) {
                    llSh.setVisibility(View.VISIBLE);
                } else if (R.id.rb_person == checkedId) {
                    llSh.setVisibility(View.GONE);
                }
            }
        });
        // Created once here; the tv_area click handler relies on it, so it must exist before that
        // view can be tapped.
        mSelectAddressOption = new SelectAddressOption(mContext, tvArea);
    }

    @OnClick({R.id.tv_area, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                mSelectAddressOption.showAddressView();
                break;
            case R.id.tv_submit:
                // Each check returns true after showing the field's hint as a toast, and break
                // leaves the switch so nothing is sent.
                if (checkEmpty(etFptt)) {
                    break;
                }
                // The tax number is required only when the business title is chosen, the same case
                // in which llSh is shown.
                if (rgTtType.getCheckedRadioButtonId() == R.id.rb_busi && checkEmpty(etSh)) {
                    break;
                }
                if (checkEmpty(tvMoney)) {
                    break;
                }
                if (checkEmpty(etPhone)) {
                    break;
                }
                if (checkEmpty(etEmail)) {
                    break;
                }
                // The || checks run left to right and stop at the first blank field, so only one
                // toast appears.
                if (rgInvoiceType.getCheckedRadioButtonId() == R.id.rb_zz && (checkEmpty(etReceiver) || checkEmpty(etMobile) || checkEmpty(tvArea) || checkEmpty(etAddress))) {
                    break;
                }
                // Codes follow the radio choices: rb_zz gives invoiceType "0", and anything else,
                // including no selection, gives "1"; rb_busi gives titleType "0", otherwise "1".
                // invoiceInfo is sent even when empty, since it is never validated.
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("token", sp.getToken()).addFormDataPart("orderId", orderIds)
                        .addFormDataPart("invoiceType", rgInvoiceType.getCheckedRadioButtonId() == R.id.rb_zz ? "0" : "1")
                        .addFormDataPart("titleType", rgTtType.getCheckedRadioButtonId() == R.id.rb_busi ? "0" : "1")
                        .addFormDataPart("invoiceTitle", etFptt.getText().toString())
                        .addFormDataPart("invoiceInfo", etContent.getText().toString())
                        .addFormDataPart("mobile", etPhone.getText().toString())
                        .addFormDataPart("email", etEmail.getText().toString());
                // dutyNumber and the recipient parts are added under the same conditions used to
                // validate them, so fields hidden by the radio choices are not sent.
                if (rgTtType.getCheckedRadioButtonId() == R.id.rb_busi) {
                    builder.addFormDataPart("dutyNumber", etSh.getText().toString());
                }
                if (rgInvoiceType.getCheckedRadioButtonId() == R.id.rb_zz) {
                    builder.addFormDataPart("recipient", etReceiver.getText().toString())
                            .addFormDataPart("recipientMobile", etMobile.getText().toString())
                            .addFormDataPart("address", tvArea.getText().toString())
                            .addFormDataPart("detailAddress", etAddress.getText().toString());
                }
                mPresenter.admitInvoiceInfo(builder.build());
                break;
        }
    }

    // shows the view's hint as a toast and returns true when its text is blank
    private boolean checkEmpty(TextView textView) {
        // Text is trimmed first, so input made only of spaces counts as blank. getHint is read
        // without a check, so every view passed here needs a hint.
        if (TextUtils.isEmpty(textView.getText().toString().trim())) {
            showToast(textView.getHint().toString());
            return true;
        }
        return false;
    }

    SelectAddressOption mSelectAddressOption;

    @Override
    protected InvoiceInfoPresenterImpl createPresenter() {
        return new InvoiceInfoPresenterImpl(this);
    }

    @Override
    public void getShopInvoiceTypeSuccess(List<String> invoiceList) {

    }

    /**
     * Opens the success screen with the returned result; this form is not finished here.
     */
    @Override
    public void admitSuccess(AdmitInvoiceBean.AdmitInvoiceResult admitInvoiceResult) {
        InvoiceAdmitSuccessActivity.actionStart(mContext, admitInvoiceResult);
    }
}

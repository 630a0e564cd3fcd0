/*
 * Collects invoice details for one shop order and submits them. actionStart passes the order id,
 * amount and shop id as extras. initViews shows the picker row, hides the radio-group type choice
 * and the receiver section, then requests the shop's invoice types. getShopInvoiceTypeSuccess
 * builds the picker. Choosing an option decides whether the receiver section is visible. On submit
 * the fields are checked in screen order, and a multipart form goes to the presenter. admitSuccess
 * opens the success screen with the result.
 */
package com.zenrevex.c.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.AdmitInvoiceBean;
import com.zenrevex.c.presenter.impl.ShopInvoiceAdmitPresenterImpl;
import com.zenrevex.c.ui.activity.InvoiceAdmitSuccessActivity;
import com.zenrevex.c.ui.view.InvoiceInfoView;
import com.zenrevex.c.utils.CommonUtil;
import com.zenrevex.c.utils.DataTransUtil;
import com.zenrevex.c.utils.OptionsSelectUtil;
import com.zenrevex.c.utils.dialog.SelectAddressOption;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * 商铺发票开票信息
 */

public class ShopInvoiceAdmitActivity extends LoadingBaseActivity<ShopInvoiceAdmitPresenterImpl>
    implements InvoiceInfoView {

  @BindView(R.id.ll_select_type)
  LinearLayout llSelectType;
  @BindView(R.id.tv_invoice_type)
  TextView tvInvoiceType;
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
   * Read from the intent in initViews and sent unchanged as the orderId part.
   */
  String orderId;
  String money;
  String shopId;
  /**
   * Stays null until a non-empty type list arrives, so tapping the type row before then does
   * nothing.
   */
  OptionsPickerView pvOptions;

  SelectAddressOption mSelectAddressOption;

  public static void actionStart(Context context, String orderId, String money, String shopId) {
    context.startActivity(
        new Intent(context, ShopInvoiceAdmitActivity.class).putExtra("orderId", orderId)
            .putExtra("money", money)
            .putExtra("shopId", shopId));
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_invoice_info;
  }

  @Override protected void initViews() {
    llSelectType.setVisibility(View.VISIBLE);
    // The layout offers both a radio group and a picker row for the invoice type. This screen uses
    // only the picker row.
    rgInvoiceType.setVisibility(View.GONE);
    // The receiver section's visibility also acts as state: validation and the form both read it
    // to decide whether receiver fields count.
    llReceive.setVisibility(View.GONE);
    orderId = getIntent().getStringExtra("orderId");
    money = getIntent().getStringExtra("money");
    // The amount is shown with the 元 unit appended. The form sends tvInvoiceType and other fields,
    // not this text.
    tvMoney.setText(money + "元");
    // The tax-number row shows for the business title and hides for the personal one. Submit
    // requires and sends etSh only for business.
    rgTtType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (R.id.rb_busi == i) {
          llSh.setVisibility(View.VISIBLE);
        } else if (R.id.rb_person == i) {
          llSh.setVisibility(View.GONE);
        }
      }
    });
    // The address picker is given tvArea, and submit later reads the region from tvArea's text.
    mSelectAddressOption = new SelectAddressOption(mContext, tvArea);
    shopId = getIntent().getStringExtra("shopId");
    // The reply comes back through getShopInvoiceTypeSuccess, which creates pvOptions.
    mPresenter.getShopInvoiceType(sp.getToken(), shopId);
  }

  @OnClick({ R.id.ll_invoice_type, R.id.tv_submit, R.id.tv_area })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_invoice_type:
        if (pvOptions != null) {
          pvOptions.show();
        }
        break;
      // Each check returns early, so the first empty field ends the submit and nothing is sent.
      case R.id.tv_submit: // 校验提交
        if (CommonUtil.checkTextViewEmpty(mContext, tvInvoiceType)) {
          return;
        }
        if (CommonUtil.checkTextViewEmpty(mContext, etFptt)) {
          return;
        }
        // The tax number is checked only when the business title is selected, matching the
        // dutyNumber part added below.
        if (rgTtType.getCheckedRadioButtonId() == R.id.rb_busi) {
          if (CommonUtil.checkTextViewEmpty(mContext, etSh)) {
            return;
          }
        }
        if (CommonUtil.checkTextViewEmpty(mContext, tvMoney)) {
          return;
        }
        if (CommonUtil.checkTextViewEmpty(mContext, etPhone)) {
          return;
        }
        if (CommonUtil.checkTextViewEmpty(mContext, etEmail)) {
          return;
        }
        // Receiver, mobile, region and street are required only while the receiver section is
        // visible, that is, after picking a type that contains the zz string.
        if (llReceive.getVisibility() == View.VISIBLE) {
          if (CommonUtil.checkTextViewEmpty(mContext, etReceiver)) {
            return;
          }
          if (CommonUtil.checkTextViewEmpty(mContext, etMobile)) {
            return;
          }
          if (CommonUtil.checkTextViewEmpty(mContext, tvArea)) {
            return;
          }
          if (CommonUtil.checkTextViewEmpty(mContext, etAddress)) {
            return;
          }
        }
        // titleType is "0" for business and "1" otherwise. With rb_person checked, or with no
        // button checked (id -1), "1" is sent.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("token", sp.getToken())
            .addFormDataPart("orderId", orderId)
            .addFormDataPart("shopId", shopId)
            .addFormDataPart("invoiceType", tvInvoiceType.getText().toString())
            .addFormDataPart("titleType", (rgTtType.getCheckedRadioButtonId() == R.id.rb_busi) ? "0" : "1")
            .addFormDataPart("invoiceTitle", etFptt.getText().toString())
            .addFormDataPart("invoiceInfo", etContent.getText().toString())
            .addFormDataPart("mobile", etPhone.getText().toString())
            .addFormDataPart("email", etEmail.getText().toString());
        // Same condition as the validation above, so dutyNumber is sent exactly when it was
        // required.
        if (rgTtType.getCheckedRadioButtonId() == R.id.rb_busi) {
          builder.addFormDataPart("dutyNumber", etSh.getText().toString());
        }
        // The same visibility test as in validation keeps the sent receiver fields equal to the
        // ones checked.
        if (llReceive.getVisibility() == View.VISIBLE) {
          builder.addFormDataPart("recipient", etReceiver.getText().toString())
              .addFormDataPart("recipientMobile", etMobile.getText().toString())
              .addFormDataPart("address", tvArea.getText().toString())
              .addFormDataPart("detailAddress", etAddress.getText().toString());
        }
        // The presenter reports success through admitSuccess.
        mPresenter.admitInvoiceInfo(builder.build());
        break;
      case R.id.tv_area: // 所在地区
        mSelectAddressOption.showAddressView();
        break;
    }
  }

  @Override protected ShopInvoiceAdmitPresenterImpl createPresenter() {
    return new ShopInvoiceAdmitPresenterImpl(this);
  }

  @Override public void admitSuccess(AdmitInvoiceBean.AdmitInvoiceResult result) {
    InvoiceAdmitSuccessActivity.actionStart(mContext, result);
  }

  /**
   * Called with the shop's invoice type names, which become the picker's only options.
   */
  @Override public void getShopInvoiceTypeSuccess(List<String> invoiceInfos) {
    // With no types, a toast appears and pvOptions stays null, so the type row stays inert.
    if (DataTransUtil.isCollectionEmpty(invoiceInfos)) {
      showToast(R.string.non_invoice);
    } else {
      pvOptions = OptionsSelectUtil.getOneOptionView(mContext, invoiceInfos, new OptionsSelectUtil.OnOptionSelectListener() {
        @Override public void onOptionsSelect(String option) {
          tvInvoiceType.setText(option);
          // Any option containing the zz string shows the receiver section, and any other option
          // hides it. Hiding only changes visibility, so text already typed there is kept but no
          // longer checked or sent.
          if (option.contains(getString(R.string.zz))) {
            llReceive.setVisibility(View.VISIBLE);
          } else {
            llReceive.setVisibility(View.GONE);
          }
        }
      });
    }
  }
}

/*
 * Shows the details of a submitted invoice request (title, tax number, content, amount and phone),
 * taken from the AdmitInvoiceResult passed through actionStart. The back icon, the right-hand
 * title action and the system back key all lead to MainActivity rather than back to the form.
 */
package com.zenrevex.c.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.BaseActivity;
import com.zenrevex.c.bean.AdmitInvoiceBean;

public class InvoiceAdmitSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_fptt)
    TextView tvFptt;
    @BindView(R.id.ll_sh)
    LinearLayout llSh;
    @BindView(R.id.tv_sh)
    TextView tvSh;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    public static void actionStart(Context context, AdmitInvoiceBean.AdmitInvoiceResult admitInvoiceResult) {
        // The result is stored as a Serializable extra under "data", which initViews reads back
        // with the same key.
        context.startActivity(new Intent(context, InvoiceAdmitSuccessActivity.class).putExtra("data", admitInvoiceResult));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_admit_success;
    }

    @Override
    protected void initViews() {
        AdmitInvoiceBean.AdmitInvoiceResult admitInvoiceResult = (AdmitInvoiceBean.AdmitInvoiceResult) getIntent().getSerializableExtra("data");
        tvFptt.setText(admitInvoiceResult.getInvoiceTitle());
        // The tax-number row is hidden when the number is null or empty.
        llSh.setVisibility(TextUtils.isEmpty(admitInvoiceResult.getDutyNumber())?View.GONE:View.VISIBLE);
        tvSh.setText(admitInvoiceResult.getDutyNumber());
        tvContent.setText(admitInvoiceResult.getInvoiceInfo());
        // The amount gets a yuan suffix; for example, 120.5 is shown as "120.5元".
        tvMoney.setText(admitInvoiceResult.getAmount()+"元");
        tvPhone.setText(admitInvoiceResult.getMobile());
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_right:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // return to the existing MainActivity, closing everything above it
        Intent intent = new Intent(mContext,MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}

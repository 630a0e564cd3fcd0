/*
 * Shows the member card screen. Each time the activity becomes visible it asks VipCardPresenter
 * for the user's amount with the stored token, and the presenter reports back through
 * getAmountSuccess, which fills vipChargeNumber. The title bar and the tapped containers only open
 * other activities in this package.
 */
package com.zenrevex.c.ui.activity.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.presenter.VipCardPresenter;
import com.zenrevex.c.ui.view.VipCardView;
import com.zenrevex.c.widget.TitleBar;

/**
 * 会员卡
 */

public class VipCardActivity extends LoadingBaseActivity<VipCardPresenter> implements VipCardView {

    @BindView(R.id.wTitle)
    TitleBar wTitle;
    @BindView(R.id.vipChargeNumber)
    TextView vipChargeNumber;
    @BindView(R.id.vip_iv_ad)
    ImageView vipIvAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_card;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs in onStart rather than onCreate so the amount is fetched again whenever the
        // screen comes back into view, such as after returning from the recharge or settlement
        // screens.
        mPresenter.getUserAmount(sp.getToken());
    }

    @Override
    protected VipCardPresenter createPresenter() {
        return new VipCardPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        wTitle.setRightText(R.string.vip_use_rules);
        // Both listeners registered on wTitle open VipUseRulesActivity, so either tap target leads
        // to the same rules screen.
        wTitle.setListener(v -> openActivity(VipUseRulesActivity.class));
        wTitle.setOnRightTextClickListner(view -> openActivity(VipUseRulesActivity.class));
    }

    @OnClick({R.id.vip_ll_detail_container, R.id.vip_ll_recharge_container,
            R.id.vip_ll_settlement_container, R.id.vip_ll_balance_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vip_ll_detail_container:
                openActivity(VipDealDetailActivity.class);
                break;
            case R.id.vip_ll_recharge_container:
                openActivity(VipRechargeActivity.class);
                break;
            case R.id.vip_ll_settlement_container:
                openActivity(VipSettlementActivity.class);
                break;
        }
    }

    @Override
    public void getAmountSuccess(String balance) {
        // The string is shown exactly as the presenter passes it; nothing here formats or parses
        // it.
        vipChargeNumber.setText(balance);
    }
}

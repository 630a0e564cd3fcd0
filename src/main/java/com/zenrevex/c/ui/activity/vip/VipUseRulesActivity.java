/*
 * Shows the VIP usage rules in a WebView. initViews asks the presenter for them, and the
 * presenter's reply arrives in getVipRules as an HTML string.
 */
package com.zenrevex.c.ui.activity.vip;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.presenter.impl.VipUseRulesPresenter;
import com.zenrevex.c.ui.view.VipUseRulesView;

/**
 * VIP 使用规则页面
 */

public class VipUseRulesActivity extends LoadingBaseActivity<VipUseRulesPresenter> implements VipUseRulesView {


    @BindView(R.id.vip_webView_use_note)
    WebView mWebViewUseNote;

    @Override
    public void getVipRules(String rules) {
        // Loads the string as UTF-8 HTML with no base URL, so relative links inside it have
        // nothing to resolve against.
        mWebViewUseNote.loadDataWithBaseURL(null, rules, "text/html", "utf-8", null);
    }

    @Override
    protected VipUseRulesPresenter createPresenter() {
        return new VipUseRulesPresenter<>(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_use_rule;
    }

    @Override
    protected void initViews() {
        mPresenter.getRule();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}

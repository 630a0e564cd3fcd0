/*
 * Shows a titled web page whose content depends on the int type in the data extra. Three types ask
 * the presenter for HTML text, which arrives through refreshView and is loaded as a utf-8
 * document. The URL type loads the url extra directly. An unknown or missing type, which reads as
 * -1, sets no title and loads nothing.
 */
package com.zenrevex.c.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.RuleIntroPresenterImpl;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.widget.TitleBar;

public class WebViewActivity extends LoadingBaseActivity<RuleIntroPresenterImpl> implements BaseDataView<String> {

    @BindView(R.id.wTitle)
    TitleBar wTitle;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Suited to the presenter-backed types; TYPE_WEB_URL needs actionStartByUrl, because only that
     * method supplies the url extra.
     */
    public static void actionStart(Context mContext, int type) {
        mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                .putExtra("data", type));
    }

    public static void actionStartByUrl(Context mContext, int type,String url) {
        mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                .putExtra("data", type)
                .putExtra("url",url));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViews() {
        int type = getIntent().getIntExtra("data", -1);
        switch (type) {
            case IdentifierConst.TYPE_TARIFF:
                wTitle.setTitleText("资费说明");
                mPresenter.getRuleIntro(ApiConst.EXPENSES);
                break;
            case IdentifierConst.INVOICE_RULE:
                wTitle.setTitleText("开票规则");
                mPresenter.getInvoiceRule();
                break;
            case IdentifierConst.POINT_USE_RULE:
                wTitle.setTitleText("使用规则");
                mPresenter.getPointUseRule();
                break;
            case IdentifierConst.TYPE_WEB_URL:
                wTitle.setTitleText(R.string.insurance);
                String url = getIntent().getStringExtra("url");
                webView.loadUrl(url);

                break;
            default:
                break;
        }
    }

    @Override
    protected RuleIntroPresenterImpl createPresenter() {
        return new RuleIntroPresenterImpl(this);
    }

    @Override
    public void refreshView(String mData) {
        // With a null base URL the page loads as about:blank, so relative links in the HTML have
        // nothing to resolve against.
        webView.loadDataWithBaseURL(null, mData, "text/html", "utf-8", null);
    }
}

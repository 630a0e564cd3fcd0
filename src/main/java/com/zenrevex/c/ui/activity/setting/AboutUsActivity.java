/*
 * Shows an HTML text supplied by the presenter in a web view. initViews asks AboutUsPresenter for
 * the text, and the presenter hands it back through getAboutUsMsg, which renders it.
 */
package com.zenrevex.c.ui.activity.setting;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.presenter.impl.AboutUsPresenter;
import com.zenrevex.c.ui.view.AboutUsView;

public class AboutUsActivity extends LoadingBaseActivity<AboutUsPresenter>
        implements AboutUsView {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @BindView(R.id.setting_version_msg)
    WebView settingVersionMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        mPresenter.getAboutMsg();
    }

    @Override
    public void getAboutUsMsg(String content) {
        // The null base URL means relative links in the content have nothing to resolve against,
        // and the string is read as UTF-8 HTML.
        settingVersionMsg.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    protected AboutUsPresenter createPresenter() {
        return new AboutUsPresenter(this);
    }
}

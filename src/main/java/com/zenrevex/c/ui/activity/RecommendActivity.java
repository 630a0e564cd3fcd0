/*
 * Shows a referral web page and turns a click on its share button into a native share flow. After
 * each page load the WebViewClient injects script that calls the shareListener bridge when the
 * page's first element with class "submit" is clicked. The bridge asks the presenter for share
 * data, and refreshView stores the link, title and text, then opens a dialog that offers two share
 * platforms or a QR code. Sharing goes through the Umeng share SDK, which needs onActivityResult
 * forwarded to it and release called on destroy.
 */
package com.zenrevex.c.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.RecommendBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.presenter.impl.RecommendPresenterImpl;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.utils.ScreenUtil;
import com.zenrevex.c.utils.dialog.ShareDialog;
import com.zenrevex.c.widget.TitleBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class RecommendActivity extends LoadingBaseActivity<RecommendPresenterImpl> implements BaseDataView<RecommendBean> {
    @BindView(R.id.wTitle)
    TitleBar wTitle;
    @BindView(R.id.webView)
    WebView webView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViews() {
        wTitle.setTitleText(R.string.recommend);
        initWebViewSetting();
        // The page path is appended to the server base URL.
        webView.loadUrl(ApiConst.BASE_SERVER_URL + "h5/c/cshare/cshare.html");
    }

    void initWebViewSetting() {
        webView.getSettings().setJavaScriptEnabled(true);
        // The name "shareListener" must match window.shareListener in the script injected by
        // onPageFinished, or the click reaches nothing.
        webView.addJavascriptInterface(new JavascriptInterface(), "shareListener");
        webView.setWebViewClient(new DefaultWebViewClientClient());
    }

    @Override
    protected RecommendPresenterImpl createPresenter() {
        return new RecommendPresenterImpl(this);
    }

    /**
     * These three fields are set in refreshView before the share dialog opens, and showShare and
     * the QR code read them.
     */
    String shareUrl;
    String title;
    String content;

    @Override
    public void refreshView(RecommendBean mData) {
        // The link is a fixed prefix followed by the uri from the response.
        shareUrl = "http://share-site.example/" + mData.getUri();
        content = mData.getContent();
        title = mData.getTitle();
        showShareSelect();
    }
    /**
     * The dialog is built on the first QR tap and reused after that. Its bitmap is encoded from
     * shareUrl at that moment and is not rebuilt on later taps.
     */
    Dialog qrCodeDialog;
    private void showShareSelect() {
        ShareDialog shareDialog = new ShareDialog(mContext);
        shareDialog.findViewById(R.id.tv_friend).setOnClickListener(v -> {
            showShare(SHARE_MEDIA.WEIXIN);
            shareDialog.cancel();
        });
        shareDialog.findViewById(R.id.tv_circle).setOnClickListener(v -> {
            showShare(SHARE_MEDIA.WEIXIN_CIRCLE);
            shareDialog.cancel();
        });
        shareDialog.findViewById(R.id.tv_qr_code).setOnClickListener(v -> {
            if (qrCodeDialog == null) {
                // This makes a 400 by 400 code of shareUrl with the launcher icon passed as the
                // logo.
                Bitmap qrCodeBitmap = CodeUtils.createImage(shareUrl, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                qrCodeDialog = new Dialog(mContext, R.style.Theme_dialog);
                qrCodeDialog.setContentView(R.layout.layout_qr_code);
                Window window = qrCodeDialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                // The dialog width is five sixths of the screen, with integer division done first.
                // For example, 1080 / 6 * 5 = 900, and 1000 gives 166 * 5 = 830.
                params.width = ScreenUtil.getScreenWidth(mContext) / 6 * 5;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
                ((ImageView) qrCodeDialog.findViewById(R.id.iv_code)).setImageBitmap(qrCodeBitmap);
                qrCodeDialog.findViewById(R.id.tv_close).setOnClickListener(view -> qrCodeDialog.dismiss());
            }
            qrCodeDialog.show();
        });
        shareDialog.show();
    }

    void showShare(SHARE_MEDIA share_media) {
        // Each share is a web link with the launcher icon as its thumbnail and the stored title
        // and description, and the result is reported to umShareListener.
        UMImage image = new UMImage(this, R.mipmap.ic_launcher);
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(content);
        new ShareAction(this).setPlatform(share_media).withMedia(web).setCallback(umShareListener).share();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and finishes the screen only when no
        // history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK receives results when the user returns from the target platform through
        // this forwarding.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases the share SDK's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    /**
     * onStart does nothing, and the other callbacks show a long toast for success, failure or
     * cancel.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(RecommendActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // If the throwable has no message, the concatenation appends "null" to the text.
            Toast.makeText(RecommendActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(RecommendActivity.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    public class JavascriptInterface {

        // 不要忘了加android.webkit协议头
        @android.webkit.JavascriptInterface
        public void share() {
            // JavaScript bridge methods run on a WebView thread rather than the main thread, so
            // the presenter request starts from that thread.
            mPresenter.getRecommendUrl(sp.getToken());
        }
    }

    private class DefaultWebViewClientClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from navigating on its own. URLs without the
            // filtered substring are loaded into this same view, and the others are dropped
            // without any feedback.
            if (!url.contains("baidu")) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // This runs after every page load, so each new page gets the listener. If a page has
            // no "submit" element, the script fails inside the page and no bridge call happens.
            view.loadUrl("javascript:document.getElementsByClassName('submit')[0].addEventListener('click',function(){window.shareListener.share();});");
            super.onPageFinished(view, url);
        }
    }
}

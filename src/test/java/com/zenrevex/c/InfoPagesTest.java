/*
 * Robolectric tests of the informational screens: settings with the version check and update
 * download, the about page, numbered rule pages, the recommend page's share bridge and QR code,
 * and the image gallery. Each test drives real activities through the AppTest helpers (click,
 * next, waitFor, toast) and judges the backend's answers by what ends up in views, toasts, dialogs
 * or WebView loads. The update test changes the backend's published release and the emulated
 * storage state, and it puts the release back in a finally block so later tests are not offered an
 * update.
 */
package com.zenrevex.c;

import static com.zenrevex.c.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.ui.activity.ImageGalleryActivity;
import com.zenrevex.c.ui.activity.MainActivity;
import com.zenrevex.c.ui.activity.RecommendActivity;
import com.zenrevex.c.ui.activity.ShippingAddressActivity;
import com.zenrevex.c.ui.activity.WebViewActivity;
import com.zenrevex.c.ui.activity.setting.AboutUsActivity;
import com.zenrevex.c.ui.activity.setting.SettingActivity;
import com.zenrevex.c.utils.dialog.ShareDialog;
import com.zenrevex.c.utils.dialog.UpdateAlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;

public class InfoPagesTest extends AppTest {

    /**
     * Returns the HTML last passed to the activity's webView through loadDataWithBaseURL. Before
     * any such load the shadow holds no record and this throws, so callers wait for a load first.
     */
    static String page(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void settingsShowTheVersionCheckForUpdatesAndOpenTheirPages() throws Exception {
        MainActivity home = HomeTest.home();
        click(home, R.id.ll_version_update);
        SettingActivity settings = next(home, SettingActivity.class);
        assertEquals("v1.0", text(settings, R.id.setting_version_name));
        click(settings, R.id.setting_version_update);
        // No newer release is published yet, so the check ends in the already-updated toast rather
        // than in a dialog.
        waitFor("up to date", () -> settings.getString(R.string.version_already_updated).equals(toast()));
        // Publishing a higher release makes the next checks open the update dialog.
        backend.command("release 2.0.0");
        try {
            // With storage removed, confirming the update must stop at the no-SD-card toast before
            // any download begins.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
            click(settings, R.id.setting_version_update);
            waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateAlertDialog);
            ShadowDialog.getLatestDialog().findViewById(R.id.setting_update_confirm_btn).performClick();
            assertEquals(settings.getString(R.string.setting_sdcard_not_exits), toast());
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // A directory now occupies the apk file's name in external storage, so the download
            // cannot write its file and ends in the failed-download toast.
            new File(Environment.getExternalStorageDirectory(), settings.getString(R.string.app_name) + ".apk/in-use").mkdirs();
            click(settings, R.id.setting_version_update);
            waitFor("the update dialog again", () -> ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.setting_update_confirm_btn).performClick();
            // The newest dialog right after confirming is the download's progress dialog, and it
            // closes when the download ends.
            Dialog progress = ShadowDialog.getLatestDialog();
            waitFor("the failed download", () -> !progress.isShowing());
            assertEquals("下载失败", toast());
        } finally {
            backend.command("release 1.0");
        }
        click(settings, R.id.tv_shipping_address);
        // The shipping-address row only starts an activity, so the started intent is checked
        // instead of running that screen.
        assertEquals(ShippingAddressActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutUsShowsTheServersPage() throws Exception {
        SettingActivity settings = open(SettingActivity.class, null);
        click(settings, R.id.setting_about_us_container);
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        // The about text reaches the WebView asynchronously from the server, so the test waits for
        // a load before reading it.
        waitFor("the page", () -> shadowOf((WebView) about.findViewById(R.id.setting_version_msg)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) about.findViewById(R.id.setting_version_msg)).getLastLoadDataWithBaseURL().data.contains("关于我们"));
    }

    @Test
    public void rulePagesShowTheirTitleAndText() throws Exception {
        // A bare host activity is enough to start the rule page through its static actionStart.
        Activity host = Robolectric.setupActivity(Activity.class);
        // Each entry holds the page code as text (parsed to int for actionStart), the expected
        // title and a phrase that the loaded text must contain.
        String[][] pages = {{"11", "资费说明", "出车费50元"}, {"110", "开票规则", "一个订单只开一张"}, {"111", "使用规则", "每100积分抵1元"}};
        for (String[] p : pages) {
            WebViewActivity.actionStart(host, Integer.parseInt(p[0]));
            WebViewActivity rule = next(host, WebViewActivity.class);
            waitFor("the rule", () -> shadowOf((WebView) rule.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
            assertEquals(p[1], text(rule, R.id.tv_title));
            assertTrue(page(rule).contains(p[2]));
        }
    }

    @Test
    public void recommendingSharesTheLinkOrShowsItsQrCode() throws Exception {
        loginDemo();
        RecommendActivity recommend = open(RecommendActivity.class, null);
        WebView web = recommend.findViewById(R.id.webView);
        // Unlike the other pages, the recommend page loads a server URL rather than HTML data, so
        // getLastLoadedUrl is compared.
        assertEquals(ApiConst.BASE_SERVER_URL + "h5/c/cshare/cshare.html", shadowOf(web).getLastLoadedUrl());
        // The bridge registered under shareListener is called directly, as the page's script would
        // call it.
        RecommendActivity.JavascriptInterface bridge = (RecommendActivity.JavascriptInterface) shadowOf(web).getJavascriptInterface("shareListener");
        bridge.share();
        waitFor("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // The last permission request is kept so the later check can show that sharing to friends
        // asked for nothing new; identity comparison is enough for that.
        Object asked = shadowOf(recommend).getLastRequestedPermission();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_friend).performClick();
        waitFor("the share", () -> "分享成功".equals(toast()));
        assertTrue("sharing asks for no permission", asked == shadowOf(recommend).getLastRequestedPermission());
        bridge.share();
        waitFor("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_qr_code).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        // The QR dialog's image is read back as pixels and decoded with ZXing, so the check is on
        // the encoded link rather than on the image.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        int[] px = new int[code.getWidth() * code.getHeight()];
        code.getPixels(px, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), px)))).getText();
        assertEquals("http://share-site.example/register?inviter=13800000000", link);
    }

    @Test
    public void theGallerySwipesCountsAndClosesOnATap() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        // Starting at index 1 of three images, the counter shows the 1-based position, 2/3.
        ImageGalleryActivity.actionStart(host, 1, Arrays.asList("a.jpg", "b.jpg", "c.jpg"));
        ImageGalleryActivity gallery = next(host, ImageGalleryActivity.class);
        assertEquals("2/3", text(gallery, R.id.tv_position));
        ViewPager pager = gallery.findViewById(R.id.pager);
        // Moving the pager to index 2 updates the counter to 3/3.
        pager.setCurrentItem(2);
        assertEquals("3/3", text(gallery, R.id.tv_position));
        // A tap on a page view closes the gallery.
        pager.getChildAt(0).performClick();
        assertTrue(gallery.isFinishing());
    }
}

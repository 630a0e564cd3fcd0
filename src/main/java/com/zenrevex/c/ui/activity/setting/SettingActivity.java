/*
 * Settings screen that shows the installed version, checks for a newer one and downloads and
 * installs it. A click on the update row asks SettingPresenter to check, and the presenter answers
 * through checkVersion. If the server version is newer, a dialog offers the update, and
 * downLoadPackage streams the APK to external storage on OkHttp's background thread. Progress,
 * failure and completion travel as Handler messages back to the UI thread, which drives the
 * progress dialog and starts the install. The same click handler also opens the about and shipping
 * address screens.
 */
package com.zenrevex.c.ui.activity.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.VersionInfoBean;
import com.zenrevex.c.presenter.impl.SettingPresenter;
import com.zenrevex.c.tts.util.FileUtil;
import com.zenrevex.c.ui.activity.ShippingAddressActivity;
import com.zenrevex.c.ui.view.SettingView;
import com.zenrevex.c.utils.APKVersionUtils;
import com.zenrevex.c.utils.CommonUtil;
import com.zenrevex.c.utils.dialog.UpdateAlertDialog;
import com.zenrevex.c.widget.TitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

public class SettingActivity extends LoadingBaseActivity<SettingPresenter>
        implements SettingView {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @BindView(R.id.wTitle)
    TitleBar wTitle;
    @BindView(R.id.setting_version_name)
    TextView settingVersionName;

    @Override
    protected void initViews() {
        // Prefixes the version name, so a name of 1.0 is shown as v1.0.
        settingVersionName.setText("v" + APKVersionUtils.getVerName(mContext));
    }

    @Override
    public void checkVersion(VersionInfoBean versionInfo) {
        Log.v("xtl", "versionInfo=" + versionInfo.toString());
        // An empty version from the server ends the check silently, with neither a dialog nor a
        // toast.
        if (!TextUtils.isEmpty(versionInfo.getVersion())) {
            String toVersion = versionInfo.getVersion();
            String downloadUrl = versionInfo.getDownloadUrl();
            // APKVersionUtils compares the server version with the installed one. A newer version
            // opens the dialog, and anything else gets the already-updated toast.
            if (APKVersionUtils.isNeedUpdateApk(
                    mContext, toVersion)) {
                showUpdateDialog(toVersion, downloadUrl);
            } else {
                showToast(R.string.version_already_updated);
            }
        }
    }

    private void showUpdateDialog(String toVersion, String downloadUrl) {
        UpdateAlertDialog dialog = new UpdateAlertDialog(this, R.style.UpdateDialogTheme,
                "v" + toVersion);
        // Touching outside doesn't close the dialog, so it is left only through its own buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setUpdateConfirmListener(() -> {
            // The download starts only when CommonUtil.checkSdCard passes; otherwise a toast
            // reports that there is no storage card.
            if (CommonUtil.checkSdCard()) {
                downLoadPackage(downloadUrl);
            } else {
                showToast(R.string.setting_sdcard_not_exits);
            }
        });
    }

    /**
     * Bridges OkHttp's background callbacks to the thread this activity was built on, because the
     * progress dialog and toasts must be touched from there. The what codes are 1 for failure, 2
     * for progress with an Integer percent in obj, and 3 for completion with the saved File in
     * obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    progressDialog.dismiss();
                    showToast("下载失败");
                    break;
                case 2:
                    progressDialog.setProgress((Integer) msg.obj);
                    break;
                case 3:
                    File file = (File) msg.obj;
                    Log.v("xtl", "file=" + file.getName());
                    progressDialog.dismiss();
                    // Dismisses the dialog first, then hands the finished file to
                    // CommonUtil.installNormal.
                    CommonUtil.installNormal(SettingActivity.this, file);
                    break;
            }
        }
    };

    private ProgressDialog progressDialog;

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }


    /**
     * 下载应用包
     */
    public void downLoadPackage(String downloadUrl) {

        // A new dialog is made for each download, and the handler reaches it through this field.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在更新");
        progressDialog.show();
        Request request = new Request.Builder().url(downloadUrl).build();
        // enqueue runs the request off the calling thread, so both callbacks post to the handler
        // rather than touching views.
        new okhttp3.OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                //下载失败
                Message message = Message.obtain();
                message.what = 1;
                message.obj = e.getMessage();
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // An HTTP error code or a missing body counts as a failure, the same as a
                    // network error.
                    if (!response.isSuccessful() || response.body() == null) {
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = "下载失败";
                        handler.sendMessage(message);
                    } else {
                        is = response.body().byteStream();
                        long total = response.body().contentLength();
                        // The APK is written at the root of external storage and named after the
                        // app's name string plus .apk.
                        File file = FileUtil.createFile(
                                Environment.getExternalStorageDirectory().getPath(),
                                getString(R.string.app_name) + ".apk");
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Percent of bytes received, for example 1024 of 4096 bytes gives 25.
                            int progress = (int) (sum * 1.0f / total * 100);
                            Message message = Message.obtain();
                            //下载中
                            message.what = 2;
                            message.obj = progress;
                            handler.sendMessage(message);
                        }
                        // Pushes the written bytes out before the completion message is posted;
                        // the streams themselves are closed later in finally.
                        fos.flush();
                        Message message = Message.obtain();
                        //下载完成
                        message.what = 3;
                        message.obj = file;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while creating, reading or writing the file ends in the
                    // failure message, here without an obj.
                    handler.sendEmptyMessage(1);
                } finally {
                    // Closing runs on every path, and a failure to close is only logged, so it
                    // can't replace the outcome already posted.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * One handler serves three rows and tells them apart by view id.
     */
    @OnClick({R.id.setting_version_update, R.id.setting_about_us_container, R.id.tv_shipping_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_version_update:
                // The result comes back asynchronously through checkVersion.
                mPresenter.checkVersion();
                break;
            case R.id.setting_about_us_container:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.tv_shipping_address:
                startActivity(new Intent(mContext, ShippingAddressActivity.class));
                break;
            default:
                break;
        }
    }
}

/*
 * Base class for screens. onCreate registers the activity with ActivityCollector, applies the
 * status bar style, inflates the subclass layout, binds views, loads SPUtils and then calls
 * initViews. onDestroy undoes the registration, unregisters from EventBus and cancels the Rx
 * subscriptions collected through bindSubscription. It also offers helpers for image picking,
 * camera capture, login checks and starting activities.
 */
package com.zenrevex.c.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.zenrevex.c.R;
import com.zenrevex.c.app.ActivityCollector;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.ui.activity.LoginActivity;
import com.zenrevex.c.utils.SPUtils;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends MPermissionsActivity implements
        LifeSubscription {

    protected Bundle savedInstanceState;
    public Context mContext;
    /**
     * Read by setStatusBar inside onCreate, so a subclass must set it to true in a field
     * initializer, not after super.onCreate, to get the white bar.
     */
    protected boolean useThemestatusBarColor = false;
    protected SPUtils sp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        ActivityCollector.addActivity(this);
        mContext = this;

        // The window style is set before setContentView, and ButterKnife binds only after the
        // layout exists; initViews runs last so that subclasses can use the bound views and sp.
        setStatusBar();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        sp=SPUtils.getInstance(this);
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * 设置状态栏颜色和沉浸式，子类复写之后可以改变状态栏颜色
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);

            if (useThemestatusBarColor) {
                getWindow().setStatusBarColor(
                        getResources().getColor(R.color.white));
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            // This second call replaces the flags set above, leaving light status bar icons with
            // full-screen layout, so content draws under the transparent or white bar.
            getWindow().getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow()
                    .getAttributes();
            // Before M, the translucent status flag is ORed into the window's existing flags so
            // that the other flags stay set.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }

    }

    private CompositeSubscription mCompositeSubscription;

    /**
     * Creates the composite lazily on first use; every subscription added here is cancelled
     * together in onDestroy.
     */
    @Override
    public void bindSubscription(Subscription subscription) {
        // 往CompositeSubscription中添加一个Subscription，整个Activity关闭时一口气全部停了Http请求
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this); // 结束activity时检测eventBus 是否还绑定
        ActivityCollector.removeActivity(this);
        // Skipped when nothing was ever bound, since the composite is then null.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    public boolean isEventBusRegisted(Object subscribe) {
        return EventBus.getDefault().isRegistered(subscribe);
    }

    /**
     * @param subscribe 准备注册的订阅者
     **/
    public void registerEventBus(Object subscribe) {
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!isEventBusRegisted(subscribe)) EventBus.getDefault().register(subscribe);

    }

    /**
     * 取消注册
     **/
    public void unregisterEventBus(Object subscribe) {
        if (isEventBusRegisted(subscribe)) EventBus.getDefault().unregister(subscribe);
    }

    /**
     * 照片选择，单选
     */
    public void takePhotoSingle(int requestCode) {
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false) // 是否多选
                .build();
        // The chosen images come back to onActivityResult under requestCode.
        ISNav.getInstance().toListActivity(this, config, requestCode);
    }

    /**
     * 照片选择多选
     */
    public void takePhotoMulti(int selectNum,int requestCode) {
        ISListConfig config = new ISListConfig.Builder()
                .rememberSelected(false) // 是否记住上次选中记录
                .maxNum(selectNum) // 多选数量
                .build();
        ISNav.getInstance().toListActivity(this, config, requestCode);
    }

    /**
     * 拍照
     */
    public void camera(int requestCode) {
        ISCameraConfig config = new ISCameraConfig.Builder()
                .build();

        ISNav.getInstance().toCameraActivity(this, config, requestCode);
    }

    // 跳转之前检查登录
    public boolean checkLogin() {
        boolean isLogin = true;

        // When the stored login status is false, this opens LoginActivity and returns false, so
        // the caller should stop its own navigation; otherwise it returns true.
        if (!sp.getLogStatus()) {
            // 未登录
            isLogin = false;
            LoginActivity.actionStart(mContext);
        }

        return isLogin;
    }

    /**
     * 启动页面
     */
    public void openActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

}

/*
 * Drives the app's home screen: a map with a fixed centre pin whose position is reverse-geocoded
 * into the address and city shown above it, with nearby rescue vehicles drawn as markers. When the
 * camera stops moving, the chosen point is stored in searchLatlonPoint, which feeds the address
 * lookup, the nearby-car query, the rescue request and the periodic position posts. Vehicle
 * positions arrive as EventBus events and are merged into carMarkerList; each merge redraws the
 * markers and recomputes the distance, travel time and expected fee. A background thread asks the
 * main-thread handler to post the current position while the screen is in the foreground. The same
 * handler also carries progress, completion and failure messages for the APK download started from
 * the update dialog.
 */
package com.zenrevex.c.ui.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.BCarPositionBean;
import com.zenrevex.c.bean.CarMarkerBean;
import com.zenrevex.c.bean.RescueBean;
import com.zenrevex.c.bean.UserInfoBean;
import com.zenrevex.c.bean.VersionInfoBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.map.PositionEntity;
import com.zenrevex.c.map.RegeocodeTask;
import com.zenrevex.c.map.ShowLocationTask;
import com.zenrevex.c.presenter.impl.MainPresenterImpl;
import com.zenrevex.c.service.WebSocketService;
import com.zenrevex.c.tts.util.FileUtil;
import com.zenrevex.c.ui.activity.rescue.ApplyRescueActivity;
import com.zenrevex.c.ui.activity.rescue.MapSearchActivity;
import com.zenrevex.c.ui.activity.rescue.RescueOrderListActivity;
import com.zenrevex.c.ui.activity.setting.SettingActivity;
import com.zenrevex.c.ui.activity.shop.AfterServiceListActivity;
import com.zenrevex.c.ui.activity.shop.ShopListActivity;
import com.zenrevex.c.ui.activity.shop.ShopOrderActivity;
import com.zenrevex.c.ui.activity.vip.VipCardActivity;
import com.zenrevex.c.ui.view.MainView;
import com.zenrevex.c.utils.APKVersionUtils;
import com.zenrevex.c.utils.CommonUtil;
import com.zenrevex.c.utils.GlideUtils;
import com.zenrevex.c.utils.SelectCityUtil;
import com.zenrevex.c.utils.ToastTip;
import com.zenrevex.c.utils.dialog.UpdateAlertDialog;
import com.zenrevex.c.widget.MyDrawerLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends LoadingBaseActivity<MainPresenterImpl> implements RegeocodeTask.OnRegeocodeListener, MainView {
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.drawerLayout)
    MyDrawerLayout drawerLayout;

    @BindView(R.id.iv_nearby_shop)
    ImageView ivNearbyShop;

    @BindView(R.id.iv_headImg)
    ImageView ivHeadImg;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_point)
    TextView tvPoint;

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_addr)
    TextView tvAddr;

    /**
     * Created anew for each APK download; mHandler updates and dismisses it from the main thread.
     */
    private ProgressDialog progressDialog;
    /**
     * Created on the first tap on the city label and kept for later taps; released in onDestroy.
     */
    SelectCityUtil mSelectCityUtil;


    private AMap aMap;

    /**
     * Holds the time of the last back press; a second press within 2000 ms of it closes the
     * activity.
     */
    private long mExitTime = 0;//上次点击后退键当前时间
    String TAG = "MainActivity";
    /**
     * Gates the upload thread: set true in onResume and false in onPause and onStop, so positions
     * are only posted while the screen is visible.
     */
    boolean isUpload = true;


    Intent webSocketIntent;
    /**
     * Vehicles currently drawn on the map, matched by id; each entry carries a state (add, update
     * or init) that setCarMark acts on.
     */
    List<CarMarkerBean> carMarkerList = new ArrayList<>();

    /**
     * Expected out-of-area fee handed to the rescue request. It stays at 50 until setCarMark has a
     * nearest-vehicle distance to compute it from.
     */
    double outFeeExpect = 50;
    DecimalFormat df = new DecimalFormat("0");
    DecimalFormat df0 = new DecimalFormat("0.0");
    DecimalFormat df00 = new DecimalFormat("0.00");
    /**
     * Six-decimal formatter with US symbols, so the text it produces always uses '.' as the
     * decimal point and Double.parseDouble can read it back under any device locale.
     */
    DecimalFormat df6 = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Fee model used by setCarMark: a flat fixedPrice up to fixedScope kilometres, plus
     * outScopePrice for each kilometre beyond that.
     */
    float fixedScope = 10;
    float fixedPrice = 50;
    float outScopePrice = 7;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenterImpl createPresenter() {
        return new MainPresenterImpl(this);
    }

    /**
     * The map view must receive onCreate before init() calls getMap on it; the version check runs
     * last, after the map and the WebSocket service are set up.
     */
    @Override
    protected void initViews() {
        registerEventBus(this);
        mMapView.onCreate(savedInstanceState);
        init();
        mPresenter.checkVersion();
    }

    /**
     * Each of these buttons acts only when checkLogin() returns true.
     */
    @OnClick({R.id.iv_mine, R.id.tv_rescue, R.id.tv_shop})
    public void onLoginClick(View v) {

        if (checkLogin()) {
            switch (v.getId()) {
                case R.id.iv_mine:
                    drawerLayout.openDrawer(Gravity.LEFT);
                    break;
                case R.id.tv_rescue:
                    // Fleet-manager accounts are blocked from calling rescue. Everyone else needs
                    // both an address text and a resolved point before ApplyRescueActivity opens.
                    if (sp.getRole() == ApiConst.FLEET_MANAGER)
                        showToast("车队管理账号不能呼叫救援");
                    else {
                        if (TextUtils.isEmpty(tvAddr.getText().toString())) {
                            showToast("请选择位置");
                        } else if (searchLatlonPoint == null) {
                            showToast("未获取到位置，请重新选择");
                        } else {
                            // The fee is passed as two-decimal text; for example, an outFeeExpect
                            // of 85 becomes "85.00".
                            ApplyRescueActivity.actionStart(mContext, tvAddr.getText().toString(), searchLatlonPoint, df00.format(outFeeExpect));
                        }
                    }
                    break;
                case R.id.tv_shop:
                    startActivity(new Intent(mContext, ShopListActivity.class));
                    break;
                default:
                    break;
            }
        }
    }

    @SuppressLint("MissingPermission")
    @OnClick({R.id.ll_coupon, R.id.tv_custom_service, R.id.ll_rescue_order,
            R.id.ll_shop_order,
            R.id.ll_recommend,
            R.id.iv_headImg,
            R.id.ll_my_car,
            R.id.ll_insurance,
            R.id.ll_version_update,
            R.id.tv_city,
            R.id.iv_reset,
            R.id.iv_call,
            R.id.tv_addr,
            R.id.ll_card,
            R.id.tv_point,
            R.id.tv_message,
            R.id.ll_customer_service,//爱车管家售后
            R.id.iv_nearby_shop
    })
    public void onClick(View v) {
        // Handles the taps that do not go through the login check; most of them just open another
        // screen.
        switch (v.getId()) {
            default:
                break;
            case R.id.ll_customer_service:
                startActivity(new Intent(mContext, AfterServiceListActivity.class));
                break;
            case R.id.iv_nearby_shop:
                NearbyCarActivity.actionStart(mContext, searchLatlonPoint);
                break;
            case R.id.tv_point:
                startActivity(new Intent(mContext, PointActivity.class));
                break;
            case R.id.tv_message:
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
            case R.id.ll_card:
                openActivity(VipCardActivity.class);
                break;
            case R.id.iv_call:
                CommonUtil.startCallPhone(getApplicationContext(), ApiConst.EMERGENCY_PHONE);
                break;
            case R.id.iv_reset:
                mShowLocationTask.showMyLocation();
                break;
            case R.id.tv_city:
                // Created lazily. Picking a listed city geocodes its address, which moves the
                // camera through onGeocodeGet; picking the current location recentres the map on
                // the device.
                if (mSelectCityUtil == null) {
                    mSelectCityUtil = new SelectCityUtil(mContext);
                    mSelectCityUtil.setmOnPickCityListener((city, address, isLocation) -> {
                        if (!isLocation) {
                            mRegeocodeTask.search(address);
                        } else {
                            mShowLocationTask.showMyLocation();
                        }
                    });
                }
                mSelectCityUtil.show();

                break;
            case R.id.tv_addr:
                MapSearchActivity.actionStart(mContext, searchLatlonPoint, tvCity.getText().toString());
                break;
            case R.id.ll_insurance:
                WebViewActivity.actionStartByUrl(mContext, IdentifierConst.TYPE_WEB_URL, "https://www.jubao56.com/m/#/home?appname=chelianche");
                break;
            case R.id.ll_version_update:
                openActivity(SettingActivity.class);
                break;
            case R.id.ll_my_car:
                MyCarActivity.actionStart(mContext);
                break;
            case R.id.iv_headImg:
                BaseInfoActivity.actionStart(mContext);
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.ll_recommend:
                startActivity(new Intent(mContext, RecommendActivity.class));
                break;
            case R.id.ll_rescue_order:
                startActivity(new Intent(mContext, RescueOrderListActivity.class));
                break;
            case R.id.ll_shop_order:
                startActivity(new Intent(mContext, ShopOrderActivity.class));
                break;
            case R.id.ll_coupon:
                startActivity(new Intent(mContext, CardVoucherActivity.class));
                break;
            case R.id.tv_custom_service:
                CommonUtil.startCallPhone(getApplicationContext(), ApiConst.EMERGENCY_PHONE);
                break;
        }
    }

    /**
     * Builds the map helpers in a fixed order: the listeners first, then the geocoder and its
     * callback, and finally the first centring on the device location, whose camera move reaches
     * the change listener.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(-200);

        initListener();

        mRegeocodeTask = new RegeocodeTask(getApplicationContext());
        mRegeocodeTask.setmOnRegeocodeListener(this);
        mShowLocationTask = new ShowLocationTask(this.aMap);
        mShowLocationTask.showMyLocation();
    }

    /**
     * Once the map has loaded, the centre pin is added. After every camera move, the new centre
     * becomes searchLatlonPoint and starts a reverse geocode, which ends in onRegecodeGet.
     */
    void initListener() {
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                Log.e(TAG, "mapLoad\n");
                addMarkerInScreenCenter(null);
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Rounds each coordinate to six decimals; for example, 30.1234567 becomes
                // 30.123457.
                double latitude = Double.parseDouble(df6.format(cameraPosition.target.latitude));
                double longitude = Double.parseDouble(df6.format(cameraPosition.target.longitude));

                Log.e(TAG, "camera\nlatitude:" + latitude + "\nlongitude:" + longitude);
                searchLatlonPoint = new LatLonPoint(latitude, longitude);
                mRegeocodeTask.search(latitude, longitude);
            }
        });

    }

    private Marker locationMarker;


    /**
     * 在屏幕中心添加一个Marker
     */
    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        // Reads the current camera target and converts it to screen pixels, so the pin sits
        // exactly at the map centre.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        // Pinning the marker by pixels keeps it fixed while the map pans beneath it, so the point
        // under the pin is always the camera target read in onCameraChangeFinish. Z-index 1 places
        // it above the vehicle markers.
        locationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.c_he_aim)));
        //设置Marker在屏幕上,不跟随地图移动
        locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        locationMarker.setZIndex(1);
    }

    @Override
    public void onBackPressed() {
        _exit();
    }

    /**
     * The first press only shows a hint and records the time. For example, a press at t = 0
     * followed by one at t = 1500 ms finishes the activity, while a second press at t = 2500 ms
     * only shows the hint again.
     */
    private void _exit() {
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastTip.show(mContext, "再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * Acts only on RESULT_OK, so a cancelled search or login leaves the state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IdentifierConst.REQUEST_PERSON_INFO:
                    mPresenter.getUserInfo(sp.getToken());
                    break;
                case IdentifierConst.REQUEST_LOGIN:
                    mPresenter.getUserInfo(sp.getToken());
                    break;
                case IdentifierConst.REQUEST_MAP_SEARCH:
                    // Moving the camera to the chosen place at zoom 17 triggers the camera-change
                    // listener, which updates searchLatlonPoint and the address from the new
                    // centre.
                    PoiItem poiItem = data.getParcelableExtra("data");
                    LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                    break;
            }
        }
    }

    /**
     * Releases what this activity started: the map view, the city picker, the WebSocket service
     * started in init, and the upload thread, which exits its loop when interrupted.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (mSelectCityUtil != null)
            mSelectCityUtil.onDestroy();
        if (webSocketIntent != null) {
            stopService(webSocketIntent);
        }
        if (positionThread != null) {
            positionThread.interrupt();
        }

    }

    /**
     * The upload thread is created only once, on the first resume; later resumes just switch
     * isUpload back on. The nearby-car list is refreshed on every return to the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();

        isUpload = true;

        if (positionThread == null) {
            positionThread = new uploadPositionThread();
            positionThread.start();
        }
        getNearbyCar();
    }

    /**
     * Stops the periodic position posts without ending the thread.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        isUpload = false;

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    private RegeocodeTask mRegeocodeTask;
    ShowLocationTask mShowLocationTask;

    /**
     * The city comparison runs before tvCity is overwritten, so verifyCityPass is called only when
     * the geocoded city differs from the one shown until now.
     */
    @Override
    public void onRegecodeGet(PositionEntity entity) {
        Log.e(TAG, "onRegecodeGet：" + entity.address);
        tvAddr.setText(entity.address);
        Log.e("verifyCityPass", entity.city + "\n" + tvCity.getText().toString());
        if (!entity.city.equals(tvCity.getText().toString())) {
            mPresenter.verifyCityPass(entity.city);
        }
        tvCity.setText(entity.city);
        // Both calls read searchLatlonPoint, which the camera listener set before starting this
        // lookup.
        getNearbyCar();

        loadPosition();
    }

    /**
     * Queries nearby vehicles only when a centre point is known and the user is logged in.
     */
    void getNearbyCar() {
        if (this.searchLatlonPoint != null && sp.getLogStatus()) {
            mPresenter.getNearbyCar(sp.getToken(), searchLatlonPoint.getLatitude(), searchLatlonPoint.getLongitude());
        }
    }


    /**
     * Called for forward geocodes started from the city picker; the camera move feeds back into
     * the camera-change listener.
     */
    @Override
    public void onGeocodeGet(PositionEntity entity) {
        LatLng latLng = new LatLng(entity.latitue, entity.longitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
    }


    /**
     * The map point under the centre pin, set by onCameraChangeFinish. It stays null until the
     * first camera move completes.
     */
    private LatLonPoint searchLatlonPoint;

    /**
     * Generated once per process; it identifies the position posts of a user who is not logged in.
     */
    static final String uuid = UUID.randomUUID().toString();

    /**
     * Besides filling the drawer header, this stores the nickname and points in sp and hides the
     * car row for fleet-user accounts.
     */
    @Override
    public void getUserInfoSuccess(UserInfoBean.User user) {
        GlideUtils.loadAvatar(mContext, user.getHead_picture(), ivHeadImg);
        tvUsername.setText(TextUtils.isEmpty(user.getNickname()) ? "--" : user.getNickname());
        sp.setNickName(user.getNickname());
        tvPoint.setText("积分：" + user.getCurrent_integral());
        sp.setIntegral(user.getCurrent_integral());
        if (sp.getRole() == ApiConst.FLEET_USER)
            llCar.setVisibility(View.GONE);
        else
            llCar.setVisibility(View.VISIBLE);
    }


    /**
     * The update dialog appears only when the server sent a non-empty version and APKVersionUtils
     * reports it as needing an update.
     */
    @Override
    public void checkVersion(VersionInfoBean versionInfoBean) {
        Log.v("xtl", "versionInfo=" + versionInfoBean.toString());
        if (!TextUtils.isEmpty(versionInfoBean.getVersion())) {
            String versionName = versionInfoBean.getVersion();
            String url = versionInfoBean.getDownloadUrl();
            if (APKVersionUtils.isNeedUpdateApk(mContext, versionName)) {
                showUpdateDialog(versionName, url);
            }
        }
    }


    /**
     * 提示新版本弹窗
     */
    private void showUpdateDialog(String versionName, final String url) {
        // Cannot be dismissed by tapping outside; confirming starts the download only when
        // CommonUtil.checkSdCard() passes.
        UpdateAlertDialog dialog = new UpdateAlertDialog(this, R.style.UpdateDialogTheme, "v" + versionName);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        dialog.setUpdateConfirmListener(() -> {
            if (CommonUtil.checkSdCard()) {
                downLoadPackage(url);
            } else {
                showToast(R.string.setting_sdcard_not_exits);
            }
        });
    }


    /**
     * 网络请求，下载apk包
     *
     * @param url
     */
    public void downLoadPackage(String url) {

        // The progress dialog is shown before the request is queued, so the handler cases that
        // update or dismiss it always find it in place.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();


        Request request = new Request.Builder().url(url).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        // OkHttp runs these callbacks off the main thread, so every UI change is sent through
        // mHandler: what 18 for progress, 19 for completion and 16 for failure.
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Message message = Message.obtain();
                message.what = 16;
                message.obj = e.getMessage();
                mHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // An unsuccessful status or a missing body is reported as a failure without
                // writing anything.
                if (!response.isSuccessful() || response.body() == null) {

                    Message message = Message.obtain();
                    message.what = 16;
                    message.obj = "下载失败";
                    mHandler.sendMessage(message);
                } else {
                    InputStream inputStream = null;
                    FileOutputStream outputStream = null;

                    try {
                        byte[] bytes = new byte[2048];

                        inputStream = response.body().byteStream();
                        // The declared length is the denominator of the progress percentage.
                        long total = response.body().contentLength();

                        // The APK is written to external storage under the app name followed by
                        // ".apk".
                        File file = FileUtil.createFile(Environment.getExternalStorageDirectory().getPath()
                                , getString(R.string.app_name) + ".apk");

                        outputStream = new FileOutputStream(file);
                        long sum = 0;
                        int len;

                        while ((len = inputStream.read(bytes)) != -1) {
                            outputStream.write(bytes, 0, len);

                            sum += len;
                            // The percentage is recomputed after each chunk of up to 2048 bytes;
                            // for example, 1024 bytes out of 4096 gives 25.
                            int progress = (int) ((sum * 1.0f / total) * 100);

                            //下载中
                            Message message = Message.obtain();
                            message.what = 18;
                            message.obj = progress;
                            mHandler.sendMessage(message);
                        }
                        outputStream.flush();

                        //下载完成
                        Message message = Message.obtain();
                        // The finished file goes to the handler, which dismisses the dialog and
                        // hands the file to the installer.
                        message.what = 19;
                        message.obj = file;
                        mHandler.sendMessage(message);

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any error while reading or writing ends in the same failure message as a
                        // failed request.
                        mHandler.sendEmptyMessage(16);
                    } finally {
                        // Both streams are closed whether the copy succeeded or not.
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }

                            if (outputStream != null) {
                                outputStream.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    /**
     * Runs on the thread that created it, the main thread, so it can safely touch the progress
     * dialog and views for the download thread and the upload thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 18:
                    //下载中
                    progressDialog.setProgress((Integer) msg.obj);
                    break;
                case 19:
                    //下载完成
                    File filePath = (File) msg.obj;
                    progressDialog.dismiss();
                    CommonUtil.installNormal(MainActivity.this, filePath);
                    break;
                case 16:
                    //下载失败
                    progressDialog.dismiss();
                    showToast("下载失败");
                    break;
                // Posted by uploadPositionThread; it makes loadPosition run on the main thread,
                // where it can read tvAddr.
                case 1:
                    loadPosition();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Merges a batch of vehicle positions into carMarkerList on the main thread and then redraws
     * through setCarMark.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgEvent(List<BCarPositionBean> list_new) {

        for (BCarPositionBean bCarPositionBean : list_new) {
            // Each position list is [longitude, latitude]; entries with fewer than two values are
            // skipped.
            if (bCarPositionBean.getPosition().size() < 2)
                continue;
            boolean isExist = false;
            for (CarMarkerBean carMarker : carMarkerList) {
                if (bCarPositionBean.getId().equals(carMarker.getId())) {
                    isExist = true;
                    // Index 1 holds the latitude and index 0 the longitude, the same order
                    // loadPosition uses when it builds a position.
                    carMarker.setLatitude(Double.parseDouble(bCarPositionBean.getPosition().get(1)));
                    carMarker.setLongitude(Double.parseDouble(bCarPositionBean.getPosition().get(0)));
                    carMarker.setDirection(bCarPositionBean.getDirection());
                    carMarker.setState(CarMarkerBean.MarkerState.update);
                    break;
                }
            }
            // A vehicle with an unseen id gets a new entry in the add state; setCarMark creates
            // its marker.
            if (!isExist) {
                CarMarkerBean carMarker = new CarMarkerBean();
                carMarker.setId(bCarPositionBean.getId());
                carMarker.setLatitude(Double.parseDouble(bCarPositionBean.getPosition().get(1)));
                carMarker.setLongitude(Double.parseDouble(bCarPositionBean.getPosition().get(0)));
                carMarker.setDirection(bCarPositionBean.getDirection());
                carMarker.setState(CarMarkerBean.MarkerState.add);
                carMarkerList.add(carMarker);
            }
        }
        setCarMark();
    }


    /**
     * Applies each entry's state and then resets the surviving entries to init. Any entry still at
     * init on the next call was not in the latest batch, so its marker is removed. It also finds
     * the nearest vehicle to searchLatlonPoint.
     */
    private void setCarMark() {
        // -1 means no distance has been measured yet, which happens when the list is empty or no
        // centre point is known.
        float mini_distance = -1;
        Iterator<CarMarkerBean> iterator = carMarkerList.iterator();
        while (iterator.hasNext()) {
            CarMarkerBean c = iterator.next();
            switch (c.getState()) {
                case add:
                    Log.e(TAG, "添加");
                    addCarMark(c);
                    break;
                case update:
                    Log.e(TAG, "更新");
                    // The vehicle heading is inverted and offset by the map bearing. For example,
                    // a heading of 90 at bearing 0 gives a marker rotation of 270.
                    c.getMarker().setRotateAngle(360 - c.getDirection() + aMap.getCameraPosition().bearing);
                    c.getMarker().setPosition(new LatLng(c.getLatitude(), c.getLongitude()));
                    break;

                // An entry reaches this case still at init only when the latest batch left it
                // untouched; it is dropped from the list through the iterator, which keeps the
                // loop valid.
                case init:
                    // markers not refreshed by the latest update are removed
                    Log.e(TAG, "删除");
                    Marker marker = c.getMarker();
                    marker.remove();
                    marker.destroy();
                    iterator.remove();
                    break;
            }
            // Only entries added or updated in this pass are reset and measured, so a removed
            // entry never counts towards the nearest distance.
            if (c.getState() != CarMarkerBean.MarkerState.init) {
                c.setState(CarMarkerBean.MarkerState.init);
                if (searchLatlonPoint != null) {
                    float dis = AMapUtils.calculateLineDistance(new LatLng(searchLatlonPoint.getLatitude(), searchLatlonPoint.getLongitude()), new LatLng(c.getLatitude(), c.getLongitude()));
                    if (mini_distance == -1) {
                        mini_distance = dis;
                    } else if (dis < mini_distance) {
                        mini_distance = dis;
                    }
                }
            }
        }


        // The nearest distance is converted to kilometres, and the travel time assumes 40 km/h.
        // For example, 60000 m gives d = 60 and duration = 90 minutes.
        if (mini_distance != -1) {
            float d = mini_distance / 1000;
            float duration = d / 40 * 60;
            // Below 1000 m the distance is shown in whole metres, such as "850"; otherwise it is
            // shown in kilometres with one decimal, so 1500 m shows as "1.5".
            tvDistance.setText("最近" + (mini_distance < 1000 ? df.format(mini_distance) + ("米") : df0.format(mini_distance / 1000) + ("公里")));

            // With the defaults, d = 8 gives a fee of 50, while d = 60 gives 50 + (60 - 10) * 7 =
            // 400.
            if (d <= fixedScope) {
                outFeeExpect = fixedPrice;
            } else {
                outFeeExpect = fixedPrice + (d - fixedScope) * outScopePrice;
            }

            // Under 60 minutes the time is shown in whole minutes; otherwise it is shown in hours,
            // so 90 minutes shows as "1.5".
            tvDuration.setText("预计" + (duration < 60 ? df.format(duration) + ("分钟") : df0.format(duration / 60) + ("小时")));
        } else {
            // With no measured vehicle, both labels show placeholders and outFeeExpect keeps its
            // previous value.
            tvDistance.setText("最近--公里");
            tvDuration.setText("预计--分钟");
        }
    }

    /**
     * Creates a car marker that fades in over 600 ms and uses the same rotation rule as updates.
     * The marker is stored on the entry so later updates and removals can reach it.
     */
    private void addCarMark(CarMarkerBean carMarker) {

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.car));
        markerOptions.position(new LatLng(carMarker.getLatitude(), carMarker.getLongitude()));
        Marker m = aMap.addMarker(markerOptions);


        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(600);
        m.setAnimation(animation);
        m.setRotateAngle(360 - carMarker.getDirection() + aMap.getCameraPosition().bearing);
        m.startAnimation();
        carMarker.setMarker(m);
    }

    @Override
    public void showNearbyCar(boolean isShowNearbyCar) {
        ivNearbyShop.setVisibility(isShowNearbyCar ? View.VISIBLE : View.GONE);
    }


    /**
     * Started once in onResume and interrupted in onDestroy.
     */
    uploadPositionThread positionThread;

    private class uploadPositionThread extends Thread {

        @Override
        public void run() {
            // Loops until interrupted. Each cycle requests a position post if isUpload is set and
            // then sleeps for ApiConst.UPDATE_DURATION; an interrupt during the sleep ends the
            // thread.
            while (true) {
                try {
                    if (isUpload) {
                        mHandler.sendEmptyMessage(1);
                    }
                    sleep(ApiConst.UPDATE_DURATION);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        isUpload = false;
    }


    /**
     * Posts the centre point and address to EventBus as a RescueBean. Logged-in users are
     * identified by their user name and others by uuid; nothing is posted until a centre point
     * exists.
     */
    void loadPosition() {

        if (searchLatlonPoint != null) {

            RescueBean rescueBean = new RescueBean();
            if (sp.getLogStatus())
                rescueBean.setId(sp.getUserName());
            else
                rescueBean.setId(uuid);

            // Longitude first, then latitude, the same order getMsgEvent reads from incoming
            // positions.
            List<String> position = new ArrayList<>();
            position.add(String.valueOf(searchLatlonPoint.getLongitude()));
            position.add(String.valueOf(searchLatlonPoint.getLatitude()));
            rescueBean.setPosition(position);
            rescueBean.setAddress(tvAddr.getText().toString());
            rescueBean.setCategory(ApiConst.NO_RESCUE_LOOK);
            EventBus.getDefault().post(rescueBean);
        }
    }

    /**
     * Starts the WebSocket service and keeps its intent so onDestroy can stop it, builds the map,
     * and loads the profile only for a logged-in user.
     */
    void init() {
        webSocketIntent = new Intent(mContext, WebSocketService.class);
        startService(webSocketIntent);
        initMap();

        if (sp.getLogStatus()) {
            mPresenter.getUserInfo(sp.getToken());
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch carrying CODE_GET_USERINFO in the "data" extra reloads the profile; a missing
        // extra reads as -1.
        if (intent.getIntExtra("data", -1) == IdentifierConst.CODE_GET_USERINFO) {
            mPresenter.getUserInfo(sp.getToken());
        }
    }
}

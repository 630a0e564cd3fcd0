/*
 * Drives a roadside rescue request screen: it fills in the contact fields, loads service types and
 * cancel reasons through the presenter, and builds a multipart form from the chosen services,
 * fault photos and an optional recorded voice note. Once the presenter reports a created order,
 * the screen asks for dispatch. From then on, the countdown text on the submit button is matched
 * at the 60, 120 and 240 second marks to start position posting or to show the extend and
 * contact-service dialogs. Posting runs on a background thread that only signals mHandler, so each
 * RescueBean is built and posted to EventBus on the main thread. The shared isUpload, isWs and
 * isExtend flags tie the timer, the dialogs and the posting loop together, and a take-order event
 * moves on to paying the car fare.
 */
package com.zenrevex.c.ui.activity.rescue;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.CommonOrderBean;
import com.zenrevex.c.bean.CreateOrderBean;
import com.zenrevex.c.bean.RescueBean;
import com.zenrevex.c.bean.SelectTypeBean;
import com.zenrevex.c.bean.TakeOrderBean;
import com.zenrevex.c.bean.event.PublicEventBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.ApplyRescuePresenterImpl;
import com.zenrevex.c.tts.SpeakVoiceUtil;
import com.zenrevex.c.ui.activity.WebViewActivity;
import com.zenrevex.c.ui.adapter.SelectPicAdapter;
import com.zenrevex.c.ui.adapter.ServeProjectAdapter;
import com.zenrevex.c.ui.view.ApplyRescueView;
import com.zenrevex.c.utils.CommonUtil;
import com.zenrevex.c.utils.DataTransUtil;
import com.zenrevex.c.utils.dialog.CancelReasonDialog;
import com.zenrevex.c.utils.dialog.DialogOnClickListener;
import com.zenrevex.c.utils.dialog.NormalAlertDialog;
import com.zenrevex.c.widget.MyGridView;
import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.AudioRecordManager;
import com.lqr.audio.IAudioPlayListener;
import com.lqr.audio.IAudioRecordListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyRescueActivity extends LoadingBaseActivity<ApplyRescuePresenterImpl>
        implements SelectPicAdapter.ImageListerner, ApplyRescueView {
    /**
     * Starts this screen with the three extras that initViews reads back; initViews reads the
     * coordinates from latlonPoint directly, so callers must always pass a LatLonPoint.
     */
    public static void actionStart(Context mContext, String address, LatLonPoint latlonPoint, String carFare) {
        mContext.startActivity(new Intent(mContext, ApplyRescueActivity.class)
                .putExtra("address", address)
                .putExtra("latlonPoint", latlonPoint)
                .putExtra("carFare", carFare));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_rescue;
    }

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.gv_serve)
    MyGridView gvServe;
    @BindView(R.id.gv_fault)
    MyGridView gvFaultPhoto;
    @BindView(R.id.tv_rescue)
    TextView tvRescue;
    @BindView(R.id.ll_page)
    LinearLayout llPage;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.ll_audio)
    LinearLayout llAudio;
    @BindView(R.id.iv_audio)
    ImageView ivAudio;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_fee)
    TextView tvFee;

    /**
     * Holds the service items from the last service-type load; the grid click handler flips each
     * item's selected flag here and mirrors it into selectServeIds.
     */
    List<SelectTypeBean.SelectTypeItem> serveProjectList = new ArrayList<>();
    /**
     * File paths of the fault photos, given to selectPicAdapter as its list, so adds and removes
     * here only show after notifyDataSetChanged.
     */
    List<String> faultPaths = new ArrayList<>();
    SelectPicAdapter selectPicAdapter;
    ServeProjectAdapter serveProjectAdapter;

    /**
     * Car fare passed in by the caller; it is shown as given in tvFee and is never added to
     * serveFee.
     */
    String carFare;

    /**
     * Request code used for the camera call and matched in onActivityResult.
     */
    static final int CODE_FAULT_PHOTO = 110;

    /**
     * Coordinates are kept as strings because they go straight into form parts and position lists.
     */
    String latitude, longitude;
    String address;

    String TAG = "ApplyRescueActivity";

    @Override
    protected ApplyRescuePresenterImpl createPresenter() {
        return new ApplyRescuePresenterImpl(this);
    }

    @Override
    protected void initViews() {
        initAudio();
        // Reads the coordinates and address before any request is made, so the form and every
        // position post have them.
        LatLonPoint latlonPoint = getIntent().getParcelableExtra("latlonPoint");
        latitude = String.valueOf(latlonPoint.getLatitude());
        longitude = String.valueOf(latlonPoint.getLongitude());
        address = getIntent().getStringExtra("address");
        carFare = getIntent().getStringExtra("carFare");
        // Both lists come back through getSelectTypeSuccess, where the status value decides
        // whether they fill the service grid or reasonList.
        mPresenter.getServeType(sp.getToken());
        mPresenter.getSelectType(ApiConst.CANCEL_ORDER_REASON);
        etUsername.setText(sp.getNickName());
        // Puts the cursor after the filled-in nickname.
        etUsername.setSelection(etUsername.getText().toString().length());
        etPhone.setText(sp.getMobile());
        // The service fee starts at 0 and is recalculated by servePriceChange as services are
        // toggled.
        tvFee.setText("出车费：" + carFare + "\n服务费：" + 0);
        selectPicAdapter = new SelectPicAdapter(mContext, faultPaths, this);
        gvFaultPhoto.setAdapter(selectPicAdapter);
        // Registers getMsgEvent for take-order and rob events; onDestroy unregisters it.
        registerEventBus(this);
    }

    int maxPhotoNum = 3;
    /**
     * IDs of the selected services, sent as JSON in the rescueProject part; at least one is
     * required before submitting.
     */
    List<String> selectServeIds = new ArrayList<>();

    @OnClick({R.id.iv_back, R.id.tv_fee_intro, R.id.tv_rescue, R.id.ll_audio})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fee_intro:
                WebViewActivity.actionStart(mContext, IdentifierConst.TYPE_TARIFF);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_audio:
                playAudio();
                break;
            case R.id.tv_rescue:
                // The checks run in order, so only the first missing item is reported: name, then
                // phone, then at least one service.
                if (TextUtils.isEmpty(etUsername.getText().toString())) {
                    showToast(R.string.r_username_hint);
                } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToast(R.string.r_phone_hint);
                } else if (selectServeIds.size() < 1) {
                    showToast("请至少选中一种服务类型");
                } else {
                    // Locks the button before the request is sent, so another tap cannot submit
                    // again while waiting.
                    setApplyState();
                    // Text fields are trimmed and the address and coordinates come from the
                    // intent; photos, voice and description are appended below only when present.
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("token", sp.getToken())
                            .addFormDataPart("name", etUsername.getText().toString().trim())
                            .addFormDataPart("mobile", etPhone.getText().toString().trim())
                            .addFormDataPart("rescueProject", DataTransUtil.parseBeanToJson(selectServeIds))
                            .addFormDataPart("rescueSite", address)
                            .addFormDataPart("lon", longitude)
                            .addFormDataPart("lat", latitude);
                    // Each fault photo is sent under the same part name faultFiles, once per path,
                    // in list order.
                    for (String path : faultPaths) {
                        File file = new File(path);
                        builder.addFormDataPart("faultFiles", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                    }
                    // audioFile is set only by a finished recording whose file exists on disk.
                    if (audioFile != null) {
                        builder.addFormDataPart("voiceFile", audioFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), audioFile));
                        Log.e("ffff", audioFile.getAbsolutePath());
                    }
                    // The description part is left out when the field is empty and is sent without
                    // trimming otherwise.
                    if (!TextUtils.isEmpty(etDesc.getText().toString()))
                        builder.addFormDataPart("malfunctionDescribe", etDesc.getText().toString());
                    mPresenter.applyRescue(builder.build());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored; only the fault-photo request code is handled.
        if (resultCode == RESULT_OK && data != null)
            switch (requestCode) {
                case CODE_FAULT_PHOTO:
                    // The camera result carries the saved path under the result extra; it is
                    // appended, so it shows as the newest photo.
                    String result = data.getStringExtra("result");
                    faultPaths.add(result);
                    selectPicAdapter.notifyDataSetChanged();
                    break;
            }
    }

    @Override
    public void addImageClick() {
        // Opens the camera; the photo path comes back in onActivityResult under CODE_FAULT_PHOTO.
        camera(CODE_FAULT_PHOTO);
    }

    @Override
    public void delImageClick(int position) {
        // position is the adapter index, which matches faultPaths because the adapter is backed by
        // the same list.
        faultPaths.remove(position);
        selectPicAdapter.notifyDataSetChanged();
    }

    private File mAudioDir;

    @BindView(R.id.root)
    RelativeLayout mRoot;

    private void initAudio() {
        // Sets the maximum recording duration to 30 and stores recordings under CLC_AUDIO on
        // external storage, creating the folder first if it is missing.
        AudioRecordManager.getInstance(this).setMaxVoiceDuration(30);
        mAudioDir = new File(Environment.getExternalStorageDirectory(), "CLC_AUDIO");
        if (!mAudioDir.exists()) mAudioDir.mkdirs();
        AudioRecordManager.getInstance(this).setAudioSavePath(mAudioDir.getAbsolutePath());
        tvRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops parent views from taking over the gesture, so a sliding finger keeps
                // reaching this listener until it lifts.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    // Pressing starts recording and lifting stops it. Moving outside the button
                    // marks the recording for cancel, and moving back in resumes it.
                    case MotionEvent.ACTION_DOWN:
                        AudioRecordManager.getInstance(mContext).startRecord();
                        break;
                    case MotionEvent.ACTION_UP:
                        AudioRecordManager.getInstance(mContext).stopRecord();
                        AudioRecordManager.getInstance(mContext).destroyRecord();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (isCancelled(v, event)) {
                            AudioRecordManager.getInstance(mContext).willCancelRecord();
                        } else {
                            AudioRecordManager.getInstance(mContext).continueRecord();
                        }
                        break;
                }
                // Consumes every event, so the view's own click handling never runs.
                return true;
            }
        });

        // The listener's popup is created in initTipView and cleared in destroyTipView; the other
        // tip setters do nothing while it is null.
        AudioRecordManager.getInstance(mContext).setAudioRecordListener(new IAudioRecordListener() {
            private PopupWindow mRecordWindow;
            private ImageView mStateIV;
            private TextView mStateTV;

            @Override
            public void initTipView() {
                View view = View.inflate(mContext, R.layout.popup_audio_wi_vo, null);
                mStateIV = view.findViewById(R.id.rc_audio_state_image);
                mStateTV = view.findViewById(R.id.rc_audio_state_text);
                // Full-screen popup centred on the root layout that shows the recording state
                // while the finger is down.
                mRecordWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mRecordWindow.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
                mRecordWindow.setFocusable(true);
                mRecordWindow.setOutsideTouchable(false);
                mRecordWindow.setTouchable(false);
            }

            @Override
            public void setTimeoutTipView(int counter) {
                if (mRecordWindow != null) {
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateTV.setVisibility(View.VISIBLE);
                    // counter is the number of seconds left, shown in the countdown text.
                    mStateTV.setText("还能说" + String.format("%s", counter) + "s");
                    mStateTV.setBackgroundResource(0);
                }
            }

            @Override
            public void setRecordingTipView() {
                if (mRecordWindow != null) {
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateIV.setImageResource(R.drawable.ic_volume_1);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(R.string.voice_rec);
                    mStateTV.setBackgroundResource(0);
                }
            }

            @Override
            public void setAudioShortTipView() {
                if (mRecordWindow != null) {
                    mStateIV.setImageResource(R.drawable.ic_volume_wraning);
                    mStateTV.setText(R.string.voice_short);
                    // Deletes the recording file when the recording is too short.
                    AudioRecordManager.getInstance(mContext).deleteAudioFile();
                }
            }

            @Override
            public void setCancelTipView() {
                if (mRecordWindow != null) {
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateIV.setImageResource(R.drawable.ic_volume_cancel);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(R.string.voice_cancel);
                    mStateTV.setBackgroundResource(R.drawable.corner_voice_style);
                }
            }

            @Override
            public void destroyTipView() {
                if (mRecordWindow != null) {
                    mRecordWindow.dismiss();
                    mRecordWindow = null;
                    mStateIV = null;
                    mStateTV = null;
                }
            }

            @Override
            public void onStartRecord() {

            }

            @Override
            public void onFinish(Uri audioPath, int duration) {
                // Only an existing file is kept. It replaces any earlier recording and swaps the
                // record button for the playback row with its duration.
                File file = new File(audioPath.getPath());
                if (file.exists()) {
                    audioFile = file;
                    tvRecord.setVisibility(View.GONE);
                    llAudio.setVisibility(View.VISIBLE);
                    tvDuration.setText(duration + "s");
                }
            }

            @Override
            public void onAudioDBChanged(int db) {
                // Volume steps of 5 pick one of eight icons: db from 0 to 4 gives the first, db 10
                // gives the third (10 / 5 = 2), and 35 or more gives the last.
                switch (db / 5) {
                    case 0:
                        mStateIV.setImageResource(R.drawable.ic_volume_1);
                        break;
                    case 1:
                        mStateIV.setImageResource(R.drawable.ic_volume_2);
                        break;
                    case 2:
                        mStateIV.setImageResource(R.drawable.ic_volume_3);
                        break;
                    case 3:
                        mStateIV.setImageResource(R.drawable.ic_volume_4);
                        break;
                    case 4:
                        mStateIV.setImageResource(R.drawable.ic_volume_5);
                        break;
                    case 5:
                        mStateIV.setImageResource(R.drawable.ic_volume_6);
                        break;
                    case 6:
                        mStateIV.setImageResource(R.drawable.ic_volume_7);
                        break;
                    default:
                        mStateIV.setImageResource(R.drawable.ic_volume_8);
                        break;
                }
            }
        });
    }

    /**
     * Treats the touch as a cancel when it leaves the view sideways or rises more than 40 pixels
     * above the view's top; moving below the view never cancels. For example, a view whose top is
     * at screen y 500 cancels once rawY drops below 460.
     */
    private boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40) {
            return true;
        }
        return false;
    }

    private File audioFile;

    /**
     * Stops any current playback first, then plays audioFile, running ivAudio's background frames
     * while playing and resetting to frame 0 on stop or completion.
     */
    private void playAudio() {
        AudioPlayManager.getInstance().stopPlay();
        Uri uri = Uri.fromFile(audioFile);
        Log.e("LQR", uri.toString());
        AudioPlayManager.getInstance().startPlay(mContext, uri, new IAudioPlayListener() {
            @Override
            public void onStart(Uri playUri) {//开始播放
                if (ivAudio != null && ivAudio.getBackground() instanceof AnimationDrawable) {
                    AnimationDrawable animation = (AnimationDrawable) ivAudio.getBackground();
                    animation.start();
                }
            }

            @Override
            public void onStop(Uri playUri) {//停止播放
                if (ivAudio != null && ivAudio.getBackground() instanceof AnimationDrawable) {
                    AnimationDrawable animation = (AnimationDrawable) ivAudio.getBackground();
                    animation.stop();
                    animation.selectDrawable(0);
                }
            }

            @Override
            public void onComplete(Uri playUri) {//播放完毕
                if (ivAudio != null && ivAudio.getBackground() instanceof AnimationDrawable) {
                    AnimationDrawable animation = (AnimationDrawable) ivAudio.getBackground();
                    animation.stop();
                    animation.selectDrawable(0);
                }
            }
        });
    }


    @Override
    public void getSelectTypeSuccess(int status, List<SelectTypeBean.SelectTypeItem> selectTypeList) {
        // Service types build the selectable grid with fee tracking; cancel reasons are only
        // stored for the cancel dialog.
        switch (status) {
            case ApiConst.SERVE_TYPE:
                serveProjectList = selectTypeList;
                serveProjectAdapter = new ServeProjectAdapter(mContext, selectTypeList);
                gvServe.setAdapter(serveProjectAdapter);
                gvServe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // Tapping toggles the item: its id is added or removed, and its price,
                        // parsed as a float, is added to or subtracted from the fee total.
                        if (serveProjectList.get(position).isSelected()) {
                            serveProjectList.get(position).setSelected(false);
                            selectServeIds.remove(serveProjectList.get(position).getDid());
                            servePriceChange(-Float.parseFloat(serveProjectList.get(position).getPrice()));
                        } else {
                            serveProjectList.get(position).setSelected(true);
                            selectServeIds.add(serveProjectList.get(position).getDid());
                            servePriceChange(Float.parseFloat(serveProjectList.get(position).getPrice()));
                        }
                        serveProjectAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case ApiConst.CANCEL_ORDER_REASON:
                reasonList = selectTypeList;
                break;
        }
    }

    void setApplyState() {
        // Greys out and disables the submit button and shows llPage with its click listener
        // cleared for the wait.
        tvRescue.setClickable(false);
        tvRescue.setBackgroundResource(R.color.gray_cc);
        tvRescue.setText(R.string.rescue_admit);
        llPage.setVisibility(View.VISIBLE);
        llPage.setOnClickListener(null);
    }

    @Override
    public void updateTime(String text) {
        // Receives the countdown text from the presenter. The milestones are matched against the
        // exact button text, so changing the wording stops them from firing. At 60s posting starts
        // unless startRob already started it, at 120s the extend dialog opens, and at 240s the
        // contact dialog opens.
        tvRescue.setText(text);
        if (tvRescue.getText().equals("等待接单..60s")) {
            if (!isWs)
                new uploadPositionThread().start();
        } else if (tvRescue.getText().equals("等待接单..120s")) {
            showExtendFiledDialog();
        } else if (tvRescue.getText().equals("等待接单..240s")) {
            showContactServiceDialog();
        }
    }

    /**
     * Null until createOrderSuccess; onBackPressed uses it to decide whether leaving needs a
     * cancel.
     */
    String orderNO;
    /**
     * Either 0 or 1, sent with each position post. The extend button sets it to 1 and recall sets
     * it back to 0.
     */
    int isExtend = 0;
    /**
     * True once startRob has started posting, so the 60s milestone does not start a second thread.
     */
    boolean isWs = false;

    @Override
    public void reset() {
        // Restores the submit button to its idle text, which onBackPressed compares against to
        // allow leaving without cancelling.
        tvRescue.setBackgroundResource(R.color.colorPrimary);
        tvRescue.setText(R.string.r_apply_rescue);
        tvRescue.setClickable(true);
        llPage.setVisibility(View.GONE);
    }

    @Override
    public void createOrderSuccess(CreateOrderBean createOrderBean) {
        orderNO = createOrderBean.getOrderNo();
        Log.e(TAG, orderNO);
        // The flags are reset for each new order before it is dispatched; a cancelled wait had
        // stopped the posting.
        isWs = false;
        isExtend = 0;
        isUpload = true;
        // The dispatch result arrives in dispatchOrder.
        mPresenter.dispatchOrder(sp.getToken(), orderNO);
    }

    @Override
    public void dispatchOrder(BaseBean baseBean) {
        // Code 10004 starts position posting at once; other codes leave posting to the 60s
        // milestone or a ROB_CODE event.
        if (baseBean.getCode() == 10004) {
            startRob();
        } else if (baseBean.getCode() == 10005) {
        }
    }

    @Override
    public void cancelOrderSuccess() {
        finish();
    }

    void startRob() {
        // Sets isWs before starting the thread, so a later 60s milestone skips its own thread.
        isWs = true;
        new uploadPositionThread().start();
    }

    void showExtendFiledDialog() {
        // The left button recalls and resets isExtend. The right button keeps waiting and marks
        // later posts with isExtend 1. Cancel stops posting and cancels the rescue.
        new NormalAlertDialog.Builder(mContext)
                .setTitleText(R.string.extend_title)
                .setRemarkText(R.string.extend_remark)
                .setLeftButtonText(R.string.recall_btn)
                .setRightButtonText(R.string.extend_btn)
                .setRemarkVisible(true)
                .setOnclickListener(new DialogOnClickListener() {
                    @Override
                    public void clickLeftButton(Dialog dialog, View view) {
                        recall();
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(Dialog dialog, View view) {
                        isExtend = 1;
                        dialog.dismiss();
                    }

                    @Override
                    public void clickCancelButton(Dialog dialog, View view) {
                        cancelCall();
                        dialog.dismiss();
                    }
                })
                .build().show();
    }

    void showContactServiceDialog() {
        new NormalAlertDialog.Builder(mContext)
                .setTitleText(R.string.service_title)
                .setLeftButtonText(R.string.recall_btn)
                .setRightButtonText(R.string.service_btn)
                .setOnclickListener(new DialogOnClickListener() {
                    @Override
                    public void clickLeftButton(Dialog dialog, View view) {
                        recall();
                        dialog.dismiss();
                    }

                    @SuppressLint("MissingPermission")
                    @Override
                    public void clickRightButton(Dialog dialog, View view) {
                        // Stops position posting before placing the call to the emergency number.
                        mPresenter.contactService();
                        isUpload = false;
                        dialog.dismiss();
                        CommonUtil.startCallPhone(getApplicationContext(), ApiConst.EMERGENCY_PHONE);
                    }

                    @Override
                    public void clickCancelButton(Dialog dialog, View view) {
                        cancelCall();
                        dialog.dismiss();
                    }
                })
                .build().show();
    }

    void recall() {
        isExtend = 0;
        mPresenter.recall();
    }

    void cancelCall() {
        // Clears isUpload first, so the posting loop exits after its current sleep, then asks the
        // presenter to cancel.
        isUpload = false;
        mPresenter.cancelRescue();
    }

    float serveFee = 0;

    void servePriceChange(float price) {
        // Adds a signed price and rounds the running total to two decimals: 12.5 plus 8.333 gives
        // 20.833, times 100 rounds to 2083, which divides back to 20.83.
        serveFee += price;
        serveFee = (float) (Math.round(serveFee * 100)) / 100;
        tvFee.setText("出车费：" + carFare + "\n服务费：" + serveFee);
    }

    // Posts the current position every 5 seconds while isUpload is set
    private class uploadPositionThread extends Thread {
        @Override
        public void run() {
            // isUpload is volatile, so a change made on the main thread is seen at the next check;
            // the thread only signals mHandler, which keeps bean building on the main thread.
            while (isUpload) {
                try {
                    mHandler.sendEmptyMessage(1);
                    sleep(ApiConst.UPDATE_DURATION);
                } catch (InterruptedException e) {
                    // An interrupt is printed and the loop carries on while isUpload is still set.
                    e.printStackTrace();
                }
            }
        }
    }

    void loadPosition() {
        // Builds one position report for the current order, with longitude first in positions,
        // while the take-order path lists latitude first.
        RescueBean rescueBean = new RescueBean();
        rescueBean.setId(sp.getUserName());
        rescueBean.setOrderNo(orderNO);
        rescueBean.setIsExtend(isExtend);
        List<String> positions = new ArrayList<>();
        positions.add(longitude);
        positions.add(latitude);
        rescueBean.setPosition(positions);
        rescueBean.setAddress(address);
        rescueBean.setCategory(ApiConst.NORMAL_RESCUE);
        EventBus.getDefault().post(rescueBean);
    }

    /**
     * Starts true and is set true again for each new order. Cancelling, contacting service or
     * onDestroy clears it, which ends every posting loop.
     */
    volatile boolean isUpload = true;

    /**
     * Created with the looper of the thread that builds the activity, the main thread, so
     * loadPosition runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    loadPosition();
                    break;
            }
        }
    };

    /**
     * Runs on the main thread. TAKE_ORDER_CODE announces the take by speech, copies the taker's
     * out fee into both fee fields, and opens the payment screen before finishing. ROB_CODE starts
     * posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgEvent(PublicEventBean publicEventBean) {
        if (publicEventBean.code == ApiConst.TAKE_ORDER_CODE) {
            SpeakVoiceUtil.getInstance(getApplicationContext()).speak("您的申请已被接单，请支付出车费");
            TakeOrderBean takeOrderBean = DataTransUtil.parseJsonToBean(publicEventBean.msg, TakeOrderBean.class);
            CommonOrderBean commonOrderBean = new CommonOrderBean();
            commonOrderBean.setOrderNo(orderNO);
            commonOrderBean.setOutFee(takeOrderBean.getOutFee());
            commonOrderBean.setRealityOutFee(takeOrderBean.getOutFee());
            commonOrderBean.setDriver(takeOrderBean.getName());
            List<String> positions = new ArrayList<>();
            positions.add(latitude);
            positions.add(longitude);
            commonOrderBean.setUsercLocation(positions);
            PayCarFareActivity.actionStart(mContext, commonOrderBean);
            finish();
        } else if (publicEventBean.code == ApiConst.ROB_CODE) {
            startRob();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops posting and cancels the rescue whenever the screen is destroyed, including after a
        // take-order, before unregistering from EventBus.
        isUpload = false;
        mPresenter.cancelRescue();
        unregisterEventBus(this);
        super.onDestroy();
    }

    /**
     * Cancel reasons from the cancel-reason load; null until that load returns.
     */
    List<SelectTypeBean.SelectTypeItem> reasonList;

    @Override
    public void onBackPressed() {
        // Leaves directly when the button is idle or no order exists yet; otherwise it asks
        // whether to keep waiting or to cancel with a reason.
        if (tvRescue.getText().toString().equals(getString(R.string.r_apply_rescue)) || orderNO == null)
            finish();
        else {
            new AlertDialog.Builder(this).setMessage(R.string.sure_cancel_order)
                    .setPositiveButton(R.string.continue_wait, (dialogInterface, i) -> dialogInterface.dismiss())
                    .setNegativeButton(R.string.cancel_order, (dialogInterface, i) -> {
                        showCancelReasonDialog();
                        dialogInterface.dismiss();
                    }).show();
        }

    }

    void showCancelReasonDialog() {
        // The chosen reason type and text are sent with the token and orderNO; cancelOrderSuccess
        // then finishes the screen.
        new CancelReasonDialog(mContext, reasonList, (reasonType, reasonDesc) -> mPresenter
                .cancelOrder(sp.getToken(), orderNO, reasonType, reasonDesc)).show();
    }
}

/*
 * Form screen for registering a vehicle with a photo, used both from inside the app and right
 * after sign-up. The static idenType, set by whichever actionStart was used, decides whether the
 * title bar shows a skip option and what happens after success. The role stored in sp decides
 * whether the password row is shown and required, and whether the presenter's fleet or personal
 * request is used. The photo path comes from takePhotoSingle through onActivityResult and must be
 * present before submit.
 */
package com.zenrevex.c.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.AddCarPresenterImpl;
import com.zenrevex.c.ui.view.AddCarView;
import com.zenrevex.c.utils.OptionsSelectUtil;
import com.zenrevex.c.widget.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddCarActivity extends LoadingBaseActivity<AddCarPresenterImpl> implements AddCarView {

    @BindView(R.id.iv_spec)
    ImageView ivSpec;
    @BindView(R.id.et_car_no)
    EditText etCarNo;
    @BindView(R.id.et_car_psw)
    EditText etCarPsw;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.et_car_spec)
    TextView etCarSpec;
    @BindView(R.id.et_car_num)
    EditText etCarNum;
    @BindView(R.id.ll_psw)
    LinearLayout llPsw;
    /**
     * Trimmed values are captured on submit; car_pic_path is set only by onActivityResult.
     */
    String car_pic_path, carNoStr, carPswStr, carSpecStr, carNumStr;
    /**
     * Request code for the photo picker, matched in onActivityResult.
     */
    static final int CODE_CAR_SPEC = 0;
    /**
     * Static, so it is shared across instances. It is 1 when the screen is opened for a result
     * from inside the app, and 0 when it is opened after registration.
     */
    static int idenType;
    /**
     * 0 for a business vehicle and 1 for a personal one, derived from the selected type text at
     * submit.
     */
    int carType = 0;
    List<String> optionsCarCategory = new ArrayList<>();
    @BindView(R.id.wTitle)
    TitleBar wTitle;

    /**
     * idenType is set right after the launch call, and success then returns RESULT_OK to the
     * caller under REQUEST_ADD_CAR.
     */
    public static void actionStart(Context mContext) {
        ((Activity) mContext).startActivityForResult(new Intent(mContext, AddCarActivity.class), IdentifierConst.REQUEST_ADD_CAR);
        idenType = 1;
    }

    /**
     * Opens without a result request. idenType 0 shows a skip option and makes success route by
     * role.
     */
    public static void actionStartFromRegister(Context mContext) {
        mContext.startActivity(new Intent(mContext, AddCarActivity.class));
        idenType = 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_car;
    }

    @Override
    protected AddCarPresenterImpl createPresenter() {
        return new AddCarPresenterImpl(this);
    }

    @Override
    protected void initViews() {
        optionsCarCategory.add(getString(R.string.busi_car));
        optionsCarCategory.add(getString(R.string.personal_car));
        // Skip is offered only on the post-registration path.
        if (idenType == 0) wTitle.setRightText(getString(R.string.skip));
        if (sp.getRole() == ApiConst.FLEET_MANAGER)
            llPsw.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.iv_spec, R.id.tv_car_type, R.id.tv_sure, R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Back and skip both go to MainActivity instead of simply finishing.
            case R.id.tv_right:
                onBackPressed();
                break;
            case R.id.iv_spec:
                takePhotoSingle(CODE_CAR_SPEC);
                break;
            case R.id.tv_car_type:
                // Fills tvCarType with the option the user picks from the two categories.
                OptionsSelectUtil.alertOneOption(mContext, tvCarType, optionsCarCategory);
                break;
            case R.id.tv_sure:
                carNoStr = etCarNo.getText().toString().trim();
                if (TextUtils.isEmpty(carNoStr)) {
                    showToast(R.string.car_no_hint);
                    break;
                }
                carPswStr = etCarPsw.getText().toString().trim();
                // The password is required only for fleet managers, matching the row that
                // initViews shows for them.
                if (TextUtils.isEmpty(carPswStr) && sp.getRole() == ApiConst.FLEET_MANAGER) {
                    showToast(R.string.car_psw_hint);
                    break;
                }
                if (TextUtils.isEmpty(tvCarType.getText().toString())) {
                    showToast(R.string.car_type_hint);
                    break;
                }
                carSpecStr = etCarSpec.getText().toString().trim();
                if (TextUtils.isEmpty(carSpecStr)) {
                    showToast(R.string.car_spec_hint);
                    break;
                }
                carNumStr = etCarNum.getText().toString().trim();
                if (TextUtils.isEmpty(carNumStr)) {
                    showToast(R.string.car_num_hint);
                    break;
                }
                // A photo must have been picked before anything is uploaded.
                if (TextUtils.isEmpty(car_pic_path)) {
                    showToast("请选择车辆照片");
                    break;
                }


                File file = new File(car_pic_path);
                // The chosen image is uploaded as the "file" part of a multipart request.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                // Any text other than busi_car maps to 1; for example, choosing personal_car gives
                // a carType of 1.
                carType = tvCarType.getText().toString().equals(getString(R.string.busi_car)) ? 0 : 1;
                // Fleet managers also send the password, while other roles use the personal
                // request.
                if (sp.getRole() == ApiConst.FLEET_MANAGER) {//车队
                    mPresenter.addFleetCar(sp.getToken(), carNoStr, carSpecStr, carNumStr, carPswStr, carType, body);
                } else {//车主
                    mPresenter.addPersonalCar(sp.getToken(), carNoStr, carSpecStr, carNumStr, carType, body);
                }
                break;
        }
    }

    @Override
    public void addCarSuccess() {
        // When opened from inside the app, success is reported to the caller and the screen
        // closes.
        if (idenType == 1) {
            setResult(RESULT_OK);
            finish();
        } else {
            // After registration, personal users go to MainActivity through onBackPressed and
            // fleet managers go on to their car list. Any other role stays on this screen.
            if (sp.getRole() == ApiConst.PERSONAL_USER) {
                onBackPressed();
            } else if (sp.getRole() == ApiConst.FLEET_MANAGER) {
                MyCarActivity.actionStart(mContext);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With CLEAR_TOP, if MainActivity is already in the task, every activity above it, this
        // one included, is finished. The data extra passes CODE_GET_USERINFO to it.
        Intent it = new Intent(mContext, MainActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        it.putExtra("data", IdentifierConst.CODE_GET_USERINFO);
        startActivity(it);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // The picker puts the chosen paths under "result", and only the first path is used.
            List<String> pathList = data.getStringArrayListExtra("result");
            switch (requestCode) {
                case CODE_CAR_SPEC:
                    ivSpec.setImageBitmap(BitmapFactory.decodeFile(pathList.get(0)));
                    car_pic_path = pathList.get(0);
                    break;
            }
        }
    }

}

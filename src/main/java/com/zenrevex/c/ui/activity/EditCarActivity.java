/*
 * Edits an existing car passed in as a serializable MyCarListItem, reusing the add-car layout.
 * initViews fills the form from the item and shows the password row only for fleet managers. The
 * sure click validates each field in turn, attaches a newly picked photo if there is one, and
 * calls the fleet or the personal update on the presenter depending on role. refreshView is the
 * success callback and finishes with RESULT_OK. A photo picked through takePhotoSingle comes back
 * in onActivityResult, which shows it and keeps its path for the upload.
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
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.MyCarListBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.EditCarPresenterImpl;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.utils.GlideUtils;
import com.zenrevex.c.utils.OptionsSelectUtil;
import com.zenrevex.c.widget.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditCarActivity extends LoadingBaseActivity<EditCarPresenterImpl> implements BaseDataView<BaseBean> {
    /**
     * Request code for the photo picker; onActivityResult matches requestCode against it.
     */
    static final int CODE_CAR_SPEC = 0;
    @BindView(R.id.wTitle)
    TitleBar wTitle;
    @BindView(R.id.et_car_no)
    EditText etCarNo;
    @BindView(R.id.ll_psw)
    LinearLayout llPsw;
    @BindView(R.id.et_car_psw)
    EditText etCarPsw;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.et_car_spec)
    TextView etCarSpec;
    @BindView(R.id.et_car_num)
    EditText etCarNum;
    @BindView(R.id.iv_spec)
    ImageView ivSpec;

    MyCarListBean.MyCarListItem mCarItem;
    String carNoStr;
    String carPswStr;
    String carNumStr;
    /**
     * 0 for the business category and 1 otherwise; recomputed from the label on each save.
     */
    int carType = 0;
    String carSpecStr;
    /**
     * Path of a newly picked photo; it stays null while the user keeps the existing picture, and
     * then no file part is sent.
     */
    String car_pic_path;

    /**
     * Picker labels in the order business, then personal; tvCarType shows the chosen label, and
     * save compares that text to derive carType.
     */
    List<String> optionsCarCategory = new ArrayList<>();

    public static void actionStart(Context mContext, MyCarListBean.MyCarListItem carItem) {
        ((Activity) mContext).startActivityForResult(new Intent(mContext, EditCarActivity.class).
                putExtra("data", carItem), IdentifierConst.REQUEST_EDIT_CAR);
    }

    @Override
    protected EditCarPresenterImpl createPresenter() {
        return new EditCarPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_car;
    }

    @Override
    protected void initViews() {
        wTitle.setTitleText(R.string.edit_car);
        optionsCarCategory.add(getString(R.string.busi_car));
        optionsCarCategory.add(getString(R.string.personal_car));
        if(sp.getRole()==ApiConst.FLEET_MANAGER){
            llPsw.setVisibility(View.VISIBLE);
        }
        // Must be read before loadData, which dereferences it for every field.
        mCarItem = (MyCarListBean.MyCarListItem) getIntent().getSerializableExtra("data");
        loadData();
    }

    void loadData() {
        etCarNo.setText(mCarItem.getCardNumber());
        etCarPsw.setText(mCarItem.getPassword());
        etCarSpec.setText(mCarItem.getTyreStandard());
        etCarNum.setText(mCarItem.getTyreCount());
        // Maps carType 0 to the business label and any other value to the personal label.
        tvCarType.setText(mCarItem.getCarType() == 0 ? getString(R.string.busi_car) : getString(R.string.personal_car));
        GlideUtils.load(mContext, mCarItem.getCarPicture(), ivSpec);
    }

    @OnClick({R.id.iv_spec, R.id.tv_car_type, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_spec:
                takePhotoSingle(CODE_CAR_SPEC);
                break;
            case R.id.tv_car_type:
                OptionsSelectUtil.alertOneOption(mContext, tvCarType, optionsCarCategory);
                break;
            case R.id.tv_sure:
                carNoStr = etCarNo.getText().toString().trim();
                if (TextUtils.isEmpty(carNoStr)) {
                    showToast(R.string.car_no_hint);
                    return;
                }
                carPswStr = etCarPsw.getText().toString().trim();
                // The password is required only for fleet managers, the only role that sees the
                // password row.
                if (TextUtils.isEmpty(carPswStr)&&sp.getRole()==ApiConst.FLEET_MANAGER) {
                    showToast(R.string.car_psw_hint);
                    return;
                }
                if (TextUtils.isEmpty(tvCarType.getText().toString())) {
                    showToast(R.string.car_type_hint);
                    return;
                }
                carSpecStr = etCarSpec.getText().toString().trim();
                if (TextUtils.isEmpty(carSpecStr)) {
                    showToast(R.string.car_spec_hint);
                    return;
                }
                carNumStr = etCarNum.getText().toString().trim();
                if (TextUtils.isEmpty(carNumStr)) {
                    showToast(R.string.car_num_hint);
                    return;
                }
                MultipartBody.Part carPic = null;
                // Builds a multipart part named "file" from the picked image; with no picked photo
                // carPic stays null.
                if (!TextUtils.isEmpty(car_pic_path)) {
                    File img = new File(car_pic_path);
                    RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), img);
                    carPic = MultipartBody.Part.createFormData("file", img.getName(), imgBody);
                }
                // Example: if the label reads the business string, carType is 0; any other text,
                // including the personal label, gives 1.
                carType = tvCarType.getText().toString().equals(getString(R.string.busi_car)) ? 0 : 1;
                if(sp.getRole()==ApiConst.FLEET_MANAGER) {
                    // Fleet managers also send the password; other roles use the personal update,
                    // which takes no password.
                    mPresenter.editFleetCar(sp.getToken(), mCarItem.getTid(), carNoStr, carSpecStr, carNumStr, carPswStr, carType, carPic);
                }else{
                    mPresenter.updatePersonalCar(sp.getToken(), mCarItem.getTid(), carNoStr, carSpecStr, carNumStr, carType, carPic);
                }
                break;


        }
    }
    @Override
    public void refreshView(BaseBean mData) {
        // Any success body finishes the screen, so the caller sees RESULT_OK under
        // REQUEST_EDIT_CAR.
        setResult(RESULT_OK);
        finish();
    }

    //图片选择
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data is handled; cancelling the picker keeps the
        // previous photo and path.
        if (resultCode == Activity.RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            switch (requestCode) {
                case CODE_CAR_SPEC:
                    // Only the first path in the "result" list is used, for both the preview and
                    // the upload.
                    ivSpec.setImageBitmap(BitmapFactory.decodeFile(pathList.get(0)));
                    car_pic_path = pathList.get(0);
                    break;
            }
        }
    }


}

/*
 * Profile screen that loads the user's info through the presenter. It lets the user change avatar,
 * sex and nickname, change the phone number (fleet users only) or the password, and log out.
 * Nickname and phone edits happen in ChangeInfoActivity and come back through onActivityResult,
 * while avatar and sex are sent to the server directly. isEdit records whether a nickname or
 * avatar change happened, so that onBackPressed can return RESULT_OK to the caller.
 */
package com.zenrevex.c.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.UserInfoBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.BaseInfoPresenterImpl;
import com.zenrevex.c.ui.view.BaseInfoView;
import com.zenrevex.c.utils.GlideUtils;
import com.zenrevex.c.utils.dialog.SexSelectDialog;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BaseInfoActivity extends LoadingBaseActivity<BaseInfoPresenterImpl> implements BaseInfoView {

    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.iv_headImg)
    ImageView ivHeadImg;
    /**
     * Set only by nickname and avatar changes; sex and phone changes leave it as it is.
     */
    boolean isEdit = false;

    /**
     * The caller receives the result under REQUEST_PERSON_INFO.
     */
    public static void actionStart(Context context) {
        ((Activity) context).startActivityForResult(new Intent(context, BaseInfoActivity.class), IdentifierConst.REQUEST_PERSON_INFO);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_info;
    }

    @Override
    protected BaseInfoPresenterImpl createPresenter() {
        return new BaseInfoPresenterImpl(this);
    }

    @Override
    protected void initViews() {
        // The request is sent before the role check, and the views fill in later through
        // getUserInfoSuccess.
        mPresenter.getUserInfo(sp.getToken());
        // Fleet users get no password row and instead get a phone row with an arrow, matching the
        // ll_phone click that only they can use.
        if (sp.getRole() == ApiConst.FLEET_USER) {
            llPassword.setVisibility(View.GONE);
            tvPhone.setCompoundDrawablePadding(20);
            tvPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.b_arrow, 0);
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_headImg, R.id.ll_nickname, R.id.ll_phone, R.id.ll_sex, R.id.ll_password, R.id.tv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_headImg:
                // The same request code is matched in onActivityResult.
                takePhotoSingle(IdentifierConst.REQUEST_CODE_SELECT_PICTURE);
                break;
            case R.id.ll_nickname:
                // Passes the current nickname and the EDIT_NICKNAME code, which onActivityResult
                // matches.
                ChangeInfoActivity.actionStart(mContext, tvNickname.getText().toString(), IdentifierConst.EDIT_NICKNAME);
                break;
            case R.id.ll_phone:
                // For any other role, tapping the phone row does nothing.
                if (sp.getRole() == ApiConst.FLEET_USER) {
                    ChangeInfoActivity.actionStart(mContext, tvPhone.getText().toString(), IdentifierConst.EDIT_MOBILE);
                }
                break;
            case R.id.ll_sex:
                showSexDialog();
                break;
            case R.id.ll_password:
                ForgetPswActivity.actionStart(this);
                break;
            case R.id.tv_logout:
                new AlertDialog.Builder(this).setMessage("确定要退出登录？").setPositiveButton("确定", (dialog, which) -> {
                    // Clears everything sp holds and closes only this screen, without setting a
                    // result.
                    sp.clear();
                    finish();
                }).setNegativeButton("取消", null).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The nickname and phone cases read the new value from sp, not from the result intent.
                case IdentifierConst.EDIT_NICKNAME:
                    tvNickname.setText(sp.getNickName());
                    isEdit = true;
                    break;
                case IdentifierConst.EDIT_MOBILE:
                    tvPhone.setText(sp.getMobile());
                    break;
                case IdentifierConst.REQUEST_CODE_SELECT_PICTURE:
                    // The picker returns the chosen paths under "result". The first path is shown
                    // at once and uploaded as headPictureFile, before the server confirms it.
                    List<String> pathList = data.getStringArrayListExtra("result");
                    GlideUtils.loadAvatar(mContext, pathList.get(0), ivHeadImg);
                    File file = new File(pathList.get(0));
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("headPictureFile", file.getName(), requestFile);
                    mPresenter.updateHeadImg(sp.getToken(), body);
                    isEdit = true;
                    break;
            }
        }
    }


    /**
     * Either choice shows the sex label right away and sends it to the server.
     */
    void showSexDialog() {
        new SexSelectDialog(mContext, new SexSelectDialog.SexClickListener() {
            @Override
            public void onMaleClick(String sex) {
                tvSex.setText(sex);
                mPresenter.updateSex(sp.getToken(), sex);
            }

            @Override
            public void onFemaleClick(String sex) {
                tvSex.setText(sex);
                mPresenter.updateSex(sp.getToken(), sex);
            }
        }).show();
    }


    /**
     * Nothing to refresh here, because the label was already set when the choice was made.
     */
    @Override
    public void updateSexSuccess() {
    }

    /**
     * Nothing to refresh here, because the avatar was already shown from the local file.
     */
    @Override
    public void updateHeadImgSuccess() {
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean.User data) {
        // Null text fields become empty strings, while the avatar path goes to GlideUtils as it
        // is.
        GlideUtils.loadAvatar(mContext, data.getHead_picture(), ivHeadImg);
        tvSex.setText(data.getSex() == null ? "" : data.getSex());
        tvPhone.setText(data.getMobile() == null ? "" : data.getMobile());
        tvNickname.setText(data.getNickname() == null ? "" : data.getNickname());
    }

    @Override
    public void onBackPressed() {
        // Without isEdit, the caller gets the default canceled result.
        if (isEdit)
            setResult(RESULT_OK);
        finish();
    }

}

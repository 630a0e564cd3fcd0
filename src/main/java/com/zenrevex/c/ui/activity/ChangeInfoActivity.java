/*
 * Lets the user edit one profile value, the nickname or the mobile number, chosen by the type
 * passed to actionStart. initViews fills the field from the intent and sets the title and keyboard
 * by type. The save click trims the text, rejects empty input and asks the presenter to update the
 * value with the stored token. The presenter then calls updateNicknameSuccess or
 * updateMobileSuccess, which store the sent value locally, return RESULT_OK and close the screen.
 */
package com.zenrevex.c.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.ChangeInfoPresenterImpl;
import com.zenrevex.c.ui.view.ChangeInfoView;
import com.zenrevex.c.widget.ClearEditText;
import com.zenrevex.c.widget.TitleBar;

public class ChangeInfoActivity extends LoadingBaseActivity<ChangeInfoPresenterImpl> implements ChangeInfoView {
    /**
     * Static, so every instance reads the last type passed to actionStart. initViews sets it again
     * from the intent's "type" extra, so a screen restored after its process died keeps its type.
     */
    static int update_type;

    @BindView(R.id.wTitle)
    TitleBar wTitle;
    @BindView(R.id.et_info)
    ClearEditText etInfo;
    /** The trimmed value sent by the last save. */
    String savedInfo;

    /**
     * The type doubles as the request code, so the caller's onActivityResult can tell which field
     * changed. mContext must be an Activity, or the cast throws.
     */
    public static void actionStart(Context mContext, String info, int type) {
        ((Activity) mContext).startActivityForResult(new Intent(mContext, ChangeInfoActivity.class)
                .putExtra("data", info).putExtra("type", type), type);
        update_type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_info;
    }

    @Override
    protected ChangeInfoPresenterImpl createPresenter() {
        return new ChangeInfoPresenterImpl(this);
    }

    @Override
    protected void initViews() {
        update_type = getIntent().getIntExtra("type", update_type);
        etInfo.setText(getIntent().getStringExtra("data"));
        // Puts the cursor after the prefilled text rather than at its start.
        etInfo.setSelection(etInfo.getText().toString().length());
        // Only mobile edits get a numeric keyboard; any type other than these two leaves the
        // layout's default title and input type.
        if (update_type == IdentifierConst.EDIT_MOBILE) {
            wTitle.setTitleText(R.string.phone_alter);
            etInfo.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (update_type == IdentifierConst.EDIT_NICKNAME) {
            wTitle.setTitleText(R.string.nickname_alter);
        }
    }

    @OnClick({R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                savedInfo = etInfo.getText().toString().trim();
                // An update_type that matches neither case makes the save click do nothing.
                switch (update_type) {
                    case IdentifierConst.EDIT_NICKNAME://修改昵称
                        if (TextUtils.isEmpty(savedInfo)) {
                            showToast("请输入昵称");
                            return;
                        }
                        mPresenter.updateNickname(sp.getToken(), savedInfo);
                        break;
                    case IdentifierConst.EDIT_MOBILE://修改手机号
                        if (TextUtils.isEmpty(savedInfo)) {
                            showToast("请输入手机号");
                            return;
                        }
                        mPresenter.updateMobile(sp.getToken(), savedInfo);
                        break;
                }
                break;
        }
    }

    @Override
    public void updateNicknameSuccess() {
        // Stores the value that was sent, even if the field was edited since. RESULT_OK lets the
        // caller refresh.
        sp.setNickName(savedInfo);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void updateMobileSuccess() {
        // Same order as the nickname path: save locally, then report RESULT_OK and finish.
        sp.setMobile(savedInfo);
        setResult(RESULT_OK);
        finish();
    }

}

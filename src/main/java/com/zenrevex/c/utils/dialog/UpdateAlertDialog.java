/*
 * Version-update prompt that shows the new version text, with confirm and cancel buttons. The
 * constructor only stores values; the layout, window size and ButterKnife view binding happen in
 * onCreate. Confirm notifies the optional listener and then closes; cancel only closes.
 */
package com.zenrevex.c.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevex.c.R;
import com.zenrevex.c.utils.ScreenUtil;

/**
 * 更新
 */
public class UpdateAlertDialog extends Dialog {

    Context mContext;
    private UpdateConfirmListener updateConfirmListener;

    @BindView(R.id.setting_text_version_name)
    TextView mCurrentVersion;
    @BindView(R.id.setting_update_cancel_btn)
    TextView mCancelBtn;
    @BindView(R.id.setting_update_confirm_btn)
    TextView mConfirmBtn;
    private String newVersion;

    /**
     * No views exist yet; they are created in onCreate, which runs when the dialog is first shown.
     */
    public UpdateAlertDialog(@NonNull Context context,@StyleRes int themeResId,String newVersion) {
        super(context, themeResId);
        mContext = context;
        this.newVersion = newVersion;
    }


    /**
     * May be called at any time before a click, because the confirm handler reads the field when
     * clicked. Null means confirm just closes.
     */
    public void setUpdateConfirmListener(UpdateConfirmListener updateConfirmListener) {
        this.updateConfirmListener = updateConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_version_update);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer division first: a width of 1080 gives 972.
        params.width = ScreenUtil.getScreenWidth(mContext)/10*9;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // Fills the @BindView fields from the content set above, so it must come after
        // setContentView and before those fields are used.
        ButterKnife.bind(this);
        mCurrentVersion.setText(newVersion);
        initListener();
    }

    private void initListener(){
        mConfirmBtn.setOnClickListener(view -> {
            // The listener is optional, and the dialog closes either way.
            if (updateConfirmListener != null){
                updateConfirmListener.onConfirmListener();
            }
            dismiss();
        });
        mCancelBtn.setOnClickListener(view -> dismiss());
    }

    /**
     * 确定更新监听
     */
    public interface UpdateConfirmListener {
        void onConfirmListener();
    }

}

/*
 * Wraps a Dialog with a title, an optional remark, left and right buttons and a cancel icon. Its
 * settings come from a nested Builder. The Builder's constructor stores the context in a static
 * field, which the dialog's constructor then uses to create and inflate its views, so a Builder
 * must be created first. Button clicks go to the Builder's DialogOnClickListener, which must
 * dismiss the dialog itself.
 */
package com.zenrevex.c.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevex.c.R;
import com.zenrevex.c.utils.ScreenUtil;

/**
 * 基础对话框
 */
public class NormalAlertDialog implements View.OnClickListener {

    /**
     * Static and shared by every instance. It holds whichever context the most recently created
     * Builder supplied.
     */
    private static Context mContext;

    private Dialog mDialog;
    private Builder mBuilder;

    private View mDialogView;
    private TextView mTitle, mRemark, mLeftBtn, mRightBtn;
    private ImageView mCancelBtn;

    /**
     * Reads mContext, which the Builder sets, so a dialog built from a Builder always uses the
     * latest Builder's context. The view is inflated and set as content before the window size is
     * applied.
     */
    public NormalAlertDialog(Builder builder) {
        mBuilder = builder;
        mDialog = new Dialog(mContext, R.style.Theme_dialog);
        mDialogView = View.inflate(mContext, R.layout.layout_rescue_dialog, null);
        mTitle = mDialogView.findViewById(R.id.dialog_normal_title);
        mRemark = mDialogView.findViewById(R.id.dialog_normal_remark);
        mLeftBtn = mDialogView.findViewById(R.id.dialog_normal_leftbtn);
        mRightBtn = mDialogView.findViewById(R.id.dialog_normal_rightbtn);
        mCancelBtn = mDialogView.findViewById(R.id.dialog_normal_cancelbtn);
        mDialog.setContentView(mDialogView);

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer division first: a width of 1080 gives 972.
        params.width = ScreenUtil.getScreenWidth(mContext)/10*9;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        initDialog(builder);
    }

    /**
     * 初始化dialog
     */
    private void initDialog(Builder builder) {
        // Touching outside does not close the dialog; only the listener's button handlers can.
        mDialog.setCanceledOnTouchOutside(false);
        mTitle.setText(builder.getTitleText());
        mRemark.setText(builder.getRemarkText());
        // The remark is hidden with GONE unless setRemarkVisible(true) was called, so it takes no
        // space.
        mRemark.setVisibility(builder.isRemarkVisible() ? View.VISIBLE : View.GONE);
        mLeftBtn.setText(builder.getLeftButtonText());
        mRightBtn.setText(builder.getRightButtonText());

        mLeftBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);

    }

    /**
     * Chooses a handler by the clicked view's id. With no listener, clicks do nothing and the
     * dialog stays open.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_normal_leftbtn:
                if (mBuilder.getOnclickListener() != null) {
                    mBuilder.getOnclickListener().clickLeftButton(mDialog, mLeftBtn);
                }
                break;
            case R.id.dialog_normal_rightbtn:
                if (mBuilder.getOnclickListener() != null) {
                    mBuilder.getOnclickListener().clickRightButton(mDialog, mRightBtn);
                }
                break;
            case R.id.dialog_normal_cancelbtn:
                if (mBuilder.getOnclickListener() != null) {
                    mBuilder.getOnclickListener().clickCancelButton(mDialog, mCancelBtn);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 开启弹出框
     */
    public void show() {
        this.mDialog.show();
    }

    /**
     * 关闭弹出框
     */
    public void dismiss() {
        this.mDialog.dismiss();
    }

    /**
     * 弹出框构建者
     */
    public static class Builder {
        /**
         * Plain values that the dialog reads through the getters. Text fields left unset stay
         * null.
         */
        private String titleText;
        private int titleTextColor;
        private int titleTextSize;
        private String remarkText;
        private int remarkTextColor;
        private int remarkTextSize;
        private String leftButtonText;
        private int leftButtonTextColor;
        private String rightButtonText;
        private int rightButtonTextColor;
        private int buttonTextSize;
        private DialogOnClickListener onclickListener;
        private boolean isRemarkVisible;

        /**
         * Sets the static context that the resource setters below and the dialog constructor rely
         * on. It also defaults to no listener and a hidden remark.
         */
        public Builder(Context context) {
            mContext = context;
            onclickListener = null;
            isRemarkVisible = false;
        }

        public String getTitleText() {
            return titleText;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /**
         * Resolves the string resource at set time through the static context, so the text is
         * fixed when this is called.
         */
        public Builder setTitleText(int resId) {
            this.titleText = mContext.getResources().getString(resId);
            return this;
        }

        public int getTitleTextColor() {
            return titleTextColor;
        }

        public Builder setTitleTextColor(@ColorRes int titleTextColor) {
            // Stores the resolved colour value, not the resource id.
            this.titleTextColor = mContext.getResources().getColor(titleTextColor);
            return this;
        }

        public String getRemarkText() {
            return remarkText;
        }

        public Builder setRemarkText(String remarkText) {
            this.remarkText = remarkText;
            return this;
        }

        public Builder setRemarkText(int resId) {
            this.remarkText = mContext.getResources().getString(resId);
            return this;
        }

        public int getRemarkTextColor() {
            return remarkTextColor;
        }

        public Builder setRemarkTextColor(@ColorRes int remarkTextColor) {
            this.remarkTextColor = mContext.getResources().getColor(remarkTextColor);
            return this;
        }

        public String getLeftButtonText() {
            return leftButtonText;
        }

        public Builder setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder setLeftButtonText(int resId) {
            this.leftButtonText = mContext.getResources().getString(resId);
            return this;
        }

        public int getLeftButtonTextColor() {
            return leftButtonTextColor;
        }

        public Builder setLeftButtonTextColor(@ColorRes int leftButtonTextColor) {
            this.leftButtonTextColor = mContext.getResources().getColor(leftButtonTextColor);
            return this;
        }

        public String getRightButtonText() {
            return rightButtonText;
        }

        public Builder setRightButtonText(int resId) {
            this.rightButtonText = mContext.getResources().getString(resId);
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public int getRightButtonTextColor() {
            return rightButtonTextColor;
        }

        public Builder setRightButtonTextColor(@ColorRes int rightButtonTextColor) {
            this.rightButtonTextColor = mContext.getResources().getColor(rightButtonTextColor);
            return this;
        }

        public DialogOnClickListener getOnclickListener() {
            return onclickListener;
        }

        public Builder setOnclickListener(DialogOnClickListener onclickListener) {
            this.onclickListener = onclickListener;
            return this;
        }

        public boolean isRemarkVisible() {
            return isRemarkVisible;
        }

        public Builder setRemarkVisible(boolean remarkVisible) {
            isRemarkVisible = remarkVisible;
            return this;
        }

        public int getRemarkTextSize() {
            return remarkTextSize;
        }

        /**
         * Stored as given, with no unit conversion.
         */
        public Builder setRemarkTextSize(int remarkTextSize) {
            this.remarkTextSize = remarkTextSize;
            return this;
        }

        public int getTitleTextSize() {
            return titleTextSize;
        }

        public Builder setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public int getButtonTextSize() {
            return buttonTextSize;
        }

        public Builder setButtonTextSize(int buttonTextSize) {
            this.buttonTextSize = buttonTextSize;
            return this;
        }

        /**
         * Each call creates a new dialog and window from the current settings. The Builder stays
         * usable.
         */
        public NormalAlertDialog build() {
            return new NormalAlertDialog(this);
        }

    }
}

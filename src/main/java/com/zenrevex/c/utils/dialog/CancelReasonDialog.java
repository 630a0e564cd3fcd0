/*
 * Builds a centred dialog that lists cancel reasons as radio buttons, plus a free-text remark
 * field. The first reason starts checked. The confirm button passes the checked reason id and the
 * remark to a listener and closes; the other button and the close icon only close. Each radio
 * button's view id is taken from its item's did, so the checked id is read back as the reason id.
 */
package com.zenrevex.c.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenrevex.c.R;
import com.zenrevex.c.bean.SelectTypeBean;
import com.zenrevex.c.utils.ScreenUtil;

import java.util.List;

/**
 * 取消订单原因对话框
 */
public class CancelReasonDialog extends Dialog {

    CancelDialogOnClickListener onclickListener;
    Context mContext;
    TextView mLeftBtn, mRightBtn;
    ImageView ivCancel;
    List<SelectTypeBean.SelectTypeItem> mReasonList;
    EditText etRemark;
    RadioGroup radioGroup;

    /**
     * The list and listener are stored before init() runs, because init reads both. The layout is
     * set before init so its findViewById calls can find the views.
     */
    public CancelReasonDialog(Context context,List<SelectTypeBean.SelectTypeItem> list, CancelDialogOnClickListener onclickListener) {
        super(context, R.style.Theme_dialog);
        this.mContext = context;
        this.onclickListener = onclickListener;
        this.mReasonList = list;
        setContentView(R.layout.layout_cancel_order);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer division first: a width of 1080 gives 972, or nine tenths.
        params.width = ScreenUtil.getScreenWidth(context)/10*9;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        init();
    }

    private void init() {
        etRemark = findViewById(R.id.et_remark);
        ivCancel = findViewById(R.id.iv_close);
        ivCancel.setOnClickListener(v -> dismiss());
        mLeftBtn = findViewById(R.id.dialog_normal_leftbtn);
        // Confirm is the left button. The reason and remark are read at click time, then the
        // dialog closes.
        mLeftBtn.setOnClickListener(v -> {
            onclickListener.cancelOrderSureClick(getReasonId(),getRemarkText());
            dismiss();
        });
        mRightBtn = findViewById(R.id.dialog_normal_rightbtn);
        mRightBtn.setOnClickListener(v -> dismiss());
        radioGroup = findViewById(R.id.radioGroup);

        // One radio button per reason, in list order. An empty list adds none and leaves nothing
        // checked.
        for (int i = 0;i<mReasonList.size();i++){
            RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.item_cancel_order, null);
            radioButton.setText(mReasonList.get(i).getName());
            // Each did must parse as a decimal integer, or a NumberFormatException is thrown. It
            // also serves as the id that getReasonId returns, so a did of "3" comes back as "3".
            radioButton.setId(Integer.parseInt(mReasonList.get(i).getDid()));
            if (i==0)
                radioButton.setChecked(true);
            radioGroup.addView(radioButton);
        }
    }

    private String getRemarkText(){
        return etRemark.getText().toString();
    }

    /**
     * The RadioGroup reports -1 when nothing is checked, which happens only for an empty list. The
     * string "-1" is then returned.
     */
    private String getReasonId(){
        String reasonId = "-1";
        if (radioGroup.getCheckedRadioButtonId() != -1) {
            RadioButton rb = findViewById(radioGroup.getCheckedRadioButtonId());
            reasonId = rb.getId() +"";
        }
        return reasonId;
    }

    public interface CancelDialogOnClickListener {
        void cancelOrderSureClick(String reasonId,String remark);
    }
}

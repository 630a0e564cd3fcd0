/*
 * Shows a full-width sheet at the bottom of the screen with male, female and cancel buttons. A
 * gender button sends its own label text to the listener and then cancels the dialog.
 */
package com.zenrevex.c.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.zenrevex.c.R;

/**
 * 选择性别
 *
 */
public class SexSelectDialog extends Dialog{



    public SexSelectDialog(Context context, SexClickListener mSexClickListener){
        super(context, R.style.Theme_dialog);

        //获取自定义对话框布局
        setContentView(R.layout.layout_sex_select);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and anchored to the bottom, unlike the other dialogs here, which take nine
        // tenths of the width and sit in the centre.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        Button cancel = findViewById(R.id.btn_cancel);
        // cancel() also fires any OnCancelListener before dismissing, which dismiss() alone would
        // skip.
        cancel.setOnClickListener(v -> cancel());
        Button male = findViewById(R.id.btn_male);
        male.setOnClickListener(v -> {
            // The value passed is the button's displayed label, so it follows the layout's text
            // and its localisation.
            mSexClickListener.onMaleClick(male.getText().toString());
            cancel();
        });
        Button female = findViewById(R.id.btn_female);
        female.setOnClickListener(v -> {
            mSexClickListener.onFemaleClick(female.getText().toString());
            cancel();
        });
    }

    public interface SexClickListener{
        void onMaleClick(String sex);
        void onFemaleClick(String sex);
    }
}

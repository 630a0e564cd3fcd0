/*
 * Callback for dialogs with left, right and cancel buttons. Each method gets the dialog, so the
 * handler decides whether to dismiss it.
 */
package com.zenrevex.c.utils.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * 弹出框按钮点击接口
 */
public interface DialogOnClickListener {

    void clickRightButton(Dialog dialog, View rightBtn);

    void clickLeftButton(Dialog dialog, View leftBtn);

    void clickCancelButton(Dialog dialog,View cancelBtn);
}

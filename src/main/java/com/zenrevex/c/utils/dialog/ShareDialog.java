/*
 * A dialog pinned to the bottom of the screen that builds its three share entries in code, inside
 * one horizontal white row. Each entry is given a fixed resource id, so a caller can find it with
 * findViewById after construction and attach its click handler. The window is sized after
 * setContentView: full width, content height.
 */
package com.zenrevex.c.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrevex.c.R;
import com.zenrevex.c.utils.ScreenUtil;

/**
 * Bottom sheet offering the share targets: WeChat friend (tv_friend), Moments (tv_circle) and the
 * QR code (tv_qr_code). The caller sets each entry's click listener through findViewById.
 */
public class ShareDialog extends Dialog {

    public ShareDialog(Context context) {
        // The dialog uses the Theme_dialog style.
        super(context, R.style.Theme_dialog);
        LinearLayout root = new LinearLayout(context);
        root.setBackgroundColor(Color.WHITE);
        addEntry(root, R.id.tv_friend, "微信好友");
        addEntry(root, R.id.tv_circle, "朋友圈");
        addEntry(root, R.id.tv_qr_code, "二维码");
        setContentView(root);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // These are full-width, content-height window attributes with bottom gravity, which make
        // the dialog sit as a sheet along the bottom edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    private void addEntry(LinearLayout root, int id, String text) {
        TextView entry = new TextView(getContext());
        // The fixed id is what lets the caller's findViewById reach this entry.
        entry.setId(id);
        entry.setText(text);
        entry.setTextColor(Color.DKGRAY);
        entry.setGravity(Gravity.CENTER);
        // Each entry gets 20dp of padding above and below; the left and right padding is zero.
        int pad = ScreenUtil.dpToPx(getContext(), 20);
        entry.setPadding(0, pad, 0, pad);
        // A width of 0 with a weight of 1 splits the row into three equal columns.
        root.addView(entry, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
}

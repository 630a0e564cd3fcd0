package com.zenrevex.c.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevex.c.R;

/**
 * Screen title bar: back button (iv_back), title, and a right text (tv_right) or image (iv_right).
 * The back button finishes the host Activity unless the screen binds its own click on iv_back.
 * Layouts set the texts with app:titleText and app:rightText.
 */
public class TitleBar extends RelativeLayout {

    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this);
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        ivRight = findViewById(R.id.iv_right);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            Context c = getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) ((Activity) c).finish();
        });
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        tvTitle.setText(a.getString(R.styleable.TitleBar_titleText));
        setRightText(a.getString(R.styleable.TitleBar_rightText));
        a.recycle();
    }

    public void setTitleText(int resId) {
        tvTitle.setText(resId);
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    public void setRightText(int resId) {
        setRightText(getContext().getString(resId));
    }

    /** An empty text hides the right text. */
    public void setRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightImage(int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(VISIBLE);
    }

    public void setOnRightTextClickListner(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    /** Listens to clicks on the title. */
    public void setListener(OnClickListener listener) {
        tvTitle.setOnClickListener(listener);
    }

    public TextView getRightTextView() {
        return tvRight;
    }
}

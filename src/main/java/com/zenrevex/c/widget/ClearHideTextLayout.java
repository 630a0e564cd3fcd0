/*
 * A horizontal layout that holds a ClearEditText, which takes the remaining width, and a toggle
 * word. The field starts as a hidden password. The layout's hint attribute is copied into the
 * field. Each tap on the toggle switches the field's input type between hidden and visible
 * password, and flips the toggle's label between its two words.
 */
package com.zenrevex.c.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Password field: a {@link ClearEditText} that hides its text, and a word button that shows or
 * hides it. The layout's android:hint goes to the field.
 */
public class ClearHideTextLayout extends LinearLayout {

    /**
     * The toggle decides the current state by comparing the field's input type with HIDDEN
     * exactly.
     */
    private static final int HIDDEN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    private static final int SHOWN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;

    private final ClearEditText mEdit;

    public ClearHideTextLayout(Context context) {
        this(context, null);
    }

    public ClearHideTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mEdit = new ClearEditText(context);
        // Removing the field's background leaves the layout to draw the frame.
        mEdit.setBackground(null);
        mEdit.setSingleLine(true);
        mEdit.setInputType(HIDDEN);
        // Reads only android:hint from the attributes the layout was inflated with.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        mEdit.setHint(a.getText(0));
        a.recycle();
        // A width of 0 with a weight of 1 gives the field all the space the toggle leaves.
        addView(mEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView toggle = new TextView(context);
        toggle.setText("显示");
        toggle.setTextColor(Color.parseColor("#1E88E5"));
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        toggle.setPadding(pad, pad, pad, pad);
        toggle.setOnClickListener(v -> {
            boolean hidden = mEdit.getInputType() == HIDDEN;
            mEdit.setInputType(hidden ? SHOWN : HIDDEN);
            // Moves the cursor back to the end after the input type changes.
            mEdit.setSelection(mEdit.length());
            toggle.setText(hidden ? "隐藏" : "显示");
        });
        addView(toggle);
    }

    /** The entered text, untrimmed. */
    public String getText() {
        return mEdit.getText().toString();
    }
}

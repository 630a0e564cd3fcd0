/*
 * An AppCompatEditText that puts a clear icon in the right compound-drawable slot. The icon is
 * shown only while the field has focus and holds text. updateClearIcon recomputes this after every
 * text change and focus change. A touch released over the icon area empties the field, and that
 * edit itself hides the icon through the text watcher.
 */
package com.zenrevex.c.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zenrevex.c.R;

/**
 * EditText with a clear icon at its right end, shown while it has focus and text; a tap on the
 * icon empties it.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * The clear icon has bounds set once in init; onTouchEvent uses its width to find the tap
     * area.
     */
    private Drawable mClear;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mClear = AppCompatResources.getDrawable(getContext(), R.drawable.abc_ic_clear_material);
        // Bounds are needed because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // draws a drawable with the bounds it already has.
        mClear.setBounds(0, 0, mClear.getIntrinsicWidth(), mClear.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText(""), so the icon hides as soon as the
                // field is emptied.
                updateClearIcon();
            }
        });
        // Sets the starting state once the icon exists.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (mClear == null) return; // called by the super constructor, before the icon exists
        Drawable[] d = getCompoundDrawables();
        boolean show = hasFocus() && length() > 0;
        // Only the right slot is changed; the left, top and bottom drawables are kept as they
        // were.
        setCompoundDrawables(d[0], d[1], show ? mClear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This counts only while the icon is showing and the lift lands inside the icon's width,
        // measured from the inner edge of the right padding. For example, with width 600, right
        // padding 20 and an icon 48 wide, x must be at least 532.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - mClear.getBounds().width()) {
            setText("");
            // The event is consumed, so the base EditText does not act on this tap.
            return true;
        }
        return super.onTouchEvent(event);
    }
}

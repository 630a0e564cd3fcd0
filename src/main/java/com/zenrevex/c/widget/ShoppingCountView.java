/*
 * Builds the control in code as three text views in a row: an oval "-" button, the count, and an
 * oval "+" button, each button with a blue stroke. Every change to the count goes through
 * setShoppingCount, which clamps it and updates the text and the visibility together, so mNum and
 * the display stay in step. Both click handlers update the count before they call the listener, so
 * the listener reads the new value.
 */
package com.zenrevex.c.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Count control "- n +". At 0 only "+" shows. Each tap changes the shown count by one and then
 * tells the listener the new count; the listener may set the count back with setShoppingCount.
 * A "+" tap also pulses the anim target view (the cart's count badge) when one is set.
 */
public class ShoppingCountView extends LinearLayout {

    public interface ShoppingClickListener {
        void onAddClick(int num);

        void onMinusClick(int num);
    }

    private final TextView mMinus;
    private final TextView mCount;
    private int mNum;
    private View mAnimTarget;
    private ShoppingClickListener mListener;

    public ShoppingCountView(Context context) {
        this(context, null);
    }

    public ShoppingCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mMinus = button("-", Color.WHITE, Color.parseColor("#1E88E5"));
        mCount = new TextView(context);
        mCount.setGravity(Gravity.CENTER);
        mCount.setMinWidth(dp(28));
        mCount.setTextColor(Color.parseColor("#333333"));
        TextView plus = button("+", Color.parseColor("#1E88E5"), Color.WHITE);
        addView(mMinus);
        addView(mCount);
        addView(plus);
        mMinus.setOnClickListener(v -> {
            // At 0 the tap is dropped and the listener is not called, so the count never goes
            // below zero from the UI.
            if (mNum <= 0) return;
            setShoppingCount(mNum - 1);
            if (mListener != null) mListener.onMinusClick(mNum);
        });
        plus.setOnClickListener(v -> {
            setShoppingCount(mNum + 1);
            if (mAnimTarget != null) {
                // The pulse grows the target to 1.4 times its size about its centre for 150 ms.
                // With one reversed repeat it shrinks back to normal size, 300 ms in all.
                ScaleAnimation pulse = new ScaleAnimation(1f, 1.4f, 1f, 1.4f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                pulse.setDuration(150);
                pulse.setRepeatCount(1);
                pulse.setRepeatMode(Animation.REVERSE);
                mAnimTarget.startAnimation(pulse);
            }
            if (mListener != null) mListener.onAddClick(mNum);
        });
        // Starts at 0, so only "+" is visible until a count is set.
        setShoppingCount(0);
    }

    private TextView button(String text, int fill, int textColor) {
        TextView b = new TextView(getContext());
        b.setText(text);
        b.setGravity(Gravity.CENTER);
        b.setTextColor(textColor);
        b.setTextSize(16);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(fill);
        shape.setStroke(dp(1), Color.parseColor("#1E88E5"));
        b.setBackground(shape);
        b.setLayoutParams(new LayoutParams(dp(24), dp(24)));
        return b;
    }

    private int dp(int value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 28 dp at
        // density 1.33 gives 37.24 + 0.5, which becomes 37.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setShoppingCount(int num) {
        // Negative input becomes 0; for example, setShoppingCount(-3) shows "0" with "-" and the
        // count hidden.
        mNum = Math.max(num, 0);
        mCount.setText(String.valueOf(mNum));
        // INVISIBLE rather than GONE keeps the space of "-" and the count, so "+" stays in the
        // same place at 0.
        mMinus.setVisibility(mNum > 0 ? VISIBLE : INVISIBLE);
        mCount.setVisibility(mNum > 0 ? VISIBLE : INVISIBLE);
    }

    public void setAnimTargetView(View target) {
        mAnimTarget = target;
    }

    public void setOnShoppingClickListener(ShoppingClickListener listener) {
        mListener = listener;
    }
}

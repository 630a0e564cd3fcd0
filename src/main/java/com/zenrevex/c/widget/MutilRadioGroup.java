/*
 * A RadioGroup that keeps one radio button checked even when buttons sit in nested layouts. Each
 * time a child is added, addView walks into it and gives every RadioButton found a shared listener
 * (and an id if it has none). The listener unchecks the last button recorded and stores the new
 * one's id, which getCheckedRadioButtonId then returns. Buttons have to be inside a nested layout
 * before that layout is added, because the walk runs only at add time.
 */
package com.zenrevex.c.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup whose radio buttons may sit inside child layouts: checking any of them, at any
 * depth, unchecks the others, and getCheckedRadioButtonId returns it.
 */
public class MutilRadioGroup extends RadioGroup {

    /**
     * The id of the button checked last, or NO_ID; this is the value reported as the group's
     * checked button.
     */
    private int mCheckedId = View.NO_ID;
    /**
     * Set while the listener changes other buttons, so any check events those changes fire are
     * ignored.
     */
    private boolean mProtect;

    private final CompoundButton.OnCheckedChangeListener mListener = (button, isChecked) -> {
        // Uncheck events are ignored; only a newly checked button changes the state.
        if (!isChecked || mProtect) return;
        mProtect = true;
        // No other button needs unchecking when nothing was recorded or the same button is checked
        // again.
        if (mCheckedId != View.NO_ID && mCheckedId != button.getId()) {
            View old = findViewById(mCheckedId);
            if (old instanceof RadioButton) ((RadioButton) old).setChecked(false);
        }
        // RadioGroup itself tracks only direct children; forget its pick when a nested one wins.
        if (button.getParent() != this) clearCheck();
        mProtect = false;
        // The id is recorded last, after the old button has been released.
        mCheckedId = button.getId();
    };

    public MutilRadioGroup(Context context) {
        super(context);
    }

    public MutilRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Walks the whole subtree of the new child, so buttons nested at any depth get hooked.
        hook(child);
    }

    private void hook(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            // Buttons without an id get a generated one, because mCheckedId and findViewById
            // depend on ids.
            if (button.getId() == View.NO_ID) button.setId(View.generateViewId());
            button.setOnCheckedChangeListener(mListener);
            // A button that is already checked is registered at once; if several are, the last one
            // hooked stays checked.
            if (button.isChecked()) mListener.onCheckedChanged(button, true);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) hook(group.getChildAt(i));
        }
    }

    @Override
    public int getCheckedRadioButtonId() {
        // Returns this class's own record instead of RadioGroup's, since RadioGroup tracks only
        // direct children.
        return mCheckedId;
    }
}

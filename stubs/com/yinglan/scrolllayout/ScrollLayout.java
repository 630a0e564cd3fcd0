// Stand-in for the sliding panel library's ScrollLayout: its first child slides between full (top), half open and hidden (exit), by drag or by code.
package com.yinglan.scrolllayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yinglan.scrolllayout.content.ContentRecyclerView;

public class ScrollLayout extends FrameLayout {

    public enum Status {
        CLOSED, OPENED, EXIT
    }

    public interface OnScrollChangedListener {
        /** 0 when the panel fills the layout, 1 when it has left it. */
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        void onChildScroll(int top);
    }

    private final int touchSlop;
    private OnScrollChangedListener listener;
    private Status status = Status.OPENED;
    private float downY, lastY;
    private ValueAnimator animator;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (getBackground() == null) setBackgroundColor(Color.TRANSPARENT);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public void setToOpen() {
        scrollTo(Status.OPENED);
    }

    public void setToExit() {
        scrollTo(Status.EXIT);
    }

    private View panel() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private float offsetOf(Status s) {
        // The three positions are fixed as top, half and full height; the constructor reads no
        // attributes, unlike the library, which takes its offsets from layout attributes.
        return s == Status.CLOSED ? 0 : s == Status.OPENED ? getHeight() / 2f : getHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (panel() != null) panel().setTranslationY(offsetOf(status));
    }

    private void moveTo(float offset) {
        panel().setTranslationY(offset);
        if (listener != null) {
            listener.onChildScroll((int) offset);
            listener.onScrollProgressChanged(getHeight() == 0 ? 0 : offset / getHeight());
        }
    }

    private void scrollTo(Status target) {
        if (panel() == null) return;
        if (animator != null) animator.cancel();
        status = target;
        animator = ValueAnimator.ofFloat(panel().getTranslationY(), offsetOf(target));
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveTo((Float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) listener.onScrollFinished(target);
            }
        });
        animator.start();
    }

    private boolean listCanScrollUp(View view) {
        // Only ContentRecyclerView descendants are asked whether they can scroll, so the library's
        // ContentScrollView and ContentListView count as being at their top.
        if (view instanceof ContentRecyclerView) return view.canScrollVertically(-1);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (listCanScrollUp(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View panel = panel();
        if (panel == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || downY < panel.getTranslationY()) return false;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) < touchSlop) return false;
        // Once the panel is full, the list scrolls itself until it is back at its top.
        if (panel.getTranslationY() <= 0 && (dy < 0 || listCanScrollUp(panel))) return false;
        lastY = ev.getY();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View panel = panel();
        if (panel == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return downY >= panel.getTranslationY();
            case MotionEvent.ACTION_MOVE:
                float offset = Math.max(0, Math.min(getHeight(), panel.getTranslationY() + ev.getY() - lastY));
                lastY = ev.getY();
                moveTo(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float now = panel.getTranslationY();
                Status nearest = Status.CLOSED;
                for (Status s : Status.values()) {
                    if (Math.abs(offsetOf(s) - now) < Math.abs(offsetOf(nearest) - now)) nearest = s;
                }
                scrollTo(nearest);
                return true;
        }
        return true;
    }
}

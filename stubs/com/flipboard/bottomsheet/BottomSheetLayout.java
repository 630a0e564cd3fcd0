// Stand-in for the sheet library's BottomSheetLayout: shows a given view at the bottom over a dimmed cover; a tap on the cover dismisses it.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    private View cover;
    private View sheet;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSheetShowing() {
        return sheet != null;
    }

    /**
     * Adds the sheet instantly, without the slide-up animation and dragging that the library's own
     * sheet has.
     */
    public void showWithSheetView(View sheetView) {
        dismissSheet();
        if (sheetView.getParent() != null) ((ViewGroup) sheetView.getParent()).removeView(sheetView);
        cover = new View(getContext());
        cover.setBackgroundColor(0x66000000);
        cover.setOnClickListener(v -> dismissSheet());
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        sheet = sheetView;
        addView(sheet, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void dismissSheet() {
        if (sheet == null) return;
        removeView(cover);
        removeView(sheet);
        cover = null;
        sheet = null;
    }
}

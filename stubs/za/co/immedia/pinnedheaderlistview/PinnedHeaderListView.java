// Stand-in for the sectioned list library's PinnedHeaderListView: a ListView that keeps the current section's header drawn on top and reports clicks by section.
package za.co.immedia.pinnedheaderlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that works with a SectionedBaseAdapter in two ways. It turns row clicks, after
 * subtracting list header views, into section or in-section item callbacks. After drawing its
 * children, it paints the first visible row's section header at the top, pushed up as the next
 * section's header row scrolls in.
 */
public class PinnedHeaderListView extends ListView {

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id);

        void onSectionClick(AdapterView<?> adapterView, View view, int section, long id);
    }

    private SectionedBaseAdapter sectioned;
    private View pinned;

    public PinnedHeaderListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        sectioned = adapter instanceof SectionedBaseAdapter ? (SectionedBaseAdapter) adapter : null;
        super.setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener((parent, view, rawPosition, id) -> {
            int position = rawPosition - getHeaderViewsCount();
            if (listener == null || sectioned == null || position < 0 || position >= sectioned.getCount()) return;
            int section = sectioned.getSectionForPosition(position);
            if (sectioned.isSectionHeader(position)) {
                listener.onSectionClick(parent, view, section, id);
            } else {
                listener.onItemClick(parent, view, section, sectioned.getPositionInSectionForPosition(position), id);
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (sectioned == null || first < 0 || first >= sectioned.getCount() || getChildCount() == 0) return;
        // The first row's section header is drawn at the top, pushed up by the next header as it arrives.
        int section = sectioned.getSectionForPosition(first);
        pinned = sectioned.getSectionHeaderView(section, pinned, this);
        pinned.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinned.layout(0, 0, pinned.getMeasuredWidth(), pinned.getMeasuredHeight());
        int top = 0;
        if (first + 1 < sectioned.getCount() && sectioned.isSectionHeader(first + 1) && getChildCount() > 1) {
            top = Math.min(0, getChildAt(1).getTop() - pinned.getMeasuredHeight());
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), top);
        pinned.draw(canvas);
        canvas.restore();
    }
}

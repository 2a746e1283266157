/*
 * AdapterView that lays every adapter item out in a single row. Each data change discards the
 * children and creates one new view per item, with no recycling. onMeasure gives each child its
 * natural width and at most the row's height. onLayout places the children left to right, shifted
 * by a scroll offset. A GestureDetector changes that offset as the user drags, clamped so the
 * content's right edge never moves inside the view.
 */
package com.calvonex.app.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表：adapter 的每一项从左到右排开，左右拖动滚动
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Scroll offset in pixels, from 0 up to the content width minus the view width; reset to 0
     * whenever the children are rebuilt.
     */
    private int mScrollX;
    private final GestureDetector mGesture;

    /**
     * Both notifications rebuild every child, so any adapter change also returns the row to its
     * start.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            resetViews();
        }

        @Override
        public void onInvalidated() {
            resetViews();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the following move events coming, so onScroll can
                // report drags.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, so dragging left raises the
                // offset and brings later items into view.
                scrollByX((int) distanceX);
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering from the old adapter stops its later changes from rebuilding this list.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        resetViews();
    }

    @Override
    public View getSelectedView() {
        // No selection is kept: there is never a selected view, and setSelection ignores its
        // argument.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void resetViews() {
        removeAllViewsInLayout();
        mScrollX = 0;
        if (mAdapter != null) {
            // convertView is null, so every item gets a fresh view, and all items are created at
            // once, not only the visible ones.
            for (int i = 0; i < mAdapter.getCount(); i++) {
                View child = mAdapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // Children without params get their own width and the full height.
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // Adding in layout avoids a layout request per child; the single requestLayout
                // below covers them all.
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child may be as wide as it likes; its height is capped at this view's height
            // unless that height is unspecified.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                            ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                            : MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }
        // Unless the height is exact, the view takes the tallest child's height, e.g. children of
        // 40 and 56 px give 56 px. The width stays as the base measure left it.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), maxChildHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children start at minus the offset, e.g. with offset 30 and widths 100 and 80 they span
        // -30 to 70 and 70 to 150.
        int x = -mScrollX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private int contentWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    private void scrollByX(int dx) {
        // Example: 500 px of content in a 320 px view gives a maximum of 180, so an offset of 200
        // is held at 180. Content narrower than the view gives 0, so it does not scroll.
        int max = Math.max(0, contentWidth() - getWidth());
        mScrollX = Math.max(0, Math.min(max, mScrollX + dx));
        // A new layout pass is needed, not just a redraw, because onLayout reads mScrollX to place
        // the children.
        requestLayout();
    }

    /**
     * The detector sees every event first. The list takes over only on a move the detector reports
     * as a scroll, so taps still reach the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 让子项先收到点击；横向拖动超过一点距离后交给列表滚动
        return mGesture.onTouchEvent(ev) && ev.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGesture.onTouchEvent(event);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }
}

/*
 * Vertical picker drawn directly on a canvas from a NumericWheelAdapter. The centre row is the
 * current item, and the rows above and below show its neighbours, wrapping round when the wheel is
 * cyclic. Dragging builds up a pixel offset; each time it passes half a row, the current item
 * moves by one and a full row is taken off the offset. Releasing drops what is left of the offset,
 * so the current item sits centred. Listeners are told when a drag starts and when it ends.
 */
package com.calvonex.app.ui.view.wheelView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.calvonex.app.ui.view.wheelView.adapter.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择：显示 visibleItems 行，中间一行为当前项；上下拖动换项，松手后停在最近的一项
 */
public class WheelView extends View {

    public interface OnWheelScrollListener {
        void onScrollingStarted(WheelView wheel);

        void onScrollingFinished(WheelView wheel);
    }

    private NumericWheelAdapter viewAdapter;
    private boolean isCyclic;
    private int visibleItems = 5;
    private int currentItem;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Row height, 40 dp in pixels, e.g. 120 px at density 3. The view is this times visibleItems
     * tall unless the parent sets its size.
     */
    private final int itemHeight;
    private float lastY;
    /**
     * Drag distance in pixels not yet turned into an item change. It stays within half a row,
     * except past either end of a non-cyclic wheel, and is 0 when no drag is in progress.
     */
    private float scrollingOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
    }

    /**
     * Clamps the current item into the new adapter's range, e.g. item 30 with 24 items becomes 23;
     * an empty adapter gives 0.
     */
    public void setViewAdapter(NumericWheelAdapter adapter) {
        viewAdapter = adapter;
        if (currentItem >= getItemsCount()) {
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
        invalidate();
    }

    /**
     * The count changes the view's height, so a new layout is needed and not just a redraw.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Does nothing when there are no items. An index out of range is ignored, or on a cyclic wheel
     * wraps, e.g. with 12 items -1 becomes 11 and 13 becomes 1.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        currentItem = index;
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps this height where the parent allows it, and otherwise uses the
        // parent's exact or maximum size.
        int height = itemHeight * visibleItems;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        // One extra row is drawn on each side so rows coming in during a drag are already painted;
        // 5 visible rows draw offsets -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                if (!isCyclic) {
                    continue;
                }
                index = ((index % count) + count) % count;
            }
            // Row i sits i rows from the centre, moved by the current drag offset.
            float y = centerY + i * itemHeight + scrollingOffset;
            textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            CharSequence text = viewAdapter.getItemText(index);
            // Taking off half of ascent plus descent centres the text vertically on y.
            canvas.drawText(text.toString(), getWidth() / 2f, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
        // The two lines mark the top and bottom of the centre row and do not move during a drag.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false when disabled or empty, so the touch goes to other views.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps scrolling parents from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A downward drag is positive and brings earlier items towards the centre.
                scrollingOffset += event.getY() - lastY;
                lastY = event.getY();
                // 拖过一整行就换项
                while (scrollingOffset > itemHeight / 2f && (isCyclic || currentItem > 0)) {
                    // E.g. with 120 px rows, an offset of 70 becomes -50 as the previous item
                    // becomes current, so the rows stay where they were on screen.
                    scrollingOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                // Same for an upward drag. At the last item of a non-cyclic wheel the loop stops,
                // and the offset keeps growing with the finger.
                while (scrollingOffset < -itemHeight / 2f && (isCyclic || currentItem < getItemsCount() - 1)) {
                    scrollingOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the leftover offset snaps the current item to the centre at once, with
                // no animation.
                scrollingOffset = 0;
                invalidate();
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(this);
                }
                break;
        }
        // Returning true keeps the move and up events coming after the down.
        return true;
    }
}

/*
 * A vertical picker built as a LinearLayout of visibleItems adapter rows centred on currentItem.
 * updateRows refills the rows from the adapter around the current index. A drag builds up a pixel
 * offset that moves currentItem one row per row height and scrolls the view by the remainder;
 * lifting the finger resets the scroll. Changing listeners hear only changes caused by a drag, and
 * scrolling listeners hear a drag start and end. dispatchDraw draws two lines around the middle
 * row.
 */
package com.cx.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: shows visibleItems rows of its adapter with the current item in the middle,
 * between two lines. A touch drag moves the current item one row per row height dragged and
 * snaps back to a row when the finger lifts.
 */
public class WheelView extends LinearLayout {
    private AbstractWheelTextAdapter adapter;
    /**
     * With an odd count the current item sits exactly in the middle: with 5, the rows show
     * currentItem-2 through currentItem+2.
     */
    private int visibleItems = 5;
    private int currentItem;
    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private Paint linePaint = new Paint();
    private int touchSlop;
    /**
     * lastY is the last touch y. offset is the dragged distance in pixels not yet turned into a
     * row change, and it is kept within half a row.
     */
    private float lastY;
    private float offset;
    /**
     * True once a drag has passed the touch slop, until the finger lifts or the gesture is
     * cancelled.
     */
    private boolean scrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        linePaint.setColor(Color.LTGRAY);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sets the adapter, or refreshes the rows after its data changed. The current index is kept,
     * even past the new end (that row then shows blank).
     */
    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        // Only a different adapter clears the old rows; the same adapter refills the existing rows
        // in place.
        if (this.adapter != adapter) {
            removeAllViews();
            this.adapter = adapter;
        }
        updateRows();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        updateRows();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to index (kept within the adapter's items). Only a drag tells the changing listeners:
     * the pickers reset their dependent wheels from code and set the texts themselves.
     */
    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    private void setCurrentItem(int index, boolean byDrag) {
        if (adapter != null) {
            // Clamped to 0..count-1. With an empty adapter, min gives -1 and max then gives 0.
            index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        }
        // An unchanged index means no row update and no listener call.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        updateRows();
        // setCurrentItem(int) passes false, so moves made from code stay silent.
        if (!byDrag) {
            return;
        }
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void updateRows() {
        if (adapter == null) {
            return;
        }
        // first can be negative near the start. For example, currentItem 1 with 5 rows gives first
        // -1, and that slot gets an empty row.
        int first = currentItem - visibleItems / 2;
        for (int i = 0; i < visibleItems; i++) {
            // Existing children are passed as cached views, so the adapter rebinds them instead of
            // inflating new ones.
            View cached = i < getChildCount() ? getChildAt(i) : null;
            int index = first + i;
            View row = index >= 0 && index < adapter.getItemsCount()
                    ? adapter.getItem(index, cached, this) : adapter.getEmptyItem(cached, this);
            // The adapter hands back the cached view when it gets one, so a view is added at i
            // only when there was no child there.
            if (row != cached) {
                if (cached != null) {
                    removeViewAt(i);
                }
                addView(row, i);
            }
        }
        // Drops surplus rows left after visibleItems shrank.
        while (getChildCount() > visibleItems) {
            removeViewAt(visibleItems);
        }
    }

    private int getRowHeight() {
        // Uses the first row's height. Before layout that height is 0, so the view height divided
        // by visibleItems is used instead. The result is at least 1, so the drag loops always make
        // progress.
        int height = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
        if (height <= 0) {
            height = getHeight() / Math.max(1, visibleItems);
        }
        return Math.max(1, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down only records the start point; returning true keeps the following move and
                // up events coming to this view.
                lastY = event.getY();
                offset = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    // Moves within the touch slop are ignored, so taps do not scroll.
                    if (Math.abs(lastY - event.getY()) < touchSlop) {
                        return true;
                    }
                    scrolling = true;
                    // Once the wheel is dragging, this stops a scrolling parent from taking over
                    // the gesture.
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                // A finger moving up makes offset positive, which moves toward higher indices.
                offset += lastY - event.getY();
                lastY = event.getY();
                int rowHeight = getRowHeight();
                int target = currentItem;
                // Each time the offset passes half a row, the target moves one row and a whole row
                // is subtracted. With rowHeight 40 and offset 25, the target goes up by 1 and
                // offset becomes -15. Both loops stop at the first and last item.
                while (offset > rowHeight / 2f && target < adapter.getItemsCount() - 1) {
                    target++;
                    offset -= rowHeight;
                }
                while (offset < -rowHeight / 2f && target > 0) {
                    target--;
                    offset += rowHeight;
                }
                // At either end the loops stop early, so this clamp keeps the wheel from being
                // pulled more than half a row past its ends.
                offset = Math.max(-rowHeight / 2f, Math.min(rowHeight / 2f, offset));
                // byDrag is true, so the changing listeners hear this move.
                setCurrentItem(target, true);
                // Scrolls the content by the remaining offset, so the rows follow the finger
                // between row steps.
                scrollTo(0, Math.round(offset));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps back to the row already chosen; the index does not change here.
                offset = 0;
                scrollTo(0, 0);
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                return true;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int middle = visibleItems / 2;
        if (middle < getChildCount()) {
            View row = getChildAt(middle);
            // The canvas is already shifted by the scroll, so adding getScrollY keeps the lines
            // still on screen while the rows move under them.
            canvas.drawLine(0, row.getTop() + getScrollY(), getWidth(), row.getTop() + getScrollY(), linePaint);
            canvas.drawLine(0, row.getBottom() + getScrollY(), getWidth(), row.getBottom() + getScrollY(), linePaint);
        }
    }
}

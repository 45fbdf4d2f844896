// Stand-in for SwipeMenuListView: a plain ListView (the app uses no swipe-menu API), as tall as all its rows inside a scroll view.
package com.cisetech.swipemenudemo.swipemenu.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A scroll view measures its content unbounded, where a list would show one row: it takes its full height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

// Stand-in for SwipeMenuListView: a plain ListView (the app uses no swipe-menu API).
package com.cisetech.swipemenudemo.swipemenu.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

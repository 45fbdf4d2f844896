/*
 * A ScrollView that reports scroll changes, a downward drag and the moment scrolling stops to a
 * ScrollViewListener. onScrollChanged stamps scrollTime, and each touch event or scrollBy/scrollTo
 * call restarts a Timer. The Timer checks every 100 ms and, once more than 100 ms pass with no
 * scroll change, posts scrollStop to the UI thread and stops itself.
 */
package com.cx.commonlib;

import android.content.Context;
import android.support.annotation.Px;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import java.util.Timer;
import java.util.TimerTask;

public class MyScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener = null;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The timer task reads this stamp to decide that scrolling has stopped.
        scrollTime=System.currentTimeMillis();
        if (scrollViewListener != null) {
            scrollViewListener.scrollChanged(l, t, oldl, oldt);
        }

    }

    float downY=0;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every touch event, moves included, restarts the stop check.
        checkScrollStop();
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            // Where the finger went down, so ACTION_UP can measure the drag.
            downY = ev.getY();
        }else if(ev.getAction()==MotionEvent.ACTION_UP){
            // A finger lifted 20 px or more below where it went down counts as scrollDown, for
            // example down at 100 and up at 125.
            if(ev.getY() - downY >=20){
                if(scrollViewListener!=null){
                    scrollViewListener.scrollDown();
                }
            }
        }
        return super.onTouchEvent(ev);
    }



    private TimerTask task;
    private Timer timer;
    private long scrollTime;


    /**
     * Cancels any earlier timer and task so only one check runs, then starts polling again.
     */
    private void checkScrollStop() {
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        timer=new Timer();
        // Captured so the task stops its own timer even after a later call has replaced the field.
        final Timer own = timer;
        task=new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread: a last scroll at 1000 ms and a check at 1150 ms gives
                // 150, which is over 100, so a stop is reported.
                if(System.currentTimeMillis()-scrollTime>100){
                    // post runs the listener on the UI thread, where it may touch views.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (scrollViewListener != null) {
                                scrollViewListener.scrollStop();
                            }
                        }
                    });
                    // One stop report per timer; the next touch or scroll starts a new one.
                    own.cancel();
                }
            }
        };
        // The first check runs at once, so touching a view that has not scrolled for over 100 ms
        // reports a stop straight away.
        timer.schedule(task, 0, 100);
    }

    public interface ScrollViewListener {
        void scrollChanged(int l, int t, int oldl, int oldt);

        void scrollStop();

        void scrollDown();
    }

    @Override
    public void scrollBy(@Px int dx, @Px int dy) {
        super.scrollBy(dx, dy);
        // Scrolls from code also restart the stop check.
        checkScrollStop();
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        checkScrollStop();
    }
}

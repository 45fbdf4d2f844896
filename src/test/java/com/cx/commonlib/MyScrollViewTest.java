/*
 * Puts a MyScrollView on a plain Robolectric activity and scrolls it. Through its listener, the
 * test checks that the scroll-stop call arrives on the main looper's thread.
 */
package com.cx.commonlib;

import android.app.Activity;
import android.os.Looper;

import com.talvedex.transit.AppHarness;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertSame;

/** The scroll view's stop watch, on a plain activity. */
public class MyScrollViewTest extends AppHarness {

    @Test
    public void scrollStopIsToldOnTheMainThread() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyScrollView scrollView = new MyScrollView(activity);
        activity.setContentView(scrollView);
        // A one-element array is used because the anonymous listener can only capture effectively
        // final locals, so it writes the thread into the array slot.
        final Thread[] told = new Thread[1];
        scrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            public void scrollChanged(int l, int t, int oldl, int oldt) {
            }

            public void scrollStop() {
                told[0] = Thread.currentThread();
            }

            public void scrollDown() {
            }
        });
        // A scroll to the current origin is enough for the test: it expects scrollStop to follow
        // even though the position does not change.
        scrollView.scrollTo(0, 0);
        // Runs the main looper until the listener has fired, failing after the harness's
        // ten-second limit.
        waitFor(() -> told[0] != null);
        // The threads are compared by identity, so a call from any other thread fails even if that
        // thread has the same name.
        assertSame(Looper.getMainLooper().getThread(), told[0]);
    }
}

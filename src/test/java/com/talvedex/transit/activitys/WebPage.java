package com.talvedex.transit.activitys;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.webkit.WebView;

import com.cx.commonlib.MyWebView;
import com.talvedex.transit.R;

import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page side of a screen's MyWebView: the system WebView the TBS view falls back to, and its `js` bridge. */
final class WebPage {

    static ShadowWebView of(Activity activity) {
        MyWebView view = activity.findViewById(R.id.webview);
        return shadowOf((WebView) view.getView());
    }

    /**
     * Calls the bridge method as the page's script does: a WebView runs @JavascriptInterface methods
     * on its own "JavaBridge" thread (one with a looper), not on the main thread.
     */
    static void call(Activity activity, String name, Object... args) throws Exception {
        Object js = of(activity).getJavascriptInterface("js");
        Method method = null;
        for (Method m : js.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                method = m;
            }
        }
        method.setAccessible(true);
        Method target = method;
        Exception[] failure = new Exception[1];
        CountDownLatch done = new CountDownLatch(1);
        HandlerThread bridge = new HandlerThread("JavaBridge");
        bridge.start();
        new Handler(bridge.getLooper()).post(() -> {
            try {
                target.invoke(js, args);
            } catch (Exception e) {
                failure[0] = e;
            }
            done.countDown();
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        bridge.quitSafely();
        if (failure[0] != null) {
            throw failure[0];
        }
    }
}

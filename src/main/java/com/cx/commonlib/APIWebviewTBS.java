package com.cx.commonlib;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.WindowManager;

/**
 * Prepares an activity's window for the X5 (TBS) web view.
 */
public class APIWebviewTBS {

    private static APIWebviewTBS mAPIWebview;

    public static synchronized APIWebviewTBS getAPIWebview() {
        if (mAPIWebview == null) {
            mAPIWebview = new APIWebviewTBS();
        }
        return mAPIWebview;
    }

    /** Hardware acceleration for smooth pages and a translucent format so video layers draw. */
    public void initTBSActivity(Activity activity) {
        activity.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }
}

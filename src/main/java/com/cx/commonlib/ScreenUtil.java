/*
 * Screen helpers built on the display metrics of the given context.
 */
package com.cx.commonlib;

import android.app.Activity;
import android.content.Context;

public class ScreenUtil {

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the cast rounds half up for positive values: 3 dp at density 1.5 is
        // 4.5, giving 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}

package com.talvedex.transit.activitys;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cx.wheelview.WheelView;
import com.talvedex.transit.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What a user does in the pickers, and the album's photo files, for the screens that use them. */
class Pickers {

    /** Drags the wheel up by the given number of rows and lifts the finger. */
    static void drag(Dialog dialog, int wheelId, int rows) {
        WheelView wheel = dialog.findViewById(wheelId);
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        float to = y - rows * wheel.getChildAt(0).getHeight();
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** The dialog the last click opened, laid out. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return dialog;
    }

    /** The region picker: drags province, city and area by the given rows, then confirms. */
    static void pickRegion(int province, int city, int area) {
        Dialog dialog = dialog();
        drag(dialog, R.id.choice_time_year_wheelview, province);
        drag(dialog, R.id.choice_time_month_wheelview, city);
        drag(dialog, R.id.choice_time_day_wheelview, area);
        dialog.findViewById(R.id.choice_time_confirm_tv).performClick();
    }

    /** A photo file of the album. */
    static File photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), ("picture " + name).getBytes());
        return file;
    }
}

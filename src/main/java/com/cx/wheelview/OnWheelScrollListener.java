package com.cx.wheelview;

/**
 * Told by a WheelView when a touch drag starts and when it ends (the wheel has then snapped to a row).
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}

package com.cx.wheelview;

/**
 * Told by a WheelView each time a drag changes its current item (not by setCurrentItem).
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}

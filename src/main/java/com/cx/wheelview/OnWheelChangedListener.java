package com.cx.wheelview;

/**
 * Told by a WheelView each time its current item changes, by a drag or by setCurrentItem.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}

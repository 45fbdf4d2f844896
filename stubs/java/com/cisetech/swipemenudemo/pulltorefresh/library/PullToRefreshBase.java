// Stand-in for PullToRefreshBase: wraps a scrollable view and calls a listener when it is dragged past its top (or bottom).
package com.cisetech.swipemenudemo.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    public enum Mode {
        /** Only a drag down at the top refreshes (the default). */
        PULL_FROM_START,
        /** A drag down at the top or up at the bottom refreshes. */
        BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final T mRefreshableView;
    private final int touchSlop;
    /** How far a drag must go to refresh: 60dp. */
    private final int threshold;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private float downY;
    private boolean pulling;
    private boolean pullDown;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        mRefreshableView = createRefreshableView(context, attrs);
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the content is scrolled to its top. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the content is scrolled to its bottom. */
    protected abstract boolean isReadyForPullEnd();

    /** Children given in the layout go into the wrapped view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** Ends a refresh: the content, held off its edge while refreshing, goes back (animated when smoothScroll). */
    public void onRefreshComplete(boolean smoothScroll) {
        if (smoothScroll) {
            mRefreshableView.animate().translationY(0).start();
        } else {
            mRefreshableView.setTranslationY(0);
        }
    }

    private boolean canPull(float dy) {
        return (dy > 0 && isReadyForPullStart()) || (dy < 0 && mode == Mode.BOTH && isReadyForPullEnd());
    }

    /**
     * Watches every touch before the wrapped view does: a drag past the touch slop towards an edge
     * the content is already at is taken from the wrapped view (it gets a CANCEL) and moves the
     * content; let go past the threshold, it calls the listener.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                super.dispatchTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && Math.abs(dy) > touchSlop && canPull(dy)) {
                    pulling = true;
                    pullDown = dy > 0;
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (pulling) {
                    mRefreshableView.setTranslationY(pullDown ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    boolean refresh = event.getActionMasked() == MotionEvent.ACTION_UP
                            && (pullDown ? dy : -dy) > threshold && listener != null;
                    // held a little off the edge until onRefreshComplete
                    mRefreshableView.setTranslationY(!refresh ? 0 : pullDown ? threshold / 2 : -threshold / 2);
                    if (refresh && pullDown) {
                        listener.onPullDownToRefresh(this);
                    } else if (refresh) {
                        listener.onPullUpToRefresh(this);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}

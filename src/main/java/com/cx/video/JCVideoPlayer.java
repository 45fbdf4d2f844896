package com.cx.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Base of the video players: plays a URL in a VideoView. Only one player plays at a time;
 * releaseAllVideos() stops it.
 */
public abstract class JCVideoPlayer extends FrameLayout {
    private static JCVideoPlayer currentPlayer;

    protected String url;
    protected VideoView videoView;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * @param screen  the screen mode; there is only the normal one
     * @param objects extra data for subclasses
     */
    public void setUp(String url, int screen, Object... objects) {
        this.url = url;
    }

    protected void startVideo() {
        releaseAllVideos();
        currentPlayer = this;
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    /**
     * Stops playback; subclasses put their cover back.
     */
    protected void onRelease() {
        videoView.stopPlayback();
    }

    public static void releaseAllVideos() {
        if (currentPlayer != null) {
            currentPlayer.onRelease();
            currentPlayer = null;
        }
    }

    /**
     * There is no full screen to leave, so the back press is never consumed.
     */
    public static boolean backPress() {
        return false;
    }
}

/*
 * Lays a cover, a title and a play button over the base player's VideoView. They are stacked in
 * the FrameLayout in that order, so the button draws on top. A tap on the button hides all three
 * and starts playback. Completion or releaseAllVideos runs onRelease, which stops playback and
 * shows them again, so the overlay follows the one shared current player.
 */
package com.cx.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Video player with a cover image (thumbImageView), a title line and a play button. The cover
 * and button hide while the video plays and come back when it ends or is released.
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {
    /**
     * Public so callers can load a cover image into it.
     */
    public ImageView thumbImageView;
    private ImageView playButton;
    private TextView titleTv;

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTv = new TextView(context);
        titleTv.setTextColor(Color.WHITE);
        titleTv.setPadding(20, 10, 20, 10);
        addView(titleTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a URL from setUp, the tap does nothing and the cover stays.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                thumbImageView.setVisibility(GONE);
                playButton.setVisibility(GONE);
                titleTv.setVisibility(GONE);
                // startVideo first releases any other playing player, which brings that player's
                // overlay back.
                startVideo();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Goes through releaseAllVideos rather than onRelease, so the shared current
                // player is cleared as well.
                releaseAllVideos();
            }
        });
    }

    /**
     * @param objects objects[0], when given, is the title shown over the cover
     */
    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        // A null or missing first extra clears the title, so a reused player does not keep an old
        // one.
        titleTv.setText(objects.length > 0 && objects[0] != null ? objects[0].toString() : "");
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        thumbImageView.setVisibility(VISIBLE);
        playButton.setVisibility(VISIBLE);
        titleTv.setVisibility(VISIBLE);
    }
}

/*
 * Plays one video described by intent extras: the video url, title, description and cover image
 * url. init copies the extras into fields, sets up the player, loads the cover as its thumbnail
 * and fills the two text views. onPause releases all players, and onDestroy calls the player
 * library's backPress.
 */
package com.talvedex.transit.activitys;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cx.video.JCVideoPlayer;
import com.cx.video.JCVideoPlayerStandard;
import com.prirevan.base.BaseActivity;
import com.squareup.picasso.Picasso;
import com.talvedex.transit.R;

//播放视频
public class VideoActivity extends BaseActivity {
    @Bind(R.id.videoview)
    JCVideoPlayerStandard videoview;
    @Bind(R.id.video_title_tv)
    TextView viewTitleTv;
    @Bind(R.id.video_content_tv)
    TextView videoContentTv;

    private String url;
    private String title;
    private String describe;
    private String cover;
    @Override
    protected void init() {
        setTitle("新人课堂");
        // A missing extra gives null. The key strings must match the ones used by the screen that
        // starts this activity.
        url = getIntent().getStringExtra("intent_key_video_url");
        title = getIntent().getStringExtra("intent_key_title_tv");
        describe = getIntent().getStringExtra("intent_key_video_describe");
        cover = getIntent().getStringExtra("intent_key_video_cover_url");

        videoview.setUp(url, 0, title);
        // Picasso loads the cover in the background and puts it into the player's thumbnail view.
        Picasso.with(this).load(cover).into(videoview.thumbImageView);
        videoContentTv.setText(describe);
        viewTitleTv.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is released on every pause, so leaving the screen stops the video.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player's back handling runs after super.onDestroy.
        JCVideoPlayer.backPress();
    }
}

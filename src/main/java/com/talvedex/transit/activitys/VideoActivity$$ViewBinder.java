/*
 * Attaches the player and two text views of the video layout to VideoActivity's fields; no click
 * listeners are set. The field viewTitleTv gets the view with id video_title_tv.
 */
package com.talvedex.transit.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cx.video.JCVideoPlayerStandard;
import com.talvedex.transit.R;

public class VideoActivity$$ViewBinder<T extends VideoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.videoview = (JCVideoPlayerStandard)finder.castView((View)finder.findRequiredView(source, R.id.videoview, "field 'videoview'"), R.id.videoview, "field 'videoview'");
        target.viewTitleTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.video_title_tv, "field 'viewTitleTv'"), R.id.video_title_tv, "field 'viewTitleTv'");
        target.videoContentTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.video_content_tv, "field 'videoContentTv'"), R.id.video_content_tv, "field 'videoContentTv'");
    }

    /**
     * Only the field references are cleared. Stopping playback is left to the activity's onPause
     * and onDestroy.
     */
    public void unbind(T target) {
        target.videoview = null;
        target.viewTitleTv = null;
        target.videoContentTv = null;
    }
}

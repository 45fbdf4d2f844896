/*
 * Tests the classroom's video list, paged by pulls, and a video played in VideoActivity. pull
 * drags the pull-to-refresh view. A pull up loads the next page and a pull down reloads from the
 * first page. The tapped row's intent is checked against the backend's video data and then
 * started, to check its text, playback and release on pause.
 */
package com.talvedex.transit.activitys;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import com.cisetech.swipemenudemo.pulltorefresh.library.PullToRefreshScrollView;
import com.cx.video.JCVideoPlayerStandard;
import com.talvedex.transit.AppHarness;
import com.talvedex.transit.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import standin.server.AdApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22: the classroom's video list, paged by pulls, and a video on the player. */
public class NewClassroomActivityTest extends AppHarness {

    /** A 200 px drag: down with the content at its top, or up with it scrolled to its bottom. */
    static void pull(PullToRefreshScrollView view, boolean down) {
        // The pull view's first child is the inner ScrollView whose position decides which edge
        // can be pulled.
        ScrollView scroll = (ScrollView) view.getChildAt(0);
        // At the top for a pull down, at the content's height for a pull up.
        scroll.scrollTo(0, down ? 0 : scroll.getChildAt(0).getHeight());
        long t = SystemClock.uptimeMillis();
        float from = down ? 100 : 300;
        float to = down ? 300 : 100;
        // Three events 50 ms apart. A pull down moves y from 100 to 300 and a pull up from 300 to
        // 100, a 200 px drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, to, 0));
    }

    @Test
    public void videoListPagesAndOpensThePlayer() {
        signedIn("13800000002");
        NewClassroomActivity activity = start(NewClassroomActivity.class);
        PullToRefreshScrollView pullView = activity.findViewById(R.id.newclassroom_pulltorefreshscrollview);
        ListView list = activity.findViewById(R.id.newclassroom_listview);
        // The first page holds 10 videos.
        waitFor(() -> list.getAdapter().getCount() == 10);
        advance(100);
        // every row is laid out inside the scroll view
        assertEquals(10, list.getChildCount());
        // The pull up appends the next page, two more for 12.
        pull(pullView, false);
        waitFor(() -> list.getAdapter().getCount() == 12);
        // After the first video is removed, the pull down replaces the list with current data: 11
        // rows, not 12 or more.
        AdApi.data(backend).videos.remove(0);
        advance(100);
        pull(pullView, true);
        waitFor(() -> list.getAdapter().getCount() == 11);
        advance(100);
        assertEquals(11, list.getChildCount());

        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent intent = waitForStarted(activity);
        // Row 1 matches the backend's video 1, because the list was reloaded after the removal.
        Map<String, String> video = AdApi.data(backend).videos.get(1);
        assertEquals(video.get("cover"), intent.getStringExtra("intent_key_video_cover_url"));
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        VideoActivity player = screen.get();
        assertEquals(video.get("title"), ((TextView) player.findViewById(R.id.video_title_tv)).getText().toString());
        assertEquals(video.get("desc"), ((TextView) player.findViewById(R.id.video_content_tv)).getText().toString());
        JCVideoPlayerStandard videoview = player.findViewById(R.id.videoview);
        VideoView videoView = (VideoView) videoview.getChildAt(0);
        videoview.getChildAt(3).performClick(); // the play button
        // The play button loads the video's link into the VideoView.
        assertEquals(video.get("videolink"), shadowOf(videoView).getVideoURIString());
        assertTrue(videoView.isPlaying());
        // leaving the screen releases the player: stopped, the cover back
        screen.pause();
        assertFalse(videoView.isPlaying());
        // The cover image shows again after pause.
        assertEquals(View.VISIBLE, videoview.thumbImageView.getVisibility());
    }
}

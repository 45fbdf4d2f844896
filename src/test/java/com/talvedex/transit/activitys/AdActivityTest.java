/*
 * Signs a seed user in, opens the advert list and pages it. The tests like one advert, share
 * another to WeChat and open a third, checking both the rows on screen and the counts the backend
 * recorded. Rows are read through shown, which first advances a layout frame so that the views
 * reflect the adapter's latest data. A second test removes an advert on the server and replaces
 * the user's token, checking that each refusal leads to its toast or to the login action.
 */
package com.talvedex.transit.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cisetech.swipemenudemo.pulltorefresh.library.PullToRefreshScrollView;
import com.talvedex.transit.AppHarness;
import com.talvedex.transit.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.server.AdApi;
import standin.server.User;

import static com.talvedex.transit.OtherApps.installWeChat;
import static com.talvedex.transit.OtherApps.sentToWeChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J24: the adverts with their likes and shares, paging, sharing to WeChat and an advert's page. */
public class AdActivityTest extends AppHarness {

    /** The text a laid-out row of the list shows (after a layout frame). */
    private static String shown(ListView list, int position, int id) {
        // A layout frame has to run before the rebound row views show the adapter's new values.
        advance(20);
        // position is an index among the laid-out child rows, not an adapter position. The two
        // only agree while the list's first visible row is row 0.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static ListView loaded(AdActivity activity) {
        ListView list = activity.findViewById(R.id.ad_listview);
        // The first page holds 10 adverts, and the load is finished once the adapter has counted
        // them.
        waitFor(() -> list.getAdapter().getCount() == 10);
        // 100 ms of frames lets every row of that page be laid out, which the check that follows
        // relies on.
        advance(100);
        return list;
    }

    @Test
    public void advertsLikeShareAndOpen() throws Exception {
        User user = signedIn("13800000002");
        // The SDK only sends to an installed WeChat, so the later share would otherwise leave no
        // intent to read.
        installWeChat();
        AdActivity activity = start(AdActivity.class);
        PullToRefreshScrollView pullView = activity.findViewById(R.id.ad_pulltorefreshscrollview);
        ListView list = loaded(activity);
        // Every row of the first page is a laid-out child, so child indices match positions from 0
        // to 9.
        assertEquals(10, list.getChildCount());
        assertEquals("鲜果超市优惠", shown(list, 1, R.id.ad_title_tv));
        assertEquals("鲜果超市本周特惠活动", shown(list, 1, R.id.ad_describe_tv));
        assertEquals("8条", shown(list, 1, R.id.ad_fabulousnumber_tv));
        assertEquals("3次", shown(list, 1, R.id.ad_sharenumber_tv));
        // Pulling with false brings the next page: the count grows from 10 to 12, so two adverts
        // are appended.
        NewClassroomActivityTest.pull(pullView, false);
        waitFor(() -> list.getAdapter().getCount() == 12);

        // like: counted, and the list reloads with it
        list.getChildAt(1).findViewById(R.id.ad_fabulousnumber_tv).performClick();
        // The like raises the count from 8 to 9. Each poll calls shown, which advances 20 ms and
        // so gives the reload frames to run.
        waitFor(() -> "9条".equals(shown(list, 1, R.id.ad_fabulousnumber_tv)));

        // share: the dialog, WeChat, the share counted (shown once the list is pulled down)
        list.getChildAt(2).findViewById(R.id.ad_sharenumber_tv).performClick();
        // The latest dialog is the share dialog that the click on row 2 just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.forward_wx).performClick();
        assertFalse(dialog.isShowing());
        // Exactly one request must have gone to WeChat since the last look. It is rebuilt through
        // the request type's Bundle constructor.
        SendMessageToWX.Req sent = sentToWeChat(activity, SendMessageToWX.Req::new);
        // The share goes to a chat session rather than the timeline.
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
        assertEquals("洗车会员优惠", sent.message.title);
        assertEquals("洗车会员本周特惠活动", sent.message.description);
        // The count is checked on the backend, because the list does not reload after a share; the
        // backend's list index 2 is the advert shown in row 2.
        waitFor(() -> AdApi.data(backend).adverts.get(2).shares == 6);
        // A pull with true reloads from the top, which brings in the new share count.
        NewClassroomActivityTest.pull(pullView, true);
        waitFor(() -> "6次".equals(shown(list, 2, R.id.ad_sharenumber_tv)));

        // Clicking row 0 opens the page of the advert whose id is 1.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent page = waitForStarted(activity);
        assertEquals(NoTitleWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The URL carries the token the backend issued at sign-in and the advert's id.
        assertEquals("https://app.example/bus/html/advert_details.html?token=" + user.token + "&id=1",
                page.getStringExtra("intent_key_url"));
    }

    @Test
    public void serverRefusals() {
        User user = signedIn("13800000002");
        AdActivity activity = start(AdActivity.class);
        ListView list = loaded(activity);
        // an advert gone from the server since the list came
        AdApi.data(backend).adverts.remove(0);
        list.getChildAt(0).findViewById(R.id.ad_fabulousnumber_tv).performClick();
        waitForToast("广告不存在");
        // logged in elsewhere: the next reload asks to log in again
        backend.state.newToken(user);
        NewClassroomActivityTest.pull(activity.findViewById(R.id.ad_pulltorefreshscrollview), true);
        waitForToast("登录已过期，请重新登录");
        // The stale token leads the app to start an intent with the login action.
        assertEquals("com.talvedex.login", waitForStarted(activity).getAction());
    }
}

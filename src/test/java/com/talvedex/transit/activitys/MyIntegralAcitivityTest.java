/*
 * Tests of the points screen. One test checks that points refresh on resume, shares a goods tile
 * to WeChat's timeline and reports the share through WeChat's reply. The other checks that each
 * link opens its page carrying the user's token. The share dialog comes from
 * MyQRCodeActivityTest.shareDialog, and sentToWeChat reads back the request sent to WeChat.
 */
package com.talvedex.transit.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.talvedex.transit.AppHarness;
import com.talvedex.transit.R;
import com.talvedex.transit.utils.SharedPreferencesUtil;
import com.talvedex.transit.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.User;

import static com.talvedex.transit.OtherApps.installWeChat;
import static com.talvedex.transit.OtherApps.sentToWeChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: my points, the goods' share to WeChat and its report. */
public class MyIntegralAcitivityTest extends AppHarness {

    @Test
    public void tappedGoodsIsSharedToWeChatAndTheShareReported() throws Exception {
        // Makes WeChat appear installed, so the share goes to it.
        installWeChat();
        User user = backend.state.userByPhone("13800000002");
        signedIn("13800000002");
        user.integral = "520";
        ActivityController<MyIntegralAcitivity> created = Robolectric.buildActivity(MyIntegralAcitivity.class).create();
        MyIntegralAcitivity screen = created.get();
        TextView points = screen.findViewById(R.id.myintegral_myintegralnumber_tv);
        // Right after create, before the backend answers, the screen shows 500; after resume it
        // shows 520 from the backend and stores it.
        assertEquals("500", points.getText().toString());
        created.start().resume().visible();
        waitFor(() -> points.getText().toString().equals("520"));
        assertEquals("520", SharedPreferencesUtil.getInstance(screen).getIntegral());
        GridView grid = screen.findViewById(R.id.myintegral_gridview);
        waitFor(() -> grid.getCount() == 2);
        advance(100);
        assertEquals("节能灯", ((TextView) grid.getChildAt(1).findViewById(R.id.item_my_integral_name_tv)).getText().toString());
        // Tile 1's name and its price with the suffix "积分".
        assertEquals("300积分", ((TextView) grid.getChildAt(1).findViewById(R.id.item_my_integral_integral_tv)).getText().toString());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Dialog dialog = MyQRCodeActivityTest.shareDialog();
        dialog.findViewById(R.id.forward_circleoffriends).performClick();
        // The request is rebuilt through SendMessageToWX.Req::new and must target the timeline
        // with an image.
        SendMessageToWX.Req sent = sentToWeChat(screen, SendMessageToWX.Req::new);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.scene);
        assertTrue(sent.message.mediaObject instanceof WXImageObject);
        // WeChat answers: a cancelled share reports nothing, a made one is reported
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // Each reply goes to a fresh WXEntryActivity. A cancelled share opens no new dialog.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        // The OK reply reports the share, and the backend's integral goes from 520 to 530.
        waitFor(() -> user.integral.equals("530"));
    }

    @Test
    public void pagesOpenWithTheToken() {
        String token = signedIn("13800000002").token;
        MyIntegralAcitivity screen = start(MyIntegralAcitivity.class);
        int[] ids = {R.id.myintegral_myorder_tv, R.id.myintegral_details_tv, R.id.myintegral_exchange_details_tv, R.id.myintegral_mall_tv};
        String[] pages = {"WebViewActivity my_order", "WebViewActivity integral_details", "WebViewActivity my_integration",
                "GoodsWebviewActivity commodity_list"};
        for (int i = 0; i < ids.length; i++) {
            advance(10);
            screen.findViewById(ids[i]).performClick();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            // Builds the class short name plus page name. ".activitys.WebViewActivity" becomes
            // "WebViewActivity", and ".../my_order.html?token=<token>" becomes "my_order". A URL
            // without this token doesn't match the pattern, stays whole and fails the assert.
            assertEquals(pages[i], intent.getComponent().getShortClassName().replace(".activitys.", "") + " "
                    + intent.getStringExtra("intent_key_url").replaceAll(".*/(\\w+)\\.html\\?token=" + token, "$1"));
        }
    }
}

/*
 * Tests of the QR code screen: sharing the shown code to WeChat and the expired-token path.
 * shareDialog waits for the share dialog and is reused by other tests. The share test moves to the
 * second of two codes and tries each share choice in turn, checking the scene and image of the
 * request WeChat received.
 */
package com.talvedex.transit.activitys;

import android.app.Dialog;
import android.support.v4.view.ViewPager;

import com.talvedex.transit.AppHarness;
import com.talvedex.transit.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.talvedex.transit.OtherApps.installWeChat;
import static com.talvedex.transit.OtherApps.sentToWeChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19: my QR codes and their share to WeChat. */
public class MyQRCodeActivityTest extends AppHarness {

    /** Waits for the share dialog, which opens once the picture to share has loaded. */
    static Dialog shareDialog() {
        // Requires forward_wx inside the latest showing dialog, so that only the share dialog
        // counts.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.forward_wx) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachShareChoiceSendsTheShownCodeToWeChat() throws Exception {
        signedIn("13800000002");
        installWeChat();
        MyQRCodeActivity screen = start(MyQRCodeActivity.class);
        ViewPager pager = screen.findViewById(R.id.myqrcode_viewpager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        // Goes to page 1 without smooth scrolling, so the change takes effect at once.
        pager.setCurrentItem(1, false);
        int[] choices = {R.id.forward_wx, R.id.forward_circleoffriends};
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline};
        for (int i = 0; i < choices.length; i++) {
            advance(10);
            screen.findViewById(R.id.myqrcode_share_btn).performClick();
            Dialog dialog = shareDialog();
            dialog.findViewById(choices[i]).performClick();
            // Each choice closes the dialog; the next round opens it again with the share button.
            assertFalse(dialog.isShowing());
            SendMessageToWX.Req sent = sentToWeChat(screen, SendMessageToWX.Req::new);
            assertEquals(scenes[i], sent.scene);
            assertTrue(sent.message.mediaObject instanceof WXImageObject);
        }
    }

    @Test
    public void expiredTokenShowsTheMessageAndOpensLogin() {
        // A null backend token makes the first request come back as expired.
        signedIn("13800000002").token = null;
        MyQRCodeActivity screen = start(MyQRCodeActivity.class);
        waitForToast("登录已过期，请重新登录");
        assertEquals("com.talvedex.login", shadowOf(screen).getNextStartedActivity().getAction());
    }
}

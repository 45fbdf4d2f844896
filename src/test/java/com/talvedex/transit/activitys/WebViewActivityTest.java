/*
 * Robolectric tests for the web page screens and the calls their pages make through the `js`
 * bridge. WebPage exposes the system WebView the screen falls back to, and calls a bridge method
 * on a separate looper thread as a page script would. A plain Activity is started as each test
 * class instance is built, and the screens' static start methods are given it. started() then
 * opens the screen from the intent it launched. Tests check the loaded URL or HTML, toolbar looks
 * and visibility, the intents each bridge call starts, and the requests sent to WeChat when
 * sharing.
 */
package com.talvedex.transit.activitys;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedex.transit.AppHarness;
import com.talvedex.transit.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import standin.server.AdApi;

import static com.talvedex.transit.OtherApps.installWeChat;
import static com.talvedex.transit.OtherApps.sentToWeChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25: the web page screens and the calls their pages make through the `js` bridge. */
public class WebViewActivityTest extends AppHarness {
    /**
     * The token is appended per test; with none the page still loads.
     */
    private static final String PAGE = "https://transit.example/bus/html/my_order.html?token=";
    private final Application app = RuntimeEnvironment.getApplication();
    /** The screen the app's own start methods open from. */
    private final Activity previous = start(Activity.class);

    /**
     * Opens the screen from the intent that a start method just launched from previous.
     */
    private <T extends Activity> T started(Class<T> type) {
        return start(type, next(previous));
    }

    /**
     * Pops the next intent the activity started, or null when there is none.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Finds a view in the latest dialog; null when that dialog is not the share dialog.
     */
    private static TextView dialogText(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * Runs a bridge call on a fresh web screen, checks that the screen closed, and returns the
     * intent it opened.
     */
    private Intent closingCall(String name, Object... args) throws Exception {
        WebViewActivity page = start(WebViewActivity.class, new Intent(app, WebViewActivity.class));
        WebPage.call(page, name, args);
        assertTrue(page.isFinishing());
        return next(page);
    }

    @Test
    public void pageLoadsInTitleColourAndBackGoesBackInThePageFirst() {
        // The title colour paints the toolbar; title text and back icon turn white, and the
        // divider and right text are hidden.
        int color = Color.parseColor("#E9426D");
        WebViewActivity.startWebViewActivity(PAGE, color, previous);
        WebViewActivity activity = started(WebViewActivity.class);
        assertEquals(PAGE, WebPage.of(activity).getLastLoadedUrl());
        assertEquals(color, ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.toolbar_title)).getCurrentTextColor());
        ImageView back = activity.findViewById(R.id.iv_back);
        assertEquals(R.mipmap.back_white, shadowOf(back.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, activity.findViewById(R.id.webviewactivity_line).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_right).getVisibility());

        // the user followed a link in the page: back (key, then toolbar) returns in the page first
        WebPage.of(activity).pushEntryToHistory(PAGE);
        WebPage.of(activity).pushEntryToHistory(PAGE + "&page=2");
        // With two history entries, the back key goes back within the page and keeps the screen
        // open.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, WebPage.of(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.toolbar_back).performClick();
        // The history is now at its first entry, so the toolbar back does not call goBack again
        // and closes the screen.
        assertEquals(1, WebPage.of(activity).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageCallsOpenTheirScreens() throws Exception {
        String token = signedIn("13800000002").token;
        WebViewActivity.startWebViewActivity(PAGE + token, previous);
        WebViewActivity activity = started(WebViewActivity.class);

        // ljrz opens the master application screen.
        WebPage.call(activity, "ljrz");
        assertEquals(Apply2MasterActivity.class.getName(), next(activity).getComponent().getClassName());
        WebPage.call(activity, "phone", "13800000009");
        Intent dial = next(activity);
        // phone opens the dialer with a tel: URI and does not call directly.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000009", dial.getDataString());
        WebPage.call(activity, "isflag");
        // isflag's login screen starts later, so it is waited for.
        assertEquals(LoginActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());

        // the address page hides the toolbar; back_confirm_order with a URL brings it back and loads that URL
        WebPage.call(activity, "jump_address");
        // The address page is on its own host and carries the signed-in token.
        waitFor(() -> WebPage.of(activity).getLastLoadedUrl().equals("https://bus.example/bus/html/my_adress.html?token=" + token));
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
        WebPage.call(activity, "back_confirm_order", PAGE + token + "&confirm=1");
        waitFor(() -> WebPage.of(activity).getLastLoadedUrl().endsWith("&confirm=1"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        // without a URL and with no page to go back to, the screen closes
        WebPage.call(activity, "back_confirm_order");
        waitFor(activity::isFinishing);

        // these close the web screen behind the one they open
        String order = "{\"ordernum\":\"T10001\"}";
        Intent evaluate = closingCall("order_comment", order);
        assertEquals(EvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        // The order JSON passes through unchanged as the extra.
        assertEquals(order, evaluate.getStringExtra("intent_key_orderid"));
        Intent book = closingCall("ljyy", "7");
        assertEquals(ReleaseWorkOrderActivity.class.getName(), book.getComponent().getClassName());
        // ljyy here opens the work order screen with the master id; the no-title screen below
        // opens a different screen for the same call.
        assertEquals("7", book.getStringExtra("itnent_key_masterid"));
        // back_set returns to the settings screen.
        assertEquals(SetUpActivity.class.getName(), closingCall("back_set").getComponent().getClassName());
    }

    @Test
    public void backIndexClosesEverythingButHome() throws Exception {
        signedIn("13800000002");
        HomePagerActivity home = start(HomePagerActivity.class);
        SetUpActivity setUp = start(SetUpActivity.class);
        WebViewActivity page = start(WebViewActivity.class, new Intent(app, WebViewActivity.class));
        WebPage.call(page, "back_index");
        // back_index closes the web screen and the settings screen behind it, but leaves home
        // open.
        assertTrue(page.isFinishing());
        assertTrue(setUp.isFinishing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void rightTextSharesThePageOrThePicture() throws Exception {
        installWeChat();
        // Share type 1 shares the right URL as a web page.
        WebViewActivity.startWebViewActivity(PAGE, "http://transit.example/bus/html/invite.html", "分享", 1, previous);
        WebViewActivity activity = started(WebViewActivity.class);
        TextView right = activity.findViewById(R.id.toolbar_right);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("分享", right.getText().toString());
        right.performClick();
        dialogText(R.id.forward_wx).performClick();
        SendMessageToWX.Req sent = sentToWeChat(activity, SendMessageToWX.Req::new);
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
        // The WeChat button shares to a session, with the right URL as the web page link.
        assertEquals("http://transit.example/bus/html/invite.html", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);

        // share type 2: the picture behind the right URL, once loaded
        File picture = File.createTempFile("share", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 4×4 PNG, so the type 2 share has a picture to decode.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WebViewActivity.startWebViewActivity(PAGE, picture.getPath(), "分享", 2, previous);
        activity = started(WebViewActivity.class);
        activity.findViewById(R.id.toolbar_right).performClick();
        // the progress dialog of the new screen is the latest until the picture is loaded
        waitFor(() -> dialogText(R.id.forward_circleoffriends) != null);
        dialogText(R.id.forward_circleoffriends).performClick();
        sent = sentToWeChat(activity, SendMessageToWX.Req::new);
        // The moments button shares the loaded picture to the timeline as an image.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.scene);
        assertTrue(sent.message.mediaObject instanceof WXImageObject);
    }

    @Test
    public void noTitlePageSharesAnAdvertAndHandlesItsCalls() throws Exception {
        signedIn("13800000002");
        installWeChat();
        String advert = "http://transit.example/bus/html/ad_detail.html?id=3";
        NoTitleWebViewActivity.startNoTitleWebViewActivity(advert, previous);
        NoTitleWebViewActivity activity = started(NoTitleWebViewActivity.class);
        assertEquals(advert, WebPage.of(activity).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());

        // The advert's share count before sharing, to check that it rises by exactly one.
        int shares = AdApi.data(backend).adverts.get(2).shares;
        // zhuanfa passes the advert's id, title and content as JSON.
        WebPage.call(activity, "zhuanfa", "{\"data\":{\"id\":\"3\",\"title\":\"招聘司机\",\"content\":\"月薪八千\"}}");
        dialogText(R.id.forward_circleoffriends).performClick();
        // the share counted, and its progress dialog (the latest) closed with the answer
        waitFor(() -> AdApi.data(backend).adverts.get(2).shares == shares + 1 && !ShadowDialog.getLatestDialog().isShowing());
        SendMessageToWX.Req sent = sentToWeChat(activity, SendMessageToWX.Req::new);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.scene);
        // The shared link is built from the advert id, not the page being viewed, and the title
        // and content become the message.
        assertEquals("http://app.example/bus/html/advert_share.html?id=3", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
        assertEquals("招聘司机", sent.message.title);
        assertEquals("月薪八千", sent.message.description);

        WebPage.call(activity, "ljyy", "7");
        assertEquals(Apply2MasterActivity.class.getName(), next(activity).getComponent().getClassName());
        // back_confirm_order hands the URL back to the screen that opened this one
        WebPage.call(activity, "back_confirm_order", advert + "&done=1");
        waitFor(activity::isFinishing);
        // The screen hands the URL back as its result, with RESULT_OK, instead of loading it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(advert + "&done=1", shadowOf(activity).getResultIntent().getStringExtra("intent_key_url"));
    }

    @Test
    public void goodsAndRulePagesShowTheirPageOrHtml() {
        String gift = "http://transit.example/bus/html/gift_detail.html?token=&gid=5";
        GoodsWebviewActivity.startGoodsWebviewActivity(gift, previous);
        // The goods screen loads the given URL as is.
        assertEquals(gift, WebPage.of(started(GoodsWebviewActivity.class)).getLastLoadedUrl());
        // the home tab passes the rule's HTML as it came from the server
        String rule = "<p>同城服务规则</p>";
        RuleActivity activity = start(RuleActivity.class, new Intent(app, RuleActivity.class).putExtra("intent_key_url", rule));
        assertEquals(rule, WebPage.of(activity).getLastLoadDataWithBaseURL().data);
        // The rule arrives as HTML, so it is loaded as text/html data, not as a URL.
        assertEquals("text/html", WebPage.of(activity).getLastLoadDataWithBaseURL().mimeType);
    }
}

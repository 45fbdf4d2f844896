/*
 * Drives a web page's pay call through PayActivity under Robolectric, with Alipay's PayTask.pay
 * replaced by a shadow. payPage opens the page for an order, and payFrom calls the page's pay_zfb
 * handler, starts the PayActivity the page asked for, waits until it finishes and hands its result
 * back to the page. The shadow's static fields are shared by every test and reset before each one.
 * paid chooses between a fixed paid answer and the real SDK call, and orderInfo keeps the string
 * the app passed.
 */
package com.talvedex.transit.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.talvedex.transit.AppHarness;
import com.talvedex.transit.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.net.URLDecoder;

import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/** J26: a page's pay call: the order's pay string from the stand-in, Alipay's answer, the page's result. */
@Config(shadows = PayActivityTest.ShadowPayTask.class, instrumentedPackages = "com.alipay.sdk")
public class PayActivityTest extends AppHarness {

    /** Test-only Alipay: keeps the order string; answers paid when a test says so, else the stand-in answers. */
    @Implements(PayTask.class)
    public static class ShadowPayTask {
        /**
         * Static, so tests can set it without a handle on the shadow instance; read on every pay
         * call.
         */
        static boolean paid;
        /**
         * Last order string passed to pay; stays null when no pay call happened, which
         * payStringErrorsStopBeforeAlipay checks.
         */
        static String orderInfo;
        @RealObject
        PayTask real;

        @Implementation
        public String pay(String orderInfo, boolean showLoading) {
            // Recorded before either branch, so the order string is kept whether the answer is
            // faked or real.
            ShadowPayTask.orderInfo = orderInfo;
            // The unpaid branch goes through the @Direct reflector, which runs the original
            // PayTask.pay instead of recursing into this shadow.
            return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "}"
                    : reflector(PayTaskReflector.class, real).pay(orderInfo, showLoading);
        }
    }

    @ForType(PayTask.class)
    interface PayTaskReflector {
        @Direct
        String pay(String orderInfo, boolean showLoading);
    }

    /**
     * The shadow's fields are static, so without this reset one test's paid flag and order string
     * would leak into the next.
     */
    @Before
    public void unpaid() {
        ShadowPayTask.paid = false;
        ShadowPayTask.orderInfo = null;
    }

    /** The pay page a flow opens for its order (pay type 1: adverts and services, 2: the master application). */
    private static WebViewActivity payPage(int payType, String ordernum) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("intent_key_url", "http://transit.example/bus/html/jump_pay.html?ordernum=" + ordernum);
        // The pay type decides what the page does after a paid result: 1 loads the success page, 2
        // closes the page and opens the real-name check.
        intent.putExtra("intent_key_paytype", payType);
        return start(WebViewActivity.class, intent);
    }

    /** The page's pay button: PayActivity runs until it closes, and its result comes back to the page. */
    private static PayActivity payFrom(WebViewActivity page, String ordernum) throws Exception {
        WebPage.call(page, "pay_zfb", ordernum);
        // The same intent is used below to route PayActivity's result back to the page.
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        PayActivity pay = start(PayActivity.class, request.intent);
        // Reading the result code before PayActivity finishes could see a result that is not set
        // yet.
        waitFor(pay::isFinishing);
        // Robolectric does not deliver the result to the caller by itself, so it is passed to the
        // page by hand.
        shadowOf(page).receiveResult(request.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        return pay;
    }

    @Test
    public void unpaidClosesThePayScreenWithNoResultAndThePageStays() throws Exception {
        User user = signedIn("13800000002");
        String ordernum = backend.state.newOrder(user, "vip", "99").ordernum;
        WebViewActivity page = payPage(1, ordernum);
        String url = WebPage.of(page).getLastLoadedUrl();
        PayActivity pay = payFrom(page, ordernum);
        // The order string is URL-encoded, so it is decoded before its JSON fields are searched;
        // the assert message prints the whole string on failure.
        String order = URLDecoder.decode(ShadowPayTask.orderInfo, "UTF-8");
        assertTrue(order, order.contains("\"out_trade_no\":\"" + ordernum + "\"") && order.contains("\"total_amount\":\"99\""));
        // Without the paid answer, PayActivity ends cancelled and the page keeps its pay URL and
        // stays open.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        assertEquals(url, WebPage.of(page).getLastLoadedUrl());
        assertFalse(page.isFinishing());
    }

    @Test
    public void paidLoadsTheSuccessPageOrTheRealNameCheck() throws Exception {
        // Set once, so both orders in this test get the paid answer.
        ShadowPayTask.paid = true;
        User user = signedIn("13800000002");
        String ordernum = backend.state.newOrder(user, "advert", "25").ordernum;
        WebViewActivity page = payPage(1, ordernum);
        payFrom(page, ordernum);
        assertEquals("https://pay.example/bus/html/success_pay.html?token=" + user.token + "&tf_type=1",
                WebPage.of(page).getLastLoadedUrl());

        ordernum = backend.state.newOrder(user, "master", "90").ordernum;
        page = payPage(2, ordernum);
        payFrom(page, ordernum);
        assertTrue(page.isFinishing());
        // The page started the check screen itself; it is launched here only to read its title,
        // message and hidden look button.
        Activity success = start(ReleaseSuccessActivity.class, shadowOf(page).getNextStartedActivity());
        assertEquals("实名认证", ((TextView) success.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("您的实名认证已提交\n请耐心等待",
                ((TextView) success.findViewById(R.id.releasesuccess_title_tv)).getText().toString());
        assertEquals(View.INVISIBLE, success.findViewById(R.id.releasesuccess_look_tv).getVisibility());
    }

    @Test
    public void payStringErrorsStopBeforeAlipay() throws Exception {
        User user = signedIn("13800000002");
        // Order T99999 is unknown to the backend, and an order of another user is also refused, so
        // neither reaches Alipay and PayActivity stays open.
        PayActivity pay = start(PayActivity.class, new Intent().putExtra("intent_key_ordernumber", "T99999"));
        waitForToast("订单不存在");
        // another user's order is no order of this one
        String other = backend.state.newOrder(backend.state.userByPhone("13800000003"), "vip", "99").ordernum;
        start(PayActivity.class, new Intent().putExtra("intent_key_ordernumber", other));
        waitForToast("订单不存在");
        assertNull(ShadowPayTask.orderInfo);
        assertFalse(pay.isFinishing());

        // With the token cleared, the app starts the login action and shows the expired-login
        // toast.
        user.token = null;
        pay = start(PayActivity.class, new Intent().putExtra("intent_key_ordernumber", other));
        assertEquals("com.talvedex.login", waitForStarted(pay).getAction());
        waitForToast("登录已过期，请重新登录");
    }
}

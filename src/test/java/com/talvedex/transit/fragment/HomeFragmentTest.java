/*
 * Checks the home tab of the home screen against the backend's user and page data: what it shows,
 * what each part starts, and how its dialogs and pull to refresh talk to the server. startHome
 * keeps the signed-in backend user in a field, so a test can change server values mid-test, and
 * waits for the city label as a sign the page has loaded. click and clickRow tap a view or row;
 * waitForStarted then gives the intent the activity started. homeDialogButton finds a shown dialog
 * by its button text. Some tests go on into the screen that was started, built from the captured
 * intent.
 */
package com.talvedex.transit.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cx.commonlib.MyWebView;
import com.talvedex.transit.AppHarness;
import com.talvedex.transit.R;
import com.talvedex.transit.activitys.AdActivity;
import com.talvedex.transit.activitys.CardActivity;
import com.talvedex.transit.activitys.GoodsWebviewActivity;
import com.talvedex.transit.activitys.HomePagerActivity;
import com.talvedex.transit.activitys.MoreCardActivity;
import com.talvedex.transit.activitys.RuleActivity;
import com.talvedex.transit.activitys.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import standin.server.State;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10 and J11: the home tab's page and what its parts open. */
public class HomeFragmentTest extends AppHarness {

    /**
     * The backend user behind the session; tests change its fields after start so a reload or a
     * dialog shows the new values.
     */
    private User user;
    private HomePagerActivity activity;

    private void startHome(User signedIn) {
        user = signedIn;
        activity = start(HomePagerActivity.class);
        // A non-empty city label is taken as the sign the home page answer has been bound.
        waitFor(() -> text(activity, R.id.home_city_tv).length() > 0);
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return waitForStarted(activity);
    }

    /** Taps row i of a list as the list's own click handling does. */
    private static void clickRow(ListView list, int i) {
        // Clock time passes before every row tap, so a tap right after another one is not run in
        // the same instant.
        advance(20);
        // Position and id are both i, as the list's own item click would pass them.
        list.performItemClick(list.getChildAt(i), i, i);
    }

    /** The home dialog on screen (VIP or red packet) with its button text, or null. */
    private static TextView homeDialogButton(String text) {
        // Searches every dialog shown so far, not only the latest, and keeps one still showing
        // whose red_packet_opening_tv reads the text. The VIP and red packet dialogs share that
        // id, so the text tells them apart.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView button = dialog.findViewById(R.id.red_packet_opening_tv);
            if (dialog.isShowing() && button != null && text.contentEquals(button.getText())) {
                return button;
            }
        }
        return null;
    }

    private static void pullDown(View view) {
        // Sends down, move and up with the same timestamps at x 100, moving y from 100 to 300. The
        // pull to refresh view takes this 200 pixel drag down as a pull.
        long now = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_UP, 300}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], 100, step[1], 0));
        }
    }

    @Test
    public void homeTabShowsTheUsersPage() {
        startHome(signedIn("13800000002"));
        assertEquals("杭州", text(activity, R.id.home_city_tv));
        assertEquals("杭州", text(activity, R.id.home_city2_tv));
        // Three index dots, three cards and two goods come from the backend's data for this user's
        // city.
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.home_pager_index_layout)).getChildCount());
        assertEquals(3, ((ListView) activity.findViewById(R.id.home_card_listview)).getAdapter().getCount());
        assertEquals(2, ((ListView) activity.findViewById(R.id.home_goods_listview)).getAdapter().getCount());
        assertEquals("120个", text(activity, R.id.home_my_energy_tv));
        assertEquals("35个", text(activity, R.id.home_my_energy_coin_tv));
        // The unread count 3 from the server shows on the badge; the red packet test shows the
        // badge hidden for a user without messages.
        assertEquals("3", text(activity, R.id.home_message_number_tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_message_number_tv).getVisibility());
        waitFor(() -> text(activity, R.id.home_opening_service_tv).equals("王女士  开通了服务"));
        // the ticker asks again every 6 s
        advance(6000);
        waitFor(() -> text(activity, R.id.home_opening_service_tv).equals("赵先生  开通了服务"));

        // pull down: the page again, as the server now has it
        user.gpower = "150";
        pullDown(activity.findViewById(R.id.home_pulltorefreshscrollview));
        waitFor(() -> text(activity, R.id.home_my_energy_tv).equals("150个"));

        // the unread count reaches the mine tab
        activity.findViewById(R.id.homepager_mine_btn).performClick();
        // The mine tab's views exist only once it has been shown; its badge then holds the count
        // the home tab passed on.
        waitFor(() -> activity.findViewById(R.id.green_center_message_number_tv) != null);
        assertEquals("3", text(activity, R.id.green_center_message_number_tv));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchOpensTheMatchingCardsOfTheCity() throws Exception {
        // the metro card's link has no scheme but carries an http address in its query
        Object home = backend.state.area(Class.forName("standin.server.HomeApi$Data"), "home.json");
        // The backend's home data is reached by reflection. cards maps each city to its list of
        // card rows, each a string map, and the city's second row gets the new link.
        Field byCity = home.getClass().getDeclaredField("cards");
        byCity.setAccessible(true);
        ((Map<String, List<Map<String, String>>>) byCity.get(home)).get("杭州").get(1).put("link", "card.example/hz/metro?from=http://transit.example");
        startHome(signedIn("13800000002"));
        EditText search = activity.findViewById(R.id.home_search_edit);
        search.setText("地铁");
        // The search editor action is fired directly, as the keyboard's search key would fire it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = waitForStarted(activity);
        assertEquals(CardActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("地铁", intent.getStringExtra("intent_key_searchcard"));
        assertEquals("杭州", intent.getStringExtra("intent_key_city"));

        CardActivity cards = start(CardActivity.class, intent);
        ListView list = cards.findViewById(R.id.card_listview);
        // Only one card of the city matches the search word.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("杭州", ((TextView) cards.findViewById(R.id.card_city_tv)).getText().toString());
        clickRow(list, 0);
        Intent link = shadowOf(cards).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://card.example/hz/metro?from=http://transit.example", link.getDataString());
    }

    @Test
    public void lookMoreListsTheCitiesFirstOpen() {
        // A second user, whose more-cards screen lists three cities.
        startHome(signedIn("13800000003"));
        Intent intent = click(R.id.home_look_more_tv);
        assertEquals(MoreCardActivity.class.getName(), intent.getComponent().getClassName());
        MoreCardActivity more = start(MoreCardActivity.class, intent);
        ListView cities = more.findViewById(R.id.morecard_rv);
        waitFor(() -> cities.getAdapter() != null);
        advance(20);
        assertEquals(3, cities.getAdapter().getCount());
        View first = cities.getChildAt(0);
        View second = cities.getChildAt(1);
        assertEquals("上海", ((TextView) first.findViewById(R.id.morecard_item_city_tv)).getText().toString());
        // Only the first city starts expanded; the others keep their card lists hidden.
        assertEquals(View.VISIBLE, first.findViewById(R.id.morecard_item_card_listview).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.morecard_item_card_listview).getVisibility());

        // Tapping the second city's header expands it; its card list is then looked up again from
        // the list's child.
        second.findViewById(R.id.morecard_item_city_layout).performClick();
        advance(20);
        ListView cards = cities.getChildAt(1).findViewById(R.id.morecard_item_card_listview);
        assertEquals(View.VISIBLE, cards.getVisibility());
        clickRow(cards, 0);
        Intent link = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The expanded city's first card opens its bus link with the https scheme kept.
        assertEquals("https://card.example/hz/bus", link.getDataString());
    }

    @Test
    public void rulesOpenTheServersHtml() {
        startHome(signedIn("13800000002"));
        Intent intent = click(R.id.home_ad_rule_tv);
        assertEquals(RuleActivity.class.getName(), intent.getComponent().getClassName());
        // The rule screen gets the rule HTML itself in intent_key_url, not an address, and loads
        // it as data with a base URL.
        String html = intent.getStringExtra("intent_key_url");
        assertEquals("<h3>活动规则</h3><p>活动期间开通服务即可领取绿色能量。</p>", html);
        RuleActivity rule = start(RuleActivity.class, intent);
        WebView page = (WebView) ((MyWebView) rule.findViewById(R.id.webview)).getView();
        assertEquals(html, shadowOf(page).getLastLoadDataWithBaseURL().data);

        advance(20);
        intent = click(R.id.home_samecity_service_rule_tv);
        assertEquals("<h3>同城服务规则</h3><p>发布需求后，由认证师傅接单上门服务。</p>", intent.getStringExtra("intent_key_url"));
    }

    @Test
    public void entriesOpenTheirScreens() {
        startHome(signedIn("13800000002"));
        // Each tap's intent is taken right away, and time passes between taps so the next one
        // registers.
        assertEquals(AdActivity.class.getName(), click(R.id.home_hotad_iv).getComponent().getClassName());
        advance(20);
        Intent messages = click(R.id.home_message_iv);
        assertEquals(WebViewActivity.class.getName(), messages.getComponent().getClassName());
        // The messages page URL carries the session token.
        assertEquals("https://transit.example/bus/html/messages.html?token=" + user.token,
                messages.getStringExtra("intent_key_url"));
        clickRow(activity.findViewById(R.id.home_goods_listview), 0);
        Intent goods = waitForStarted(activity);
        assertEquals(GoodsWebviewActivity.class.getName(), goods.getComponent().getClassName());
        // The goods page adds gid 11 of the first goods row to the token.
        assertEquals("https://transit.example/bus/html/gift_detail.html?token=" + user.token + "&gid=11",
                goods.getStringExtra("intent_key_url"));
    }

    @Test
    public void cardLinkKeepsItsScheme() {
        startHome(signedIn("13800000002"));
        ListView cards = activity.findViewById(R.id.home_card_listview);
        clickRow(cards, 0);
        // Links that already have a scheme, https or http, open unchanged.
        assertEquals("https://card.example/hz/bus", waitForStarted(activity).getDataString());
        clickRow(cards, 1);
        assertEquals("http://card.example/hz/metro", waitForStarted(activity).getDataString());
        clickRow(cards, 2);
        assertEquals("http://card.example/hz/boat", waitForStarted(activity).getDataString());
    }

    @Test
    public void leavingTheTabAsTheNewsSlidesInKeepsTheApp() throws InterruptedException {
        startHome(signedIn("13800000002"));
        // click(activity, id) taps a tab button. Going to same-city and then trading hall leaves
        // the home tab's views destroyed.
        click(activity, R.id.homepager_samecity_btn);
        click(activity, R.id.homepager_tradinghall_btn);
        // one tab back: the home tab's views are made again and ask for the news
        activity.findViewById(R.id.homepager_samecity_btn).performClick();
        // A real sleep rather than clock time, so the news request can be answered off the main
        // thread before the main looper runs again.
        Thread.sleep(300);
        // the news is answered meanwhile; the user taps two tabs away right after it comes in
        new Handler(Looper.getMainLooper()).post(() -> activity.findViewById(R.id.homepager_tradinghall_btn).performClick());
        advance(500);
        click(activity, R.id.homepager_samecity_btn);
        // Back on the home tab the ticker still fills in, showing the app kept running through the
        // switch.
        waitFor(() -> text(activity, R.id.home_opening_service_tv).endsWith("开通了服务"));
    }

    @Test
    public void vipDialogOrdersTheServiceOnce() {
        User zhang = signedIn("13800000002");
        // With isvip 1 the home load offers the VIP dialog.
        zhang.isvip = 1;
        startHome(zhang);
        waitFor(() -> homeDialogButton("立即开通") != null);
        homeDialogButton("立即开通").performClick();
        Intent pay = waitForStarted(activity);
        assertEquals(WebViewActivity.class.getName(), pay.getComponent().getClassName());
        // The first order in the backend's map is taken as the one the tap created: kind vip,
        // amount 99. Its number appears in the pay URL.
        State.Order order = backend.state.orders.values().iterator().next();
        assertEquals("vip", order.kind);
        assertEquals("99", order.amount);
        assertEquals("https://transit.example/bus/html/jump_pay.html?token=" + user.token + "&ordernum=" + order.ordernum,
                pay.getStringExtra("intent_key_url"));

        // the home tab again: reloaded, with no second offer
        zhang.gpower = "121";
        activity.findViewById(R.id.homepager_home_btn).performClick();
        waitFor(() -> text(activity, R.id.home_my_energy_tv).equals("121个"));
        // Null means no shown dialog with that button text is still on screen after the reload.
        assertNull(homeDialogButton("立即开通"));
    }

    @Test
    public void redPacketDialogReceivesTheMonthsMoney() {
        User li = signedIn("13800000003");
        // month_pop 1 makes the load offer the month's red packet; lastmoney is its amount.
        li.month_pop = 1;
        li.lastmoney = "6.60";
        startHome(li);
        // This user has no unread messages, so the badge is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.home_message_number_tv).getVisibility());
        waitFor(() -> homeDialogButton("立即领取") != null);
        homeDialogButton("立即领取").performClick();
        waitForToast("领取成功");
        // The receive request moves the 6.60 into the backend user's balance.
        assertEquals("6.60", li.balance);

        // offered again after a pull, but the server has already paid it out
        li.month_pop = 1;
        pullDown(activity.findViewById(R.id.home_pulltorefreshscrollview));
        waitFor(() -> homeDialogButton("立即领取") != null);
        // Cleared after the dialog shows but before the tap, so the receive request finds nothing
        // to pay and the app shows the server's already-received message.
        li.month_pop = 0;
        homeDialogButton("立即领取").performClick();
        waitForToast("本月红包已领取");
    }

    @Test
    public void expiredTokenOpensLogin() {
        // With the session's token cleared, loading the home screen ends in the com.talvedex.login
        // action and an expiry toast.
        signedIn("13800000002").token = null;
        activity = start(HomePagerActivity.class);
        assertEquals("com.talvedex.login", waitForStarted(activity).getAction());
        assertTrue(ShadowToast.showedToast("登录已过期，请重新登录"));
    }
}

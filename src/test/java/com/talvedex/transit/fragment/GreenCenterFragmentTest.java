/*
 * Drives the home screen's mine tab against the backend user state and checks what it shows and
 * opens. Each test edits the user row in backend.state before sign-in, or before the tab is chosen
 * again, so the tab loads values the test controls. mineTab brings the tab up and waits for its
 * banner dots. The text helpers read labels from the two grids in child order. The tests cover the
 * profile header, the figures and entries and what each tap starts, the unread badge fed by
 * EventBus posts, user data saved after the tab's views are gone, and the head decoration entry
 * following the VIP value.
 */
package com.talvedex.transit.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvedex.transit.AppHarness;
import com.talvedex.transit.R;
import com.talvedex.transit.activitys.HomePagerActivity;
import com.talvedex.transit.event.MessageNumberEvent;
import com.talvedex.transit.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;
import standin.server.User;

import static com.talvedex.transit.OtherApps.pictureWidth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16: the mine tab of the home screen. */
public class GreenCenterFragmentTest extends AppHarness {
    /**
     * Phone of the single backend user that every test in this class edits and signs in.
     */
    private static final String PHONE = "13800000002";

    /** The home screen on the mine tab, chosen with its bottom button, once the banners came. */
    private static HomePagerActivity mineTab() {
        HomePagerActivity home = start(HomePagerActivity.class);
        home.findViewById(R.id.homepager_mine_btn).performClick();
        // The dots are looked up once and polled, so the same layout object must stay in place
        // while the banners load.
        LinearLayout dots = home.findViewById(R.id.green_center_pager_index_layout);
        // Three dots in the index layout mark that the banner answer has been bound; the tests
        // rely on the server giving three banners.
        waitFor(() -> dots.getChildCount() == 3);
        // Extra clock time after the dots appear, so work queued behind the banner binding can run
        // before the caller reads views.
        advance(100);
        return home;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Walks each laid-out grid child in order and appends the text of every given id, so ids
     * (number, name) read "number name number name ...". The trailing space is trimmed; children
     * not laid out are not read.
     */
    private static String texts(GridView grid, int... ids) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            for (int id : ids) {
                all.append(text(grid.getChildAt(i), id)).append(' ');
            }
        }
        return all.toString().trim();
    }

    @Test
    public void mineTabShowsProfileDecorationBadgeFiguresAndEntries() {
        User user = backend.state.userByPhone(PHONE);
        // isvip 2 shows the head decoration entry and 1 hides it, as the last test shows.
        user.isvip = 2;
        user.head_decorate = "http://server.example/img/pendant1.png";
        user.curr_month_money = "12.00";
        // The VIP value, pendant and month money are set before signedIn, so they are in place for
        // sign-in and the tab's first load.
        signedIn(PHONE);
        // as the home tab stores it
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).saveCurrMonthMoney("12.00");
        // Changed only after signedIn, so the nickname checked below is the one the backend holds
        // when the tab loads.
        user.nickname = "张大师";
        HomePagerActivity home = mineTab();
        View tab = home.findViewById(R.id.green_center_top);
        waitFor(() -> text(tab, R.id.green_center_nickname_tv).equals("张大师"));
        assertEquals("邀请码：100002", text(tab, R.id.green_center_invitation_code_tv));
        assertEquals("平台", text(tab, R.id.green_center_recommender_name_tv));
        assertEquals(View.VISIBLE, home.findViewById(R.id.green_center_modify_head_decorate_tv).getVisibility());
        ImageView pendant = home.findViewById(R.id.green_center_head_decorate_iv);
        // Waits until the pendant image from head_decorate has reached the view, checked by its
        // width.
        waitFor(() -> pictureWidth(pendant) == 40);
        // Number and name of the six figure cells in order; the last cell's 12.00元 is the
        // curr_month_money set on the user and saved above.
        assertEquals("120个 绿色能量 35个 绿色币 3.20元 日收益 88.50元 交易额 500分 我的积分 12.00元 月度分红",
                texts(home.findViewById(R.id.green_center_gridview), R.id.item_green_center_number_tv, R.id.item_green_center_name_tv));
        // Only names are read here, one per cell, nine cells.
        assertEquals("我的业务 推荐码 上传代金劵 我的团队 申请大师 我的预约 客服 消费学堂 广告商",
                texts(home.findViewById(R.id.green_center_gridview2), R.id.item_green_center2_name_tv));
        // the home tab's unread count
        EventBus.getDefault().post(new MessageNumberEvent(3));
        // Asserted straight after the post with no wait, so the tab must handle the event before
        // post returns.
        assertEquals("3", text(tab, R.id.green_center_message_number_tv));
        assertEquals(View.VISIBLE, home.findViewById(R.id.green_center_message_number_tv).getVisibility());
        // A count of zero hides the badge rather than showing 0.
        EventBus.getDefault().post(new MessageNumberEvent(0));
        assertEquals(View.GONE, home.findViewById(R.id.green_center_message_number_tv).getVisibility());
    }

    /** The screen or web page (checked to carry the token) the activity started last, "-" for none. */
    private static String opened(Activity activity, String token) {
        // Without this time a second click right after another one would not register, and the
        // wrong intent or none would be popped.
        advance(10); // ButterKnife takes one click per frame
        // getNextStartedActivity removes the intent it returns, so each call reports only what the
        // latest tap started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return "-";
        }
        String url = intent.getStringExtra("intent_key_url");
        if (url == null) {
            return intent.getComponent().getClassName().replace("com.talvedex.transit.activitys.", "");
        }
        // The URL is the assert message, so a failing check shows the whole address.
        assertTrue(url, url.startsWith("https://") && url.endsWith(".html?token=" + token));
        return url.substring(url.lastIndexOf('/') + 1, url.indexOf(".html"));
    }

    @Test
    public void eachFigureAndEntryOpensItsScreenOrPage() {
        // The session token is kept so opened can check that every page URL ends with it.
        String token = signedIn(PHONE).token;
        HomePagerActivity home = mineTab();
        List<String> opened = new ArrayList<>();
        // Both grids are tapped cell by cell in child order, one result per tap, so the expected
        // list lines up as six figures and then nine entries.
        for (int id : new int[]{R.id.green_center_gridview, R.id.green_center_gridview2}) {
            GridView grid = home.findViewById(id);
            for (int i = 0; i < grid.getChildCount(); i++) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                opened.add(opened(home, token));
            }
        }
        // The header views follow. The head and the settings icon both open SetUpActivity, and the
        // message icon and its badge both open the messages page.
        for (int id : new int[]{R.id.green_center_recharge_center_tv, R.id.green_center_setup_iv, R.id.green_center_userhead_iv,
                R.id.green_center_message_iv, R.id.green_center_message_number_tv, R.id.green_center_modify_head_decorate_tv}) {
            home.findViewById(id).performClick();
            opened.add(opened(home, token));
        }
        // The "-" at the seventh entry means tapping that cell starts no activity.
        assertEquals(Arrays.asList("green_energy_detail", "green_currency", "today_income", "transaction_amount",
                "MyIntegralAcitivity", "fenhong",
                "my_deal", "MyQRCodeActivity", "UploadVoucherActivity", "my_team", "Apply2MasterActivity", "my_yuyue", "-",
                "NewClassroomActivity", "ReleaseAdActivity",
                "rechange_center", "SetUpActivity", "SetUpActivity", "messages", "messages", "HeadDecorateActivity"), opened);
    }

    @Test
    public void userInfoForTheLeftTabIsStoredWithoutError() {
        signedIn(PHONE);
        backend.state.userByPhone(PHONE).nickname = "张大师";
        // Started without choosing the mine tab, so the first view shown is the home tab.
        HomePagerActivity home = start(HomePagerActivity.class);
        // tab by tab to the trading hall, which makes the mine page beside it, and back: its views go
        home.showSameCityServiceFragment();
        home.findViewById(R.id.homepager_tradinghall_btn).performClick();
        home.showSameCityServiceFragment();
        // Null shows the mine tab's views are already gone while its user data request may still
        // be answering.
        assertNull(home.findViewById(R.id.green_center_nickname_tv));
        // The nickname reaches stored user info even with no views to fill. assertNoAnswerThrew
        // then checks that no answer handler threw meanwhile.
        waitFor(() -> "张大师".equals(stored().getNickName()));
        assertNoAnswerThrew();
    }

    @Test
    public void headDecorationEntryFollowsTheStoredVipValue() {
        User user = backend.state.userByPhone(PHONE);
        user.isvip = 1;
        signedIn(PHONE);
        HomePagerActivity home = mineTab();
        View entry = home.findViewById(R.id.green_center_modify_head_decorate_tv);
        // With isvip 1 the entry stays hidden after the first load.
        assertEquals(View.GONE, entry.getVisibility());
        // the user becomes VIP: the tab's reload stores it from get_user_data
        user.isvip = 2;
        // Pressing the mine button while on the mine tab reloads it; the same entry view is kept,
        // so its visibility changes in place.
        home.findViewById(R.id.homepager_mine_btn).performClick();
        waitFor(() -> entry.getVisibility() == View.VISIBLE);
    }
}

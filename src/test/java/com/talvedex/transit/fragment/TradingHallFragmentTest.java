/*
 * Checks the trading hall tab: its four income figures, its trades list, the page each opens, and
 * that answers arriving after the tab's views are gone throw nothing. column reads one text from
 * every adapter item, so it also covers rows not laid out on screen. In the second test the zeros
 * shown before the answer are checked first, then the server's figures.
 */
package com.talvedex.transit.fragment;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvedex.transit.AppHarness;
import com.talvedex.transit.R;
import com.talvedex.transit.activitys.HomePagerActivity;
import com.talvedex.transit.activitys.WebViewActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J12: the trading hall tab's incomes and trading list, each opening its page. */
public class TradingHallFragmentTest extends AppHarness {

    /**
     * Each item gets a new view from getView with a null convertView, so the adapter's data is
     * read whether or not the item is on screen.
     */
    private static List<String> column(android.widget.AdapterView<?> view, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            texts.add(((TextView) view.getAdapter().getView(i, null, view).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void answersForTheLeftTabAreDroppedWithoutError() {
        signedIn("13800000002");
        HomePagerActivity activity = start(HomePagerActivity.class);
        // the same-city tab makes the trading hall's page beside it, whose views go as the user taps home
        activity.showSameCityServiceFragment();
        activity.findViewById(R.id.homepager_home_btn).performClick();
        // Null shows the trading hall's views are gone while its requests may still be pending.
        assertNull(activity.findViewById(R.id.trading_hall_listview));
        // Real time, not clock time, so the pending answers arrive and are handled after the views
        // are gone.
        waitRealTime(500);
        assertNoAnswerThrew();
    }

    @Test
    public void tradingHallShowsIncomesAndOpensTheirPages() {
        User user = signedIn("13800000002");
        HomePagerActivity activity = start(HomePagerActivity.class);
        activity.findViewById(R.id.homepager_tradinghall_btn).performClick();
        GridView incomes = activity.findViewById(R.id.trading_hall_gridview);
        // Until the answer comes the four cells show 0.
        assertEquals(Arrays.asList("0", "0", "0", "0"), column(incomes, R.id.item_green_center_number_tv));
        // The first cell turning to 12.50 marks that the incomes answer has been bound.
        waitFor(() -> column(incomes, R.id.item_green_center_number_tv).get(0).equals("12.50"));
        assertEquals(Arrays.asList("12.50", "3.00", "45.00", "8.20"), column(incomes, R.id.item_green_center_number_tv));
        ListView trades = activity.findViewById(R.id.trading_hall_listview);
        waitFor(() -> trades.getAdapter() != null);
        // the user's own offer is not in the hall
        assertEquals(Arrays.asList("绿色能量 出售", "绿色币 出售"), column(trades, R.id.item_trading_hall_title_tv));

        advance(20);
        // Second trade row: its trade type, price and id go into the page URL after the token.
        trades.performItemClick(trades.getChildAt(1), 1, 1);
        Intent trade = waitForStarted(activity);
        assertEquals(WebViewActivity.class.getName(), trade.getComponent().getClassName());
        assertEquals("https://app.transit.example/bus/html/green_energy_two.html?token=" + user.token
                + "&trade_type=0&price=0.80&tid=22", trade.getStringExtra("intent_key_url"));
        // The third income cell opens the same-city income page.
        incomes.performItemClick(incomes.getChildAt(2), 2, 2);
        assertEquals("https://app.transit.example/bus/html/tongcheng_income.html?token=" + user.token,
                waitForStarted(activity).getStringExtra("intent_key_url"));
        // The look-my-sell link opens the user's deal page with type=1.
        activity.findViewById(R.id.trading_hall_look_my_sell_tv).performClick();
        assertEquals("https://app.transit.example/bus/html/my_deal.html?token=" + user.token + "&type=1",
                waitForStarted(activity).getStringExtra("intent_key_url"));
    }
}

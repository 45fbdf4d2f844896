/*
 * Checks the same-city tab: open requests shown to masters, taking one, the redirect for users who
 * are not certified, and the call-master list with its dial, page and release actions. openTab
 * signs in, picks the tab and waits for a row count. It must run first, because waitForRows and
 * text read the home and list fields it sets. Outcomes on the server are read through
 * SameCityApi.data(backend).
 */
package com.talvedex.transit.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvedex.transit.AppHarness;
import com.talvedex.transit.R;
import com.talvedex.transit.activitys.Apply2MasterActivity;
import com.talvedex.transit.activitys.HomePagerActivity;
import com.talvedex.transit.activitys.ReleaseWorkOrderActivity;
import com.talvedex.transit.activitys.UncertifiedActivity;
import com.talvedex.transit.activitys.WebViewActivity;

import org.junit.Test;

import standin.server.SameCityApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13: the same-city tab of the home screen: open requests for masters, masters for everyone. */
public class SameCityServiceFragmentTest extends AppHarness {

    private HomePagerActivity home;
    private ListView list;

    /** Opens home and taps the same-city tab; waits until its list shows the given number of rows. */
    private void openTab(String phone, int rows) {
        signedIn(phone);
        home = start(HomePagerActivity.class);
        home.findViewById(R.id.homepager_samecity_btn).performClick();
        list = home.findViewById(R.id.samecity_service_listview);
        waitForRows(rows);
    }

    private void waitForRows(int rows) {
        // After the adapter count matches, clock time passes so child views for those rows are
        // laid out before getChildAt is used.
        waitFor(() -> list.getAdapter().getCount() == rows);
        advance(100);
    }

    private String text(int row, int id) {
        // Reads from laid-out children, so row is a child index on screen.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void masterTakesRequestAndListReloadsWithoutIt() {
        openTab("13800000002", 2);
        // newest first
        assertEquals("空调不制冷", text(0, R.id.iammaster_title_tv));
        assertEquals("广东省-深圳市-南山区", text(0, R.id.iammaster_address_tv));
        assertEquals("家电维修", text(0, R.id.iammaster_type_tv));
        assertEquals("2025-6-3", text(0, R.id.iammaster_time_tv));
        // Taking the top request sends the take request; on success the list loads again without
        // it.
        list.getChildAt(0).findViewById(R.id.iammaster_release_tv).performClick();
        waitForToast("接单成功");
        waitForRows(1);
        assertEquals("厨房水管漏水", text(0, R.id.iammaster_title_tv));
        // The list shows the backend requests newest first, so list row 0 was requests index 1,
        // now with takenBy 2.
        assertEquals(2, SameCityApi.data(backend).requests.get(1).takenBy);
        // another master took the last one meanwhile
        SameCityApi.data(backend).requests.get(0).takenBy = 9;
        list.getChildAt(0).findViewById(R.id.iammaster_release_tv).performClick();
        waitForToast("该工单已被接或不存在");
        // A failed take leaves the list as it was, with one row.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void userNotCertifiedIsSentToApply() {
        // This user is not a certified master.
        openTab("13800000003", 2);
        list.getChildAt(1).findViewById(R.id.iammaster_release_tv).performClick();
        Intent next = waitForStarted(home);
        assertEquals(UncertifiedActivity.class.getName(), next.getComponent().getClassName());
        // Tapping take only redirects; the backend request stays untaken, with takenBy 0.
        assertEquals(0, SameCityApi.data(backend).requests.get(0).takenBy);
        UncertifiedActivity uncertified = start(UncertifiedActivity.class, next);
        uncertified.findViewById(R.id.uncertified_authentication_tv).performClick();
        assertEquals(Apply2MasterActivity.class.getName(), waitForStarted(uncertified).getComponent().getClassName());
    }

    @Test
    public void callMasterListsMastersToCallOpenAndRelease() {
        openTab("13800000003", 2);
        View release = home.findViewById(R.id.samecity_service_release_layout);
        // The release bar is hidden in the request list and shown in call-master mode.
        assertEquals(View.GONE, release.getVisibility());
        home.findViewById(R.id.samecity_callmaster_rbtn).performClick();
        // Requiring a master name view in row 0 makes sure the rows were rebuilt with the master
        // layout, not the old request rows.
        waitFor(() -> list.getChildCount() == 2 && list.getChildAt(0).findViewById(R.id.callmaster_name_tv) != null);
        advance(100);
        assertEquals("张师傅", text(0, R.id.callmaster_name_tv));
        assertEquals("家电维修", text(1, R.id.callmaster_type_tv));
        assertEquals("工龄：5年", text(1, R.id.callmaster_working_years_tv));
        assertEquals("广东省-广州市-天河区", text(1, R.id.callmaster_address_tv));

        list.getChildAt(1).findViewById(R.id.callmaster_contact_tv).performClick();
        Intent dial = waitForStarted(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000009", dial.getDataString());

        // The click passes id 0 for row 1, yet the URL below carries id=2.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent page = waitForStarted(home);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://app.transit.example/bus/html/relation_work.html?token="
                + backend.state.userByPhone("13800000003").token + "&id=2", page.getStringExtra("intent_key_url"));

        assertEquals(View.VISIBLE, release.getVisibility());
        release.performClick();
        assertEquals(ReleaseWorkOrderActivity.class.getName(), waitForStarted(home).getComponent().getClassName());
    }
}

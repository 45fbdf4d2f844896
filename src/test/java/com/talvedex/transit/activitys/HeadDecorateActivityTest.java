/*
 * Follows head decoration from the mine tab and back. A user with isvip 2 in the backend opens the
 * screen from the tab and picks the second pendant. The choice must reach the backend user, the
 * local preferences and the tab's picture. The home activity runs under an ActivityController so
 * it can be stopped and resumed around the decoration screen.
 */
package com.talvedex.transit.activitys;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedex.transit.AppHarness;
import com.talvedex.transit.R;
import com.talvedex.transit.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.talvedex.transit.OtherApps.pictureWidth;
import static org.junit.Assert.assertEquals;

/** J18: head decoration, from the mine tab and back to it. */
public class HeadDecorateActivityTest extends AppHarness {

    @Test
    public void chosenPendantIsSetStoredAndShownOnTheMineTab() {
        backend.state.userByPhone("13800000002").isvip = 2;
        signedIn("13800000002");
        ActivityController<HomePagerActivity> home = Robolectric.buildActivity(HomePagerActivity.class).setup();
        home.get().findViewById(R.id.homepager_mine_btn).performClick();
        // Lets the mine page lay out before its decoration link is clicked.
        advance(100);
        home.get().findViewById(R.id.green_center_modify_head_decorate_tv).performClick();
        HeadDecorateActivity screen = start(HeadDecorateActivity.class, waitForStarted(home.get()));
        GridView grid = screen.findViewById(R.id.head_decorate_gridview);
        waitFor(() -> grid.getCount() == 2);
        advance(100);
        assertEquals("花环", ((TextView) grid.getChildAt(1).findViewById(R.id.item_head_decorate_name_tv)).getText().toString());
        // Picking tile 1 sets its pendant. The screen finishes on success, so the test waits for
        // that before reading the latest toast.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        waitFor(screen::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        String pendant = "http://server.example/img/pendant2.png";
        assertEquals(pendant, backend.state.userByPhone("13800000002").head_decorate);
        assertEquals(pendant, SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getheadDecorate());
        // back on the mine tab: it shows the pendant's picture
        home.pause().stop().restart().start().resume();
        ImageView shown = home.get().findViewById(R.id.green_center_head_decorate_iv);
        // Polls because the pendant picture loads asynchronously into the view.
        waitFor(() -> pictureWidth(shown) == 36);
    }
}

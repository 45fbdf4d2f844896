/*
 * Tests of the home screen's four tabs, its version check and back-twice exit. startHome starts
 * the activity and waits for the city text as a sign that the first page loaded. tab taps a tab
 * button, asserts the pager switched at once, then polls for the expected text. Backend values are
 * changed between taps, which shows which pages reload on a tap or are rebuilt. The version check
 * is observed only through a showing dialog with an "更新" button.
 */
package com.talvedex.transit.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.cx.commonlib.HomeViewPager;
import com.talvedex.transit.AppHarness;
import com.talvedex.transit.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

/** J9: the four tabs, the version check and back twice to exit. */
public class HomePagerActivityTest extends AppHarness {

    private HomePagerActivity startHome() {
        HomePagerActivity activity = start(HomePagerActivity.class);
        // A non-empty city text marks the first page as loaded.
        waitFor(() -> ((TextView) activity.findViewById(R.id.home_city_tv)).length() > 0);
        return activity;
    }

    /** The update button of the version dialog on screen, or null. */
    private static TextView updateButton() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView button = dialog.findViewById(R.id.right_tv);
            // getShownDialogs can hold dialogs no longer showing, so a dialog counts only while it
            // is showing and its right_tv reads "更新"; the first match is returned.
            if (dialog.isShowing() && button != null && "更新".contentEquals(button.getText())) {
                return button;
            }
        }
        return null;
    }

    /** Taps a tab and waits until its page shows the text in the view. */
    private static void tab(Activity activity, int button, int page, int view, String text) {
        activity.findViewById(button).performClick();
        // The pager's current item is asserted straight after the click; only the page's text is
        // polled.
        assertEquals(page, ((HomeViewPager) activity.findViewById(R.id.home_viewpager)).getCurrentItem());
        waitFor(() -> text.equals(((TextView) activity.findViewById(view)).getText().toString()));
    }

    @Test
    public void tabsSwitchPagesAndEachReloads() {
        User user = signedIn("13800000002");
        HomePagerActivity activity = startHome();
        // Energy is shown with the suffix "个"; once gpower becomes "130", the home page shows
        // "130个".
        assertEquals("120个", ((TextView) activity.findViewById(R.id.home_my_energy_tv)).getText().toString());
        tab(activity, R.id.homepager_samecity_btn, 1, R.id.homepager_samecity_btn, "同城服务");
        user.gpower = "130";
        // home's page still exists beside same-city: the tap itself reloads it
        tab(activity, R.id.homepager_home_btn, 0, R.id.home_my_energy_tv, "130个");
        tab(activity, R.id.homepager_tradinghall_btn, 2, R.id.homepager_tradinghall_btn, "交易大厅");
        GridView incomes = activity.findViewById(R.id.trading_hall_gridview);
        // The trading hall grid must have four tiles, the first showing 12.50.
        waitFor(() -> incomes.getChildCount() == 4 && "12.50".equals(
                ((TextView) incomes.getChildAt(0).findViewById(R.id.item_green_center_number_tv)).getText().toString()));
        tab(activity, R.id.homepager_mine_btn, 3, R.id.green_center_nickname_tv, "张师傅");
        // away and back: mine's page is made again
        tab(activity, R.id.homepager_home_btn, 0, R.id.home_my_energy_tv, "130个");
        tab(activity, R.id.homepager_mine_btn, 3, R.id.green_center_nickname_tv, "张师傅");
        // The nickname changes in the backend, then the test leaves and returns, so "张大师" appears
        // only if mine's page loads again.
        user.nickname = "张大师";
        tab(activity, R.id.homepager_tradinghall_btn, 2, R.id.homepager_tradinghall_btn, "交易大厅");
        tab(activity, R.id.homepager_mine_btn, 3, R.id.green_center_nickname_tv, "张大师");
    }

    @Test
    public void newerVersionShowsUpdateDialogOpeningTheLink() {
        signedIn("13800000002");
        startHome();
        // An absence cannot be polled for, so real time passes to give the version check its
        // chance before asserting no dialog.
        waitRealTime(500);
        assertNull(updateButton());

        // "1.1" is newer than the installed 1.0.
        backend.state.version = "1.1";
        HomePagerActivity activity = startHome();
        waitFor(() -> updateButton() != null);
        updateButton().performClick();
        Intent view = waitForStarted(activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The update button opens the download link with ACTION_VIEW.
        assertEquals("http://server.example/download/app.apk", view.getDataString());
    }

    @Test
    public void versionsCompareByPartsAndASuffixIsNoCrash() {
        signedIn("13800000002");
        // older than the installed 1.0, with more parts
        backend.state.version = "0.9.9";
        startHome();
        waitRealTime(500);
        assertNull(updateButton());

        // "1.0.1-beta" has a non-numeric last part; the update dialog must still appear, since
        // 1.0.1 is newer than 1.0.
        backend.state.version = "1.0.1-beta";
        startHome();
        waitFor(() -> updateButton() != null);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        signedIn("13800000002");
        HomePagerActivity activity = startHome();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        SecurityManager previous = System.getSecurityManager();
        // Installs a security manager whose checkExit throws, so the app's exit becomes a
        // catchable exception instead of ending the test JVM. checkPermission is empty so every
        // other check passes, including restoring the previous manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Resetting toasts makes each assertion see only the toast from the press that
            // follows.
            ShadowToast.reset();
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            // the app reads the wall clock
            Thread.sleep(2100);
            ShadowToast.reset();
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            // The third press comes within two seconds of the second, so the app exits with status
            // 0, caught as "exit 0".
            SecurityException exit = assertThrows(SecurityException.class,
                    () -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally so later tests can exit normally.
            System.setSecurityManager(previous);
        }
    }
}

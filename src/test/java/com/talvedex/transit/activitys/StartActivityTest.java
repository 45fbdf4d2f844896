/*
 * Robolectric tests for the launcher's onboarding pager. swipeToLastPage checks that the four
 * pages and four dots exist and that the experience button stays hidden on pages before the last.
 * It then lands the pager on each page in turn. Both tests tap the button on the last page and
 * differ only in whether a session token is stored, which decides whether login or home opens.
 */
package com.talvedex.transit.activitys;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.talvedex.transit.AppHarness;
import com.talvedex.transit.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J1: the launcher's four onboarding pages and the experience button. */
public class StartActivityTest extends AppHarness {

    private StartActivity swipeToLastPage() {
        StartActivity activity = start(StartActivity.class);
        ViewPager pager = activity.findViewById(R.id.start_viewpager);
        LinearLayout dots = activity.findViewById(R.id.start_index_layout);
        View button = activity.findViewById(R.id.start_experience_tv);
        // The pager and the dot row must agree: four pages, four dots.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        advance(100);
        // The button must stay hidden before the last page.
        for (int page = 1; page < 4; page++) {
            assertEquals(View.GONE, button.getVisibility());
            // a finished swipe: the pager lands on the page and reports the scroll
            pager.setCurrentItem(page, false);
        }
        // Landing on the last page shows the button and hides the dots.
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, dots.getVisibility());
        return activity;
    }

    @Test
    public void lastPageButtonOpensLoginWithoutToken() {
        StartActivity activity = swipeToLastPage();
        activity.findViewById(R.id.start_experience_tv).performClick();
        Intent next = waitForStarted(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The launcher closes itself so back does not return to onboarding.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lastPageButtonOpensHomeWithToken() {
        // A signed-in token is what sends the same tap to home instead of login.
        signedIn("13800000002");
        StartActivity activity = swipeToLastPage();
        activity.findViewById(R.id.start_experience_tv).performClick();
        assertEquals(HomePagerActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
    }
}

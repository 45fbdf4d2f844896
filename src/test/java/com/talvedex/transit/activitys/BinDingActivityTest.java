/*
 * Tests of the invitation-binding screen, reached by a password login of user 13800000003.
 * bindingScreen logs in and starts the screen from the intent that login launched. lookUp types a
 * code, taps the button and polls until the inviter's nickname appears. One button both looks a
 * code up and binds it on a later tap, so the tests tell the two apart by whether an activity was
 * started and by the user's parentid in the backend state.
 */
package com.talvedex.transit.activitys;

import android.widget.TextView;

import com.talvedex.transit.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J6: invitation binding, reached by a login of a user with no inviter yet. */
public class BinDingActivityTest extends AccountHarness {

    /**
     * passwordLogin returns the phone login screen. started takes that screen and the expected
     * class, and its intent goes to start, so the binding screen is built from the intent the
     * login itself produced.
     */
    private BinDingActivity bindingScreen() {
        PhoneLoginActivity phoneLogin = passwordLogin("13800000003", "123456");
        return start(BinDingActivity.class, started(phoneLogin, BinDingActivity.class));
    }

    /** Types the code and taps the button; waits until the screen shows the code's inviter. */
    private static void lookUp(BinDingActivity screen, String code, String inviter) {
        type(screen, R.id.invitation_info_edit, code);
        click(screen, R.id.invitation_info_next_btn);
        TextView nickname = screen.findViewById(R.id.invitation_info_nickname_tv);
        // The nickname is polled instead of asserted once, because it changes only after the
        // lookup's answer is handled.
        waitFor(() -> inviter.equals(nickname.getText().toString()));
    }

    @Test
    public void inviterShownThenBoundAndHomeOpened() {
        BinDingActivity screen = bindingScreen();
        lookUp(screen, "888888", "平台");
        // No activity started after the first tap: a lookup on its own neither binds nor opens
        // home.
        assertNull(shadowOf(screen).getNextStartedActivity());

        click(screen, R.id.invitation_info_next_btn);
        started(screen, HomePagerActivity.class);
        User user = backend.state.userByPhone("13800000003");
        // After the second tap with code 888888, the backend user's parentid is 1. The stored
        // token and the stored inviter nickname match the backend user and the looked-up inviter.
        assertEquals(1, user.parentid);
        assertEquals(user.token, stored().getToken());
        assertEquals("平台", stored().getFNickName());
    }

    @Test
    public void editedCodeIsLookedUpBeforeItBinds() {
        BinDingActivity screen = bindingScreen();
        lookUp(screen, "888888", "平台");
        // another code after the inviter is shown: its own inviter is shown, nothing is bound
        lookUp(screen, "100002", "张师傅");
        assertNull(shadowOf(screen).getNextStartedActivity());
        // parentid is still 0, so tapping after a changed code looked up 100002 instead of binding
        // the earlier inviter.
        assertEquals(0, backend.state.userByPhone("13800000003").parentid);
    }

    @Test
    public void emptyAndUnknownCodes() {
        BinDingActivity screen = bindingScreen();
        // The empty-code toast is read at once, without waiting, while the unknown code's toast is
        // awaited because it needs the backend's answer.
        click(screen, R.id.invitation_info_next_btn);
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.invitation_info_edit, "999999");
        click(screen, R.id.invitation_info_next_btn);
        waitForToast("邀请码不存在");
        // An unknown code leaves the nickname view empty.
        assertEquals("", ((TextView) screen.findViewById(R.id.invitation_info_nickname_tv)).getText().toString());
    }
}

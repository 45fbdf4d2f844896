/*
 * Robolectric tests for SMS-code login, reached from the password screen through AccountHarness
 * helpers that click, type, request a code and read the started intent. Requesting a code starts a
 * countdown on the request label. While it runs, a second tap sends no new code, and destroying
 * the screen in its last second must not crash. Input checks come before any request: a short
 * phone or an empty code only toasts. The server's answer picks the route: a wrong code toasts, a
 * user with an inviter goes home with its token stored, and a user without one goes to binding
 * with its id stored.
 */
package com.talvedex.transit.activitys;

import android.widget.TextView;

import com.talvedex.transit.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** J3: SMS-code login, opened from the password screen. */
public class VerificationCodeLoginActivityTest extends AccountHarness {

    /**
     * Opens the code screen the way a user does: from the password screen's link, starting it with
     * the intent that screen launched.
     */
    private VerificationCodeLoginActivity codeScreen(String phone) {
        PhoneLoginActivity phoneLogin = phoneLoginScreen();
        click(phoneLogin, R.id.login_phone_verification_code_login_tv);
        VerificationCodeLoginActivity screen = start(VerificationCodeLoginActivity.class,
                started(phoneLogin, VerificationCodeLoginActivity.class));
        type(screen, R.id.verification_code_login_putphone_edit, phone);
        return screen;
    }

    private void logIn(VerificationCodeLoginActivity screen, String code) {
        type(screen, R.id.verification_code_login_verification_code_edit, code);
        click(screen, R.id.verification_code_login_login_btn);
    }

    @Test
    public void codeLoginCountsDownAndOpensHome() {
        VerificationCodeLoginActivity screen = codeScreen("13800000002");
        // smsCode requests a code for this phone and returns the one the backend sent.
        String code = smsCode(screen, R.id.verification_code_login_obtain_verification_code_tv, "13800000002");
        TextView label = screen.findViewById(R.id.verification_code_login_obtain_verification_code_tv);
        advance(1000);
        // One second into the countdown, the label reads 59.
        assertEquals("59", label.getText().toString());
        // a second tap during the countdown sends nothing: no progress dialog, the same code
        click(screen, R.id.verification_code_login_obtain_verification_code_tv);
        // The dialog from the first request is the latest and is closed: the second tap opened
        // none.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The backend still holds the first code, so no new one was sent.
        assertEquals(code, backend.state.codes.get("13800000002"));

        logIn(screen, code);
        started(screen, HomePagerActivity.class);
        // The stored token is the backend user's token, issued by the login.
        assertEquals(backend.state.userByPhone("13800000002").token, stored().getToken());
    }

    @Test
    public void leavingInTheCountdownsLastSecondIsNoCrash() {
        // Built directly, without the password screen, so the controller can later take it through
        // pause, stop and destroy.
        ActivityController<VerificationCodeLoginActivity> controller = Robolectric.buildActivity(VerificationCodeLoginActivity.class).setup();
        VerificationCodeLoginActivity screen = controller.get();
        type(screen, R.id.verification_code_login_putphone_edit, "13800000002");
        smsCode(screen, R.id.verification_code_login_obtain_verification_code_tv, "13800000002");
        // 58 seconds pass; the label is then stepped 10 ms at a time until it reads "1".
        advance(58000);
        // the last second of the countdown
        waitFor(() -> {
            advance(10);
            return "1".equals(text(screen, R.id.verification_code_login_obtain_verification_code_tv));
        });
        controller.pause().stop().destroy();
        // The countdown's last tick comes due after the screen is destroyed; the test passes if it
        // does not throw.
        advance(1000);
    }

    @Test
    public void checksAndServerAnswersRoute() {
        // Ten digits is rejected before any request is sent.
        VerificationCodeLoginActivity screen = codeScreen("1380000000");
        click(screen, R.id.verification_code_login_obtain_verification_code_tv);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.verification_code_login_putphone_edit, "13800000003");
        logIn(screen, "");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // An empty code is refused before a request, so no progress dialog was ever shown.
        assertNull(ShadowDialog.getLatestDialog());

        String code = smsCode(screen, R.id.verification_code_login_obtain_verification_code_tv, "13800000003");
        // Picks a six-digit code that differs from the real one.
        logIn(screen, "000000".equals(code) ? "111111" : "000000");
        waitForToast("验证码错误");
        // a user with no inviter yet: its id is kept, as binding sends it
        logIn(screen, code);
        started(screen, BinDingActivity.class);
        // The binding screen needs this user's id, so it is stored even though login has not
        // finished.
        assertEquals("3", stored().getUserId());
    }
}

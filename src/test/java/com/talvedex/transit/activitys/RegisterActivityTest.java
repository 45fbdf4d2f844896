/*
 * Tests RegisterActivity opened from LoginActivity's register button. registerScreen opens it with
 * a phone number already typed, and register fills in the code, password and confirmation and then
 * submits. One test registers a new phone with a backend-issued SMS code and then logs in with it.
 * The other covers the local checks and the server's refusal of a phone that is already
 * registered.
 */
package com.talvedex.transit.activitys;

import com.talvedex.transit.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J4: registration, opened by the login screen's register button. */
public class RegisterActivityTest extends AccountHarness {

    private RegisterActivity registerScreen(String phone) {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_register_btn);
        // Built from the intent LoginActivity actually started, so the button's wiring is tested
        // too.
        RegisterActivity screen = start(RegisterActivity.class, started(login, RegisterActivity.class));
        type(screen, R.id.wxlogin_putphone_edit, phone);
        return screen;
    }

    private void register(RegisterActivity screen, String code, String password, String again) {
        type(screen, R.id.wxlogin_verification_code_edit, code);
        type(screen, R.id.wxlogin_password_edit, password);
        type(screen, R.id.wxlogin_confirmpassword_edit, again);
        click(screen, R.id.wxlogin_next_btn);
    }

    @Test
    public void registeredUserCanLogIn() {
        RegisterActivity screen = registerScreen("13900000001");
        // The code is requested through the screen's button and returned, so registration uses one
        // the backend issued.
        String code = smsCode(screen, R.id.wxlogin_obtain_verification_code_tv, "13900000001");
        register(screen, code, "abcdef", "abcdef");
        waitForToast("注册成功");
        assertTrue(screen.isFinishing());
        // new users have no inviter yet: login goes on to the binding screen
        started(passwordLogin("13900000001", "abcdef"), BinDingActivity.class);
    }

    @Test
    public void checksAndServerRefusal() {
        RegisterActivity screen = registerScreen("13800000002");
        // A mismatched confirmation and a five-character password are each refused locally.
        register(screen, "123456", "abcdef", "abcdeg");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        register(screen, "123456", "abcde", "abcde");
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        // Valid input for a phone that already exists reaches the server, which refuses it; the
        // screen stays open for another try.
        register(screen, "123456", "abcdef", "abcdef");
        waitForToast("该手机号已注册");
        assertFalse(screen.isFinishing());
    }
}

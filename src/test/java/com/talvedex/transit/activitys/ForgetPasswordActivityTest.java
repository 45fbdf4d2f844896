/*
 * Tests of the password reset screen. forgetScreen opens it from the phone login's
 * forgotten-password link and fills the phone with the new password 654321 typed twice. Each test
 * then supplies a verification code, and success is proved by logging in with the old and new
 * passwords.
 */
package com.talvedex.transit.activitys;

import com.talvedex.transit.R;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J5: a forgotten password, reset from the password screen. */
public class ForgetPasswordActivityTest extends AccountHarness {

    private ForgetPasswordActivity forgetScreen() {
        PhoneLoginActivity phoneLogin = phoneLoginScreen();
        click(phoneLogin, R.id.login_phone_forget_password_tv);
        ForgetPasswordActivity screen = start(ForgetPasswordActivity.class,
                started(phoneLogin, ForgetPasswordActivity.class));
        type(screen, R.id.wxlogin_putphone_edit, "13800000002");
        type(screen, R.id.wxlogin_password_edit, "654321");
        type(screen, R.id.wxlogin_confirmpassword_edit, "654321");
        return screen;
    }

    @Test
    public void newPasswordReplacesTheOld() {
        ForgetPasswordActivity screen = forgetScreen();
        // smsCode taps the code button for this phone and returns the code the backend issued for
        // it.
        String code = smsCode(screen, R.id.wxlogin_obtain_verification_code_tv, "13800000002");
        type(screen, R.id.wxlogin_verification_code_edit, code);
        click(screen, R.id.wxlogin_next_btn);
        waitForToast("修改成功");
        assertTrue(screen.isFinishing());

        // The old password 123456 is now refused and 654321 reaches home, so the backend itself
        // changed the password.
        passwordLogin("13800000002", "123456");
        waitForToast("账号或密码错误");
        started(passwordLogin("13800000002", "654321"), HomePagerActivity.class);
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        ForgetPasswordActivity screen = forgetScreen();
        // No code was requested on this screen, so 000000 is refused and the backend's message is
        // shown.
        type(screen, R.id.wxlogin_verification_code_edit, "000000");
        click(screen, R.id.wxlogin_next_btn);
        waitForToast("验证码错误");
        assertFalse(screen.isFinishing());
    }
}

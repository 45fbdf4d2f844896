/*
 * Tests password login on PhoneLoginActivity through AccountHarness helpers: passwordLogin fills
 * in and submits the form, started checks which screen came next, and stored reads the saved user.
 * Bad local input is refused with no request sent. Then the server's wrong-password answer is
 * checked, and a user with no inviter yet is routed to BinDingActivity.
 */
package com.talvedex.transit.activitys;

import android.content.Context;

import com.talvedex.transit.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J2: password login from the login screen. */
public class PhoneLoginActivityTest extends AccountHarness {

    @Test
    public void passwordLoginStoresUserAndOpensHome() {
        started(passwordLogin("13800000002", "123456"), HomePagerActivity.class);
        // The stored token must equal the one the backend holds for this user.
        assertEquals(backend.state.userByPhone("13800000002").token, stored().getToken());
        assertEquals("张师傅", stored().getNickName());
        // the password is not kept on the device
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("SPF_USERINFO", Context.MODE_PRIVATE)
                .getAll().containsValue("123456"));
    }

    @Test
    public void shortInputIsRefusedAndServerAnswersRoute() {
        // A ten-digit phone number is refused before any request is made.
        PhoneLoginActivity screen = passwordLogin("1380000000", "123456");
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.login_phone_putphone_edit, "13800000002");
        type(screen, R.id.login_phone_putpassword_edit, "12345");
        click(screen, R.id.login_phone_login_btn);
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        // no request: login() shows its progress dialog before it sends
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Six digits pass the local check but do not match the stored password, so it is the
        // server that refuses.
        type(screen, R.id.login_phone_putpassword_edit, "654321");
        click(screen, R.id.login_phone_login_btn);
        waitForToast("账号或密码错误");
        assertNull(shadowOf(screen).getNextStartedActivity());

        // a user with no inviter yet: its id is kept for the binding screen
        type(screen, R.id.login_phone_putphone_edit, "13800000003");
        type(screen, R.id.login_phone_putpassword_edit, "123456");
        click(screen, R.id.login_phone_login_btn);
        started(screen, BinDingActivity.class);
        assertEquals("3", stored().getUserId());
        // With no inviter yet, only the user id is stored and no token.
        assertNull(stored().getToken());
    }
}

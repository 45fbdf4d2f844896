/*
 * Tests of WeChat login and of session expiry. weChatReplies taps the WeChat button, checks the
 * progress dialog and plays WeChat's reply with an error code and auth code. Which screen opens
 * next depends on the backend user found by openid: a new user binds a phone, a user without an
 * inviter goes to binding, others go home. The expiry tests make the backend token stale and
 * expect the implicit "com.talvedex.login" intent.
 */
package com.talvedex.transit.activitys;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.talvedex.transit.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.User;

import static com.talvedex.transit.OtherApps.wechatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J7 WeChat login from the login screen; J8 session expiry, which leads back to it. */
public class LoginActivityTest extends AccountHarness {

    /** Taps the WeChat button, then plays WeChat: its reply reaches WXEntryActivity as the SDK hands it on. */
    private static void weChatReplies(LoginActivity login, int errCode, String authCode) {
        click(login, R.id.login_wx_layout);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // wechatAnswers delivers the auth code and error code as WeChat's answer.
        wechatAnswers(authCode, errCode);
    }

    @Test
    public void newWeChatUserBindsAPhone() {
        LoginActivity login = start(LoginActivity.class);
        weChatReplies(login, BaseResp.ErrCode.ERR_OK, "auth1");
        WXLoginActivity screen = start(WXLoginActivity.class, started(login, WXLoginActivity.class));
        // The backend's openid is "wx-" plus the auth code, so "auth1" yields the user with openid
        // "wx-auth1". Its id is stored before any phone is bound.
        User user = backend.state.userByOpenid("wx-auth1");
        assertEquals(user.user_id, stored().getUserId());

        type(screen, R.id.wxlogin_putphone_edit, "13900000005");
        String code = smsCode(screen, R.id.wxlogin_obtain_verification_code_tv, "13900000005");
        type(screen, R.id.wxlogin_verification_code_edit, code);
        type(screen, R.id.wxlogin_password_edit, "abcdef");
        type(screen, R.id.wxlogin_confirmpassword_edit, "abcdef");
        click(screen, R.id.wxlogin_next_btn);
        // no inviter yet: on to the invitation code
        started(screen, BinDingActivity.class);
        // The typed phone is now on the same WeChat user.
        assertEquals("13900000005", user.phone);
    }

    @Test
    public void weChatRepliesRoute() {
        LoginActivity login = start(LoginActivity.class);
        // refused: the dialog closes and nothing is sent (a request shows it again)
        weChatReplies(login, BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With openid "wx-li", the reply code "li" finds user 3, who has no inviter, so binding
        // opens and user id "3" is stored.
        backend.state.userByPhone("13800000003").openid = "wx-li";
        weChatReplies(login, BaseResp.ErrCode.ERR_OK, "li");
        started(login, BinDingActivity.class);
        assertEquals("3", stored().getUserId());

        User zhang = backend.state.userByPhone("13800000002");
        zhang.openid = "wx-zhang";
        // "zhang" finds the user with phone 13800000002, whose login goes home and stores the
        // backend token.
        weChatReplies(login, BaseResp.ErrCode.ERR_OK, "zhang");
        started(login, HomePagerActivity.class);
        assertEquals(zhang.token, stored().getToken());
    }

    @Test
    public void expiredSessionLeadsToLoginWhichForgetsTheUser() {
        User user = signedIn("13800000002");
        // A new backend token makes the one stored at sign-in stale, so the screen's first request
        // is answered as expired.
        backend.state.newToken(user);
        ReleaseAdActivity screen = start(ReleaseAdActivity.class);
        Intent intent = waitForStarted(screen);
        assertEquals("com.talvedex.login", intent.getAction());
        assertTrue(ShadowToast.showedToast("登录已过期，请重新登录"));

        // The login action resolves through the manifest to LoginActivity.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(LoginActivity.class.getName(), target.activityInfo.name);
        start(LoginActivity.class, intent);
        // Starting the login screen clears the stored token.
        assertNull(stored().getToken());
    }

    @Test
    public void expiredSessionInAFragmentLeadsToLogin() {
        backend.state.newToken(signedIn("13800000002"));
        HomePagerActivity home = start(HomePagerActivity.class);
        // The mine tab's request, made inside a fragment, also leads to the login intent.
        click(home, R.id.homepager_mine_btn);
        assertEquals("com.talvedex.login", waitForStarted(home).getAction());
    }
}

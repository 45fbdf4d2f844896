package com.talvedex.transit.activitys;

import android.app.Activity;
import android.content.Intent;

import com.talvedex.transit.AppHarness;
import com.talvedex.transit.R;

import static org.junit.Assert.assertEquals;

/** What the account screens' tests share: the started screen, logins and SMS codes. */
abstract class AccountHarness extends AppHarness {

    /** Waits for the activity to start the given screen and returns its intent. */
    static Intent started(Activity activity, Class<?> screen) {
        Intent intent = waitForStarted(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The password screen, opened from the login screen's phone button. */
    static PhoneLoginActivity phoneLoginScreen() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_phone_layout);
        return start(PhoneLoginActivity.class, started(login, PhoneLoginActivity.class));
    }

    /** Types phone and password on the password screen and taps login. */
    static PhoneLoginActivity passwordLogin(String phone, String password) {
        PhoneLoginActivity screen = phoneLoginScreen();
        type(screen, R.id.login_phone_putphone_edit, phone);
        type(screen, R.id.login_phone_putpassword_edit, password);
        click(screen, R.id.login_phone_login_btn);
        return screen;
    }

    /** Taps "get code" and reads the code the stand-in sent, as the user reads the SMS. */
    static String smsCode(Activity screen, int obtainId, String phone) {
        click(screen, obtainId);
        waitForToast("验证码已发送至您的手机");
        return backend.state.codes.get(phone);
    }
}

/*
 * Phone-number and password sign-in screen. onClick checks the two inputs locally and, if they
 * pass, login sends them through HttpServer.phoneLogin. The callback branches on the response code
 * to store either the user id or the full user data and open the next screen. The forgot-password
 * and verification-code links just start their own activities, and mContext, set in init, is what
 * the callbacks use to build intents.
 */
package com.talvedex.transit.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirevan.base.BaseActivity;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.respons.LoginResp;
import com.okhttplib.HttpInfo;
import com.talvedex.transit.R;
import com.talvedex.transit.utils.SharedPreferencesUtil;

public class PhoneLoginActivity extends BaseActivity {

    @Bind(R.id.login_phone_putphone_edit)
    EditText loginPhonePutphoneEdit;
    @Bind(R.id.login_phone_putpassword_edit)
    EditText loginPhonePutpasswordEdit;
    @Bind(R.id.login_phone_forget_password_tv)
    TextView loginPhoneForgetPasswordTv;
    @Bind(R.id.login_phone_verification_code_login_tv)
    TextView loginPhoneVerificationCodeLoginTv;
    private Context mContext;

    @Override
    protected void init() {
        mContext = this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves three ids; the binder forwards each of these views' clicks here, and
     * view.getId() picks the branch.
     */
    @OnClick({R.id.login_phone_login_btn, R.id.login_phone_forget_password_tv, R.id.login_phone_verification_code_login_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_phone_login_btn:
                // The phone must be exactly 11 characters and the password at least 6. For
                // example, a 10-digit number stops at the first toast, and an 11-digit number with
                // a 5-character password stops at the second, so login runs only when both pass.
                if (loginPhonePutphoneEdit.getText().length() != 11) {
                    showToast(getString(R.string.phone_error));
                    return;
                } else if (loginPhonePutpasswordEdit.getText().length() < 6) {
                    showToast(getString(R.string.password_short));
                    return;
                }
                login();
                break;
            case R.id.login_phone_forget_password_tv://忘记密码
                startActivity(new Intent(this,ForgetPasswordActivity.class));
                break;
            case R.id.login_phone_verification_code_login_tv://验证码登录
                startActivity(new Intent(this,VerificationCodeLoginActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 手机号登录
     */
    private void login() {
        // The progress dialog opened here is dismissed first in both onSuccess and onFailure.
        showProgressDialog();
        String phone = loginPhonePutphoneEdit.getText().toString();
        String password = loginPhonePutpasswordEdit.getText().toString();
        new HttpServer(this).phoneLogin(phone, password, new GsonCallBack<LoginResp>() {

            @Override
            public void onSuccess(LoginResp loginResp) {
                dismissProgressDialog();
                // Only codes 0, 1 and 2 are handled; any other code closes the dialog and leaves
                // the user on this screen with no message.
                switch (loginResp.getCode()) {
                    case 0:
                        showToast(loginResp.getMsg());
                        break;
                    case 1:
                        // Code 1 saves just the user id and goes to BinDingActivity rather than
                        // the home screen.
                        SharedPreferencesUtil.getInstance(PhoneLoginActivity.this).saveUserId(loginResp.getData().getUser_id());
                        showToast(loginResp.getMsg());
                        startActivity(new Intent(mContext, BinDingActivity.class));
                        break;
                    case 2:
                        // Code 2 stores the whole data object and opens HomePagerActivity without
                        // a toast; this activity is not finished in either branch.
                        SharedPreferencesUtil.getInstance(mContext).saveUserInfo(loginResp.getData());
                        startActivity(new Intent(mContext, HomePagerActivity.class));
                        break;
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(getString(R.string.unknown_error));
            }
        });
    }

}

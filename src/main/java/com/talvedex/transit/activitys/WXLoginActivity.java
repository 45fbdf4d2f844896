/*
 * Binds a phone number and password to the account whose id is stored in SharedPreferences. The
 * user requests an SMS code, then enters the password twice and taps next. onClick validates the
 * input; a code request starts the same 60-second countdown guarded by mSurplusTime. binDingPhone
 * sends a BinDingReq, shows the server message, and opens the next screen based on the response
 * code.
 */
package com.talvedex.transit.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirevan.base.BaseActivity;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.request.BinDingReq;
import com.welvovio.network_library.respons.LoginResp;
import com.welvovio.network_library.respons.VerificationCodeResp;
import com.okhttplib.HttpInfo;
import com.talvedex.transit.R;
import com.talvedex.transit.utils.SharedPreferencesUtil;

//微信登录绑定手机号
public class WXLoginActivity extends BaseActivity {

    @Bind(R.id.wxlogin_putphone_edit)
    EditText wxloginPutphoneEdit;
    @Bind(R.id.wxlogin_verification_code_edit)
    EditText wxloginVerificationCodeEdit;
    @Bind(R.id.wxlogin_obtain_verification_code_tv)
    TextView wxloginObtainVerificationCodeTv;
    @Bind(R.id.wxlogin_password_edit)
    EditText wxloginPasswordEdit;
    @Bind(R.id.wxlogin_confirmpassword_edit)
    EditText wxloginConfirmpasswordEdit;
    @Bind(R.id.wxlogin_next_btn)
    Button wxloginNextBtn;
    private Context mContext;
    private int mSurplusTime;
    Handler handler = new Handler();

    @Override
    protected void init() {
        mContext = this;
        // The confirm field's hint is set in code, replacing whatever the layout gives it.
        wxloginConfirmpasswordEdit.setHint("请确定密码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.wxlogin_next_btn, R.id.wxlogin_obtain_verification_code_tv})
    public void onClick(View view) {
        // EditText.length() is the text length. Unlike the code-login screen, only shorter numbers
        // are rejected, so 12 characters pass.
        if (wxloginPutphoneEdit.length() < 11) {
            showToast(R.string.phone_error);
            return;
        }
        switch (view.getId()) {
            case R.id.wxlogin_obtain_verification_code_tv:  //获取验证码并倒计时
                // A running countdown blocks further code requests until mSurplusTime reaches
                // zero.
                if (mSurplusTime > 0) {
                    return;
                }
                mSurplusTime = 60;
                countDown();
                getVerificationCode();
                break;
            case R.id.wxlogin_next_btn:    //下一步
                Editable password = wxloginPasswordEdit.getText();
                Editable repassword = wxloginConfirmpasswordEdit.getText();
                // Both entries need at least 6 characters, so "12345" is rejected before they are
                // compared.
                if (password.length() < 6 || repassword.length() < 6) {
                    showToast(mContext.getString(R.string.password_short));
                    return;
                }
                // The entries are compared as strings. The verification code field is not checked
                // here and is sent as entered.
                if (!password.toString().equals(repassword.toString())) {
                    showToast(mContext.getString(R.string.password_difference));
                    return;
                }
                binDingPhone(password.toString(), repassword.toString());
                break;
        }
    }

    private void getVerificationCode() {
        showProgressDialog();
        String phone = wxloginPutphoneEdit.getText().toString();
        HttpServer httpServer = new HttpServer(mContext);
        httpServer.reqVerificationCode(phone, new GsonCallBack<VerificationCodeResp>() {


            @Override
            public void onSuccess(VerificationCodeResp verificationCodeResp) {
                // Unlike the code-login screen, this callback closes the dialog itself.
                dismissProgressDialog();
                if (verificationCodeResp.getStatus() == 1) {
                    showToast("验证码已发送至您的手机");
                } else {
                    showToast(verificationCodeResp.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.unknown_error));
            }
        });
    }

    /**
     * Schedules one tick a second later. The null check comes before the branch, so once the field
     * is cleared the tick neither updates the label nor reschedules. From 60, the label counts 59
     * down to 1 and is then reset on the 60th tick.
     */
    private void countDown() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                mSurplusTime--;
                if (wxloginObtainVerificationCodeTv == null) return;
                if (mSurplusTime > 0) {
                    wxloginObtainVerificationCodeTv.setText(mSurplusTime + "");
                    countDown();
                } else {
                    wxloginObtainVerificationCodeTv.setText(mContext.getString(R.string.obtain_verification_code));
                }
            }
        };
        handler.postDelayed(r, 1000);
    }

    private void binDingPhone(String password, String repassword) {
        showProgressDialog();
        BinDingReq binDingReq = new BinDingReq();
        binDingReq.setPhone(wxloginPutphoneEdit.getText().toString());
        binDingReq.setCode(wxloginVerificationCodeEdit.getText().toString());
        binDingReq.setPassword(password);
        binDingReq.setRepassword(repassword);
        // setType(1) is what this screen always sends. Only the stored user id changes between
        // users.
        binDingReq.setType(1);
        // The id comes from the value saved when code login returned code 1.
        binDingReq.setUser_id(SharedPreferencesUtil.getInstance(mContext).getUserId());


        HttpServer httpServer = new HttpServer(mContext);
        httpServer.binDing(binDingReq, new GsonCallBack<LoginResp>() {
            @Override
            public void onSuccess(LoginResp loginResp) {
                dismissProgressDialog();
                // The server message is shown for every response code. Code 1 opens the binding
                // screen. Code 2 saves the returned user data and opens the home page. Any other
                // code stays on this screen.
                showToast(loginResp.getMsg());
                    if (loginResp.getCode()==1){
                        startActivity(new Intent(mContext,BinDingActivity.class));
                    }
                if (loginResp.getCode()==2){
                    SharedPreferencesUtil.getInstance(WXLoginActivity.this).saveUserInfo(loginResp.getData());
                    startActivity(new Intent(WXLoginActivity.this, HomePagerActivity.class));
                }

            }

            @Override
            public void onFailure(HttpInfo info) {
                // On failure, the dialog is closed and a generic error is shown.
                dismissProgressDialog();
                showToast(mContext.getString(R.string.unknown_error));
            }
        });

    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout for BaseActivity to inflate; the @Bind ids refer to views in it.
        return R.layout.activity_login_wx;
    }

}

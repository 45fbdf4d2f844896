/*
 * Logs a user in with a phone number and an SMS code. onClick first requires an 11-character
 * phone, then either starts a 60-second countdown and requests a code, or checks that a code was
 * entered and calls codeLogin. mSurplusTime is shared by onClick and the countdown runnable and
 * blocks new code requests while it is above zero. The code field of the login response decides
 * which screen opens next.
 */
package com.talvedex.transit.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.welvovio.network_library.respons.LoginResp;
import com.welvovio.network_library.respons.VerificationCodeResp;
import com.okhttplib.HttpInfo;
import com.talvedex.transit.R;
import com.talvedex.transit.utils.SharedPreferencesUtil;

//验证码登录
public class VerificationCodeLoginActivity extends BaseActivity {

    @Bind(R.id.verification_code_login_putphone_edit)
    EditText verificationCodeLoginPutphoneEdit;
    @Bind(R.id.verification_code_login_verification_code_edit)
    EditText verificationCodeLoginVerificationCodeEdit;
    @Bind(R.id.verification_code_login_obtain_verification_code_tv)
    TextView verificationCodeLoginObtainVerificationCodeTv;
    @Bind(R.id.verification_code_login_login_btn)
    Button verificationCodeLoginLoginBtn;

    /**
     * Assigned in init and read by the network callbacks and the countdown runnable.
     */
    private Context mContext;
    /**
     * Seconds left before another code may be requested. Zero means no countdown is running.
     */
    private int mSurplusTime;
    /**
     * Created with the activity, so runnables posted to it run on that thread and can update the
     * views.
     */
    Handler handler = new Handler();

    @Override
    protected void init() {
          mContext = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the click listeners, so those fields are only usable
        // after this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.verification_code_login_login_btn, R.id.verification_code_login_obtain_verification_code_tv})
    public void onClick(View view) {
        // The phone check runs for both views. Only the length is tested, so "1380013800" (10
        // chars) is rejected, while any 11 characters pass.
        String phone = verificationCodeLoginPutphoneEdit.getText().toString();
        if (phone.length()!=11){
            showToast(getString(R.string.phone_error));
            return;
        }
        switch (view.getId()) {
            case R.id.verification_code_login_obtain_verification_code_tv:   //获取验证码倒计时
                // Taps while a countdown is running are ignored, so at most one code request is
                // made per 60 seconds.
                if (mSurplusTime>0){return;}
                mSurplusTime = 60;
                // The countdown starts before the request, so it keeps running even if the request
                // fails.
                countDown();
                getVerificationCode();
                break;
            case R.id.verification_code_login_login_btn:   //登录
                String code = verificationCodeLoginVerificationCodeEdit.getText().toString();
                // Only an empty code is rejected. Its content and length are left to the server.
                if (code.length()<1){
                    showToast("请输入验证码");
                    return;
                }
                login();
                break;
        }
    }

    /**
     * Each call posts one tick to run a second later. The tick decrements mSurplusTime and calls
     * countDown again while time is left. Starting at 60, the label shows 59, 58, … 1 over the
     * next 59 seconds, and on the 60th tick it reaches 0 and the label is reset.
     */
    private void countDown() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                mSurplusTime--;
                if (mSurplusTime > 0) {
                    // If the view field has been cleared, the chain stops without rescheduling,
                    // and mSurplusTime stays above zero.
                    if (verificationCodeLoginObtainVerificationCodeTv == null) return;
                    verificationCodeLoginObtainVerificationCodeTv.setText(mSurplusTime + "");
                    countDown();
                } else if (verificationCodeLoginObtainVerificationCodeTv != null) {
                    verificationCodeLoginObtainVerificationCodeTv.setText(mContext.getString(R.string.obtain_verification_code));
                }
            }
        };
        handler.postDelayed(r, 1000);
    }
    
    private void getVerificationCode() {
        showProgressDialog();
        // The phone is read again from the field rather than passed in, so it matches what onClick
        // just validated.
        String phone = verificationCodeLoginPutphoneEdit.getText().toString();
        HttpServer httpServer = new HttpServer(mContext);
        httpServer.reqVerificationCode(phone, new GsonCallBack<VerificationCodeResp>() {
            @Override
            public void onSuccess(VerificationCodeResp verificationCodeResp) {
                httpOnSuccess(verificationCodeResp);
                // Status 1 means the code was sent. Any other status shows the server's message.
                if (verificationCodeResp.getStatus() == 1) {
                    showToast( "验证码已发送至您的手机");
                } else {
                    showToast(verificationCodeResp.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                // Both callbacks close the progress dialog opened in the caller. Here that is done
                // directly, because httpOnSuccess is not called on failure.
                dismissProgressDialog();
                showToast(mContext.getString(R.string.unknown_error));
            }
        });
    }

    private void login(){
        showProgressDialog();
        String phone = verificationCodeLoginPutphoneEdit.getText().toString();
        String code = verificationCodeLoginVerificationCodeEdit.getText().toString();

        HttpServer httpServer = new HttpServer(VerificationCodeLoginActivity.this);
        httpServer.codeLogin(phone,code,new GsonCallBack<LoginResp>() {
            @Override
            public void onSuccess(LoginResp loginResp) {
            httpOnSuccess(loginResp);
            // Code 0 only shows the message. Code 1 stores the user id, shows it, opens binding. Code 2
            // stores the returned user data before opening the home page. Other codes do nothing.
            switch (loginResp.getCode()){
            case 0:
                showToast(loginResp.getMsg());
                break;
            case 1:
                // The user id is saved before the binding screen opens. WXLoginActivity's binding
                // request reads this stored id back.
                SharedPreferencesUtil.getInstance(mContext).saveUserId(loginResp.getData().getUser_id());
                showToast(loginResp.getMsg());
                startActivity(new Intent(mContext, BinDingActivity.class));
                break;
            case 2:
                SharedPreferencesUtil.getInstance(mContext).saveUserInfo(loginResp.getData());
                startActivity(new Intent(mContext, HomePagerActivity.class));
                break;
         }

            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.unknown_error));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_code_login;
    }

}

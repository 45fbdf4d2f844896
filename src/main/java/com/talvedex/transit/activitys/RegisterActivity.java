/*
 * Registration screen that reuses a login layout, relabelled in init. Tapping the get-code text
 * starts a 60-second on-screen countdown and requests an SMS code for the entered phone. Tapping
 * the next button checks the passwords locally and submits phone, code and both passwords with
 * register, finishing the activity when the server returns code 1. mSurplusTime is shared between
 * onClick and countDown: while it is above zero, new code requests are blocked.
 */
package com.talvedex.transit.activitys;

import android.content.Context;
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
import com.welvovio.network_library.request.RegisterReq;
import com.welvovio.network_library.respons.RegisterResp;
import com.welvovio.network_library.respons.VerificationCodeResp;
import com.okhttplib.HttpInfo;
import com.talvedex.transit.R;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.login_wx_title_tv)
    TextView loginWxTitleTv;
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
    /**
     * Seconds left before another code may be requested; 0 means idle.
     */
    private int mSurplusTime;

    /**
     * Created on the main thread along with the activity, so the countdown ticks run on the UI
     * thread and may touch views.
     */
    Handler handler = new Handler();
    @Override
    protected void init() {
        mContext = this;
        loginWxTitleTv.setText("注册");
        wxloginNextBtn.setText("立即注册");
        wxloginConfirmpasswordEdit.setHint("请确定密码");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_wx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        showProgressDialog();
        String phone = wxloginPutphoneEdit.getText().toString();
        new HttpServer(mContext).reqVerificationCode(phone, new GsonCallBack<VerificationCodeResp>() {
            @Override
            public void onSuccess(VerificationCodeResp verificationCodeResp) {
                // The countdown was already started in onClick, so it keeps running whatever
                // status comes back. Status 1 gets a fixed confirmation; anything else shows the
                // server's message.
                httpOnSuccess(verificationCodeResp);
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

    private void countDown() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The count is decremented before the null check. Once unbind has cleared the
                // label, the chain stops and no further tick is posted.
                mSurplusTime--;
                if(wxloginObtainVerificationCodeTv == null){
                    return ;
                }
                // Trace from 60: the first tick shows 59 and each later tick one less. The
                // sixtieth tick reaches 0, restores the label and posts nothing more, leaving
                // mSurplusTime at 0 so the button works again.
                if (mSurplusTime > 0) {
                    wxloginObtainVerificationCodeTv.setText(mSurplusTime + "");
                    countDown();
                } else {
                    wxloginObtainVerificationCodeTv.setText(mContext.getString(R.string.obtain_verification_code));
                }
            }
        }, 1000);
    }

    /**
     * 注册
     */
    private void register(String pass, String repass) {
        showProgressDialog();
        RegisterReq req = new RegisterReq();
        req.setPhone(wxloginPutphoneEdit.getText().toString());
        req.setCode(wxloginVerificationCodeEdit.getText().toString());
        req.setPass(pass);
        req.setRepass(repass);
        new HttpServer(mContext).register(req, new GsonCallBack<RegisterResp>() {
            @Override
            public void onSuccess(RegisterResp registerResp) {
                httpOnSuccess(registerResp);
                showToast(registerResp.getMsg());
                // The message is shown for every response; only code 1 closes the screen,
                // otherwise the user stays to correct the input.
                if(registerResp.getCode() == 1){//注册成功
                finish();
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.unknown_error));
            }
        });
    }

    @OnClick({R.id.wxlogin_obtain_verification_code_tv, R.id.wxlogin_next_btn})
    public void onClick(View view) {
        // This check runs before the switch, so both buttons need at least 11 characters in the
        // phone field; longer input is not rejected here.
        if (wxloginPutphoneEdit.length() < 11) {
            showToast(R.string.phone_error);
            return;
        }
        switch (view.getId()) {
            case R.id.wxlogin_obtain_verification_code_tv://获取验证码
                if (mSurplusTime > 0) {
                    return;
                }
                // The counter is set and ticking before the request goes out, so a second tap
                // during the request is already ignored by the check above.
                mSurplusTime = 60;
                countDown();
                getVerificationCode();
                break;
            case R.id.wxlogin_next_btn://立即注册
                Editable pass = wxloginPasswordEdit.getText();
                Editable repass = wxloginConfirmpasswordEdit.getText();
                // Both fields need at least 6 characters and must match exactly. For example,
                // 'abc123' and 'abc124' pass the length test but stop at the mismatch toast. The
                // verification code itself is not checked locally.
                if (pass.length() <6 || repass.length() < 6){
                    showToast(mContext.getString(R.string.password_short));
                    return;
                }else if(!pass.toString().equals(repass.toString())){
                    showToast(mContext.getString(R.string.password_difference));
                    return;
                }else{
                    register(pass.toString(),repass.toString());
                }
                break;
        }
    }

}

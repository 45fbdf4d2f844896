/*
 * Password-reset screen: the user enters a phone number, requests a code, then submits the code
 * with a new password and its confirmation. onClick lets both actions run only when the phone
 * field holds at least 11 characters. A code request also starts a 60-second countdown, kept in
 * mSurplusTime, stepped once a second by a Handler and shown on the code view. The reset request
 * closes the screen only when the server answers with code 1.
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
import com.welvovio.network_library.request.ForgetPasswordReq;
import com.welvovio.network_library.respons.ForgetPasswordResp;
import com.welvovio.network_library.respons.VerificationCodeResp;
import com.okhttplib.HttpInfo;
import com.talvedex.transit.R;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {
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
     * Holds the seconds left before another code may be requested; 0 allows a request. onClick
     * sets it to 60 and countDown decrements it.
     */
    private int mSurplusTime;//还剩余时间
    /**
     * A Handler built with no Looper posts to the creating thread's looper, the main thread here.
     * That lets countDown's runnable update views directly.
     */
    Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_wx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        mContext = this;
        wxloginNextBtn.setText(mContext.getString(R.string.complete));
        loginWxTitleTv.setText(mContext.getString(R.string.forget_password));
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
                httpOnSuccess(verificationCodeResp);
                // This response is judged by getStatus rather than getCode; any other status shows
                // the server's message.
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
     * 修改密码
     *
     * @param password
     * @param repassword
     */
    private void modifyPassword(String password, String repassword) {
        showProgressDialog();
        ForgetPasswordReq reqBean = new ForgetPasswordReq();
        reqBean.setPhone(wxloginPutphoneEdit.getText().toString());
        reqBean.setCode(wxloginVerificationCodeEdit.getText().toString());
        reqBean.setPassword(password);
        reqBean.setRepassword(repassword);

        new HttpServer(mContext).forgetPassword(reqBean, new GsonCallBack<ForgetPasswordResp>() {
            @Override
            public void onSuccess(ForgetPasswordResp forgetPasswordResp) {
                httpOnSuccess(forgetPasswordResp);
                if (forgetPasswordResp.getCode() == 1) {
                    showToast("修改成功");
                    finish();
                } else {
                    showToast(forgetPasswordResp.getMsg());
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
        // length() counts characters, so 11 or more of any kind pass. Because the check runs
        // before the switch, it also guards the reset button.
        if (wxloginPutphoneEdit.length() < 11) {
            showToast(R.string.phone_error);
            return;
        }
        switch (view.getId()) {
            case R.id.wxlogin_obtain_verification_code_tv:
                // Taps during the countdown are ignored, which limits code requests to one per 60
                // seconds.
                if (mSurplusTime > 0) {
                    return;
                }
                // The countdown starts before the request, so a failed request still locks the
                // view for 60 seconds.
                mSurplusTime = 60;
                countDown();
                getVerificationCode();
                break;
            case R.id.wxlogin_next_btn:
                Editable passwordEdit = wxloginPasswordEdit.getText();
                Editable confirmpasswordEdit = wxloginConfirmpasswordEdit.getText();
                // Both fields must have at least 6 characters and match. For example, "abcdef" and
                // "abcdeg" pass the length check but fail the equality check.
                if (passwordEdit.length() < 6 || confirmpasswordEdit.length() < 6) {
                    showToast(mContext.getString(R.string.password_short));
                    return;
                }
                if (!passwordEdit.toString().equals(confirmpasswordEdit.toString())) {
                    showToast(mContext.getString(R.string.password_difference));
                    return;
                }
                modifyPassword(passwordEdit.toString(), confirmpasswordEdit.toString());
                break;
        }
    }

    private void countDown() {
        // Each run schedules the next one second later. Starting from 60, the view shows 59, 58
        // and so on down to 1, and the tick that reaches 0 restores the label, about 60 seconds in
        // all.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSurplusTime--;
                // The field is null after unbind. Returning here ends the chain, with mSurplusTime
                // already decremented.
                if (wxloginObtainVerificationCodeTv == null) {
                    return;
                }
                if (mSurplusTime > 0) {
                    wxloginObtainVerificationCodeTv.setText(mSurplusTime + "");
                    countDown();
                } else {
                    wxloginObtainVerificationCodeTv.setText(mContext.getString(R.string.obtain_verification_code));
                }
            }
        }, 1000);
    }
}

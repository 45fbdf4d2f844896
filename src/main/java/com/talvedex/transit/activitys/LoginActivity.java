/*
 * Offers three ways in: the register screen, the phone-login screen, or a WeChat authorization
 * whose result comes back through EventBus. toWX sends the WeChat request, and the code delivered
 * in a WXLoginResultEvent is passed to wxLogin. The server's response code then picks what to
 * store and which screen opens next. Stored preferences are cleared each time this screen is
 * created.
 */
package com.talvedex.transit.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirevan.base.BaseActivity;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.respons.LoginResp;
import com.okhttplib.HttpInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talvedex.transit.R;
import com.talvedex.transit.event.WXLoginResultEvent;
import com.talvedex.transit.utils.AppConstant;
import com.talvedex.transit.utils.SharedPreferencesUtil;

import de.greenrobot.event.EventBus;

public class LoginActivity extends BaseActivity {


    /**
     * Set in init and used for every intent, for the WeChat API and for the HTTP and preference
     * helpers.
     */
    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        mContext = this;
        setToolBarVisible(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs LoginActivity's view binder so the three views send their clicks to onClick.
        ButterKnife.bind(this);
        closeAllactivity(this);
        // Registering here and unregistering in onDestroy bound the period in which
        // onEventMainThread can receive login results.
        EventBus.getDefault().register(this);
        SharedPreferencesUtil.getInstance(this).clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends a WeChat authorization request for the snsapi_userinfo scope and shows a progress
     * dialog that stays up until a WXLoginResultEvent arrives.
     */
    private void toWX() {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, AppConstant.WX_APP_ID, true);
        api.registerApp(AppConstant.WX_APP_ID);

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
        showProgressDialog();
    }

    /**
     * EventBus calls this on the main thread for each posted WXLoginResultEvent. The dialog is
     * always dismissed, and an empty or null code ends the attempt without any message.
     */
    public void onEventMainThread(WXLoginResultEvent event) {
        dismissProgressDialog();
        String code = event.getCode();
        if (!TextUtils.isEmpty(code))
            wxLogin(code);
    }

    private void wxLogin(String code) {
        showProgressDialog();
        HttpServer httpServer = new HttpServer(mContext);
        httpServer.WXLogin(code, new GsonCallBack<LoginResp>() {
            @Override
            public void onSuccess(LoginResp loginResp) {
                dismissProgressDialog();
                // Code 0 only shows the message. Codes 1 and 2 save just the user id and open
                // WXLoginActivity or BinDingActivity. Code 3 saves the whole returned user data
                // and opens HomePagerActivity. Any other code closes the dialog and does nothing
                // else.
                switch (loginResp.getCode()) {
                    case 0:
                        showToast(loginResp.getMsg());
                        break;
                    case 1:
                        showToast(loginResp.getMsg());
                        SharedPreferencesUtil.getInstance(mContext).saveUserId(loginResp.getData().getUser_id());
                        startActivity(new Intent(mContext, WXLoginActivity.class));
                        break;
                    case 2:
                        showToast(loginResp.getMsg());
                        SharedPreferencesUtil.getInstance(mContext).saveUserId(loginResp.getData().getUser_id());
                        startActivity(new Intent(mContext, BinDingActivity.class));
                        break;
                    case 3:
                        SharedPreferencesUtil.getInstance(mContext).saveUserInfo(loginResp.getData());
                        startActivity(new Intent(mContext, HomePagerActivity.class));
                        break;
                }
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {
                dismissProgressDialog();
                showToast(getString(R.string.unknown_error));
            }
        });
    }

    @OnClick({R.id.login_phone_layout, R.id.login_register_btn, R.id.login_wx_layout})
    public void onClick(View view) {
        // One intent serves both screen-opening cases; the WeChat case never uses it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.login_register_btn://注册
                intent.setClass(mContext, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.login_phone_layout://手机号登录
                intent.setClass(mContext, PhoneLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.login_wx_layout://微信登录
                toWX();
                break;
        }
    }

}

/*
 * Takes an inviter's invitation code in two steps. The first tap looks the code up and shows the
 * inviter's avatar and nickname; a later tap with the same text binds the account to that code.
 * shownCode and isToHome carry the lookup result from one tap to the next, and editing the code
 * after a lookup makes the next tap look it up again. A successful bind saves the returned user
 * info and opens the home page.
 */
package com.talvedex.transit.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cx.commonlib.CircleImageView;
import com.prirevan.base.BaseActivity;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.request.BinDingReq;
import com.welvovio.network_library.request.SuperiorInfoReq;
import com.welvovio.network_library.respons.LoginResp;
import com.welvovio.network_library.respons.SuperiorInfoResp;
import com.okhttplib.HttpInfo;
import com.talvedex.transit.R;
import com.talvedex.transit.utils.SharedPreferencesUtil;

public class BinDingActivity extends BaseActivity {
    @Bind(R.id.invitation_info_edit)
    EditText invitationInfoEdit;
    @Bind(R.id.invitation_info_head_iv)
    CircleImageView invitationInfoHeadIv;
    @Bind(R.id.invitation_info_nickname_tv)
    TextView invitationInfoNicknameTv;
    @Bind(R.id.invitation_info_next_btn)
    Button invitationInfoNextBtn;

    /**
     * Set only by showUserInfo after a successful lookup and never cleared. The comparison with
     * shownCode is what stops an edited code from being bound unseen.
     */
    private boolean isToHome;
    // The code whose inviter is shown: binding sends only this code.
    private String shownCode;

    @Override
    protected void init() {
        setToolBarVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.invitation_info_next_btn)
    public void onClick() {
        // Example: looking up "A1" shows its inviter; changing the text to "B2" and tapping fails
        // the equality check, so "B2" is looked up rather than bound.
        if (isToHome && invitationInfoEdit.getText().toString().equals(shownCode)) {
            binDing();
        } else {
            getSuperiorInfo();
        }
    }

    private void getSuperiorInfo() {
        // An empty field is rejected here with a prompt, and no request is sent.
        if (invitationInfoEdit.getText().length() < 1) {
            showToast(getString(R.string.put_invitation_code));
            return;
        }
        showProgressDialog();
        // Captured before the request so that shownCode records the text actually sent, even if
        // the field is edited while the request is in flight.
        final String code = invitationInfoEdit.getText().toString();
        SuperiorInfoReq req = new SuperiorInfoReq(code);
        new HttpServer(this).getSuperiorInfo(req, new GsonCallBack<SuperiorInfoResp>() {
            @Override
            public void onSuccess(SuperiorInfoResp resp) {
                httpOnSuccess(resp);
                if (resp.getCode() == 1) {
                    shownCode = code;
                    showUserInfo(resp.getData());
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(getString(R.string.unknown_error));
            }
        });
    }

    /**
     * Binds the stored user id to the entered code, using request type 2.
     */
    private void binDing() {
        if (invitationInfoEdit.getText().length() < 1) {
            showToast(getString(R.string.put_invitation_code));
            return;
        }
        showProgressDialog();
        BinDingReq invitationCodeReq = new BinDingReq();
        invitationCodeReq.setType(2);
        invitationCodeReq.setUser_id(SharedPreferencesUtil.getInstance(this).getUserId());
        invitationCodeReq.setInvite_code(invitationInfoEdit.getText().toString());
        new HttpServer(this).binDing(invitationCodeReq, new GsonCallBack<LoginResp>() {
            @Override
            public void onSuccess(LoginResp resp) {
                httpOnSuccess(resp);
                // Code 0 is a refusal and shows the server's message. Codes 1 and 2 both count as
                // success: they store the returned user data and open HomePagerActivity. Any other
                // code shows a fixed error message.
                switch (resp.getCode()) {
                    case 0:
                        showToast(resp.getMsg());
                        break;
                    case 1:
                    case 2:
                        SharedPreferencesUtil.getInstance(BinDingActivity.this).saveUserInfo(resp.getData());
                        startActivity(new Intent(BinDingActivity.this, HomePagerActivity.class));
                        break;
                    default:
                        showToast("网络连接失败，请稍后重试");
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

    private void showUserInfo(SuperiorInfoResp.DataBean data) {
        invitationInfoHeadIv.setImageUrl(data.getHeadimgurl());
        invitationInfoNicknameTv.setText(data.getNickname());
        isToHome = true;
    }
}

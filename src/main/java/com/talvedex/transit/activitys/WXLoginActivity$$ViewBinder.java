/*
 * Attaches the six views of the phone-binding layout to WXLoginActivity's fields. Clicks on the
 * "obtain code" text and the "next" button both go to the activity's onClick. The phone, code,
 * password and confirm-password fields are bound without listeners. unbind clears all six fields.
 */
package com.talvedex.transit.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvedex.transit.R;

public class WXLoginActivity$$ViewBinder <T extends WXLoginActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.wxloginPutphoneEdit = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.wxlogin_putphone_edit, "field 'wxloginPutphoneEdit'"), R.id.wxlogin_putphone_edit, "field 'wxloginPutphoneEdit'");
        target.wxloginVerificationCodeEdit = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.wxlogin_verification_code_edit, "field 'wxloginVerificationCodeEdit'"), R.id.wxlogin_verification_code_edit, "field 'wxloginVerificationCodeEdit'");
        // One lookup serves both the field and the listener, and its description names both uses
        // for the error report.
        View view = (View)finder.findRequiredView(source, R.id.wxlogin_obtain_verification_code_tv, "field 'wxloginObtainVerificationCodeTv' and method 'onClick'");
        target.wxloginObtainVerificationCodeTv = (TextView)finder.castView(view, R.id.wxlogin_obtain_verification_code_tv, "field 'wxloginObtainVerificationCodeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The password inputs are bound between the two clickable views. That order matters only
        // for which missing view is reported first.
        target.wxloginPasswordEdit = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.wxlogin_password_edit, "field 'wxloginPasswordEdit'"), R.id.wxlogin_password_edit, "field 'wxloginPasswordEdit'");
        target.wxloginConfirmpasswordEdit = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.wxlogin_confirmpassword_edit, "field 'wxloginConfirmpasswordEdit'"), R.id.wxlogin_confirmpassword_edit, "field 'wxloginConfirmpasswordEdit'");
        // Like the obtain-code view, the next button forwards to onClick through a debouncing
        // listener that drops rapid repeat clicks.
        View view2 = (View)finder.findRequiredView(source, R.id.wxlogin_next_btn, "field 'wxloginNextBtn' and method 'onClick'");
        target.wxloginNextBtn = (Button)finder.castView(view2, R.id.wxlogin_next_btn, "field 'wxloginNextBtn'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Clearing wxloginObtainVerificationCodeTv makes the activity's next countdown tick stop
     * without rescheduling itself.
     */
    public void unbind(T target) {
        target.wxloginPutphoneEdit = null;
        target.wxloginVerificationCodeEdit = null;
        target.wxloginObtainVerificationCodeTv = null;
        target.wxloginPasswordEdit = null;
        target.wxloginConfirmpasswordEdit = null;
        target.wxloginNextBtn = null;
    }
}

/*
 * Attaches the four views of the code-login layout to VerificationCodeLoginActivity's fields and
 * sends clicks on the "obtain code" text and the login button to the activity's single onClick.
 * Each view is found with ButterKnife's required lookup and cast to its field type. unbind clears
 * those same fields again.
 */
package com.talvedex.transit.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvedex.transit.R;

public class VerificationCodeLoginActivity$$ViewBinder <T extends VerificationCodeLoginActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.verificationCodeLoginPutphoneEdit = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.verification_code_login_putphone_edit, "field 'verificationCodeLoginPutphoneEdit'"), R.id.verification_code_login_putphone_edit, "field 'verificationCodeLoginPutphoneEdit'");
        target.verificationCodeLoginVerificationCodeEdit = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.verification_code_login_verification_code_edit, "field 'verificationCodeLoginVerificationCodeEdit'"), R.id.verification_code_login_verification_code_edit, "field 'verificationCodeLoginVerificationCodeEdit'");
        // The view is looked up once and used for both the field cast and the listener. The
        // description names both the field and the method, so a missing view reports both uses.
        View view = (View)finder.findRequiredView(source, R.id.verification_code_login_obtain_verification_code_tv, "field 'verificationCodeLoginObtainVerificationCodeTv' and method 'onClick'");
        target.verificationCodeLoginObtainVerificationCodeTv = (TextView)finder.castView(view, R.id.verification_code_login_obtain_verification_code_tv, "field 'verificationCodeLoginObtainVerificationCodeTv'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks. Both listeners
        // forward to the same onClick, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View loginView = (View)finder.findRequiredView(source, R.id.verification_code_login_login_btn, "field 'verificationCodeLoginLoginBtn' and method 'onClick'");
        target.verificationCodeLoginLoginBtn = (Button)finder.castView(loginView, R.id.verification_code_login_login_btn, "field 'verificationCodeLoginLoginBtn'");
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Only the fields are nulled, and the views keep their listeners. The activity's countdown
     * checks the obtain-code field for null, so clearing it ends that countdown without touching
     * the view.
     */
    public void unbind(T target) {
        target.verificationCodeLoginPutphoneEdit = null;
        target.verificationCodeLoginVerificationCodeEdit = null;
        target.verificationCodeLoginObtainVerificationCodeTv = null;
        target.verificationCodeLoginLoginBtn = null;
    }
}

/*
 * Wires PhoneLoginActivity's views to the layout: bind looks up each required view by id in
 * source, casts it into the target's field, and routes taps on the forgot-password text, the
 * verification-code-login text and the login button to target.onClick. unbind clears the stored
 * fields afterwards.
 */
package com.talvedex.transit.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvedex.transit.R;

public class PhoneLoginActivity$$ViewBinder<T extends PhoneLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, and
    // castView fails the same way if the view is not the declared widget type, so a layout
    // mismatch shows up at bind time rather than later as a null field.
    view = (View) finder.findRequiredView(source, R.id.login_phone_putphone_edit, "field 'loginPhonePutphoneEdit'");
    target.loginPhonePutphoneEdit = (EditText) finder.castView(view, R.id.login_phone_putphone_edit, "field 'loginPhonePutphoneEdit'");
    view = (View) finder.findRequiredView(source, R.id.login_phone_putpassword_edit, "field 'loginPhonePutpasswordEdit'");
    target.loginPhonePutpasswordEdit = (EditText) finder.castView(view, R.id.login_phone_putpassword_edit, "field 'loginPhonePutpasswordEdit'");
    view = (View) finder.findRequiredView(source, R.id.login_phone_forget_password_tv, "field 'loginPhoneForgetPasswordTv' and method 'onClick'");
    target.loginPhoneForgetPasswordTv = (TextView) finder.castView(view, R.id.login_phone_forget_password_tv, "field 'loginPhoneForgetPasswordTv'");
    // The debouncing listener drops repeat taps that arrive in quick succession, so a burst of
    // taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.login_phone_verification_code_login_tv, "field 'loginPhoneVerificationCodeLoginTv' and method 'onClick'");
    target.loginPhoneVerificationCodeLoginTv = (TextView) finder.castView(view, R.id.login_phone_verification_code_login_tv, "field 'loginPhoneVerificationCodeLoginTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The login button is bound for its click only and never stored in a field, which is why
    // unbind has nothing of it to clear.
    view = (View) finder.findRequiredView(source, R.id.login_phone_login_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only fields are nulled; the listeners set in bind stay on the views.
    target.loginPhonePutphoneEdit = null;
    target.loginPhonePutpasswordEdit = null;
    target.loginPhoneForgetPasswordTv = null;
    target.loginPhoneVerificationCodeLoginTv = null;
  }
}

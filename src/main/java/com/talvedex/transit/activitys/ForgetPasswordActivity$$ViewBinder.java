/*
 * Connects the forgot-password layout to ForgetPasswordActivity. bind finds each of seven required
 * views by id, casts it to its widget type and stores it in the target's field. Clicks on the
 * verification-code view and the next button are routed through debouncing listeners to
 * target.onClick, and unbind sets the same seven fields to null.
 */
package com.talvedex.transit.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvedex.transit.R;

/**
 * Accepts ForgetPasswordActivity or any subclass as T, since only its fields and onClick are
 * touched.
 */
public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_wx_title_tv, "field 'loginWxTitleTv'");
    target.loginWxTitleTv = (TextView) finder.castView(view, R.id.login_wx_title_tv, "field 'loginWxTitleTv'");
    view = finder.findRequiredView(source, R.id.wxlogin_putphone_edit, "field 'wxloginPutphoneEdit'");
    target.wxloginPutphoneEdit = (EditText) finder.castView(view, R.id.wxlogin_putphone_edit, "field 'wxloginPutphoneEdit'");
    view = finder.findRequiredView(source, R.id.wxlogin_verification_code_edit, "field 'wxloginVerificationCodeEdit'");
    target.wxloginVerificationCodeEdit = (EditText) finder.castView(view, R.id.wxlogin_verification_code_edit, "field 'wxloginVerificationCodeEdit'");
    // The description names both the field and onClick, so a missing id reports both uses. The
    // listener below attaches to this view before the local variable is reused.
    view = finder.findRequiredView(source, R.id.wxlogin_obtain_verification_code_tv, "field 'wxloginObtainVerificationCodeTv' and method 'onClick'");
    target.wxloginObtainVerificationCodeTv = (TextView) finder.castView(view, R.id.wxlogin_obtain_verification_code_tv, "field 'wxloginObtainVerificationCodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The local view is reassigned here, which is why each listener is set right after its own
    // lookup.
    view = finder.findRequiredView(source, R.id.wxlogin_password_edit, "field 'wxloginPasswordEdit'");
    target.wxloginPasswordEdit = (EditText) finder.castView(view, R.id.wxlogin_password_edit, "field 'wxloginPasswordEdit'");
    view = finder.findRequiredView(source, R.id.wxlogin_confirmpassword_edit, "field 'wxloginConfirmpasswordEdit'");
    target.wxloginConfirmpasswordEdit = (EditText) finder.castView(view, R.id.wxlogin_confirmpassword_edit, "field 'wxloginConfirmpasswordEdit'");
    view = finder.findRequiredView(source, R.id.wxlogin_next_btn, "field 'wxloginNextBtn' and method 'onClick'");
    target.wxloginNextBtn = (Button) finder.castView(view, R.id.wxlogin_next_btn, "field 'wxloginNextBtn'");
    // Both click targets share one onClick method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Once these fields are null, the countdown in ForgetPasswordActivity finds a null code view
    // and stops rescheduling itself.
    target.loginWxTitleTv = null;
    target.wxloginPutphoneEdit = null;
    target.wxloginVerificationCodeEdit = null;
    target.wxloginObtainVerificationCodeTv = null;
    target.wxloginPasswordEdit = null;
    target.wxloginConfirmpasswordEdit = null;
    target.wxloginNextBtn = null;
  }
}

/*
 * Connects RegisterActivity's fields to its layout: bind finds each required view in source, casts
 * it to the field's widget type and stores it, then attaches debounced click listeners to the
 * get-code text and the next button that forward to target.onClick. unbind nulls all seven fields
 * so the activity stops holding the views.
 */
package com.talvedex.transit.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvedex.transit.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup aborts binding with the quoted field description if the id is missing from
    // source or the view has another type; all seven views are required.
    view = (View) finder.findRequiredView(source, R.id.login_wx_title_tv, "field 'loginWxTitleTv'");
    target.loginWxTitleTv = (TextView) finder.castView(view, R.id.login_wx_title_tv, "field 'loginWxTitleTv'");
    view = (View) finder.findRequiredView(source, R.id.wxlogin_putphone_edit, "field 'wxloginPutphoneEdit'");
    target.wxloginPutphoneEdit = (EditText) finder.castView(view, R.id.wxlogin_putphone_edit, "field 'wxloginPutphoneEdit'");
    view = (View) finder.findRequiredView(source, R.id.wxlogin_verification_code_edit, "field 'wxloginVerificationCodeEdit'");
    target.wxloginVerificationCodeEdit = (EditText) finder.castView(view, R.id.wxlogin_verification_code_edit, "field 'wxloginVerificationCodeEdit'");
    view = (View) finder.findRequiredView(source, R.id.wxlogin_obtain_verification_code_tv, "field 'wxloginObtainVerificationCodeTv' and method 'onClick'");
    target.wxloginObtainVerificationCodeTv = (TextView) finder.castView(view, R.id.wxlogin_obtain_verification_code_tv, "field 'wxloginObtainVerificationCodeTv'");
    // Debouncing collapses quick repeat taps into one onClick, so a double tap does not start two
    // code requests at once; RegisterActivity's own mSurplusTime check guards against later taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.wxlogin_password_edit, "field 'wxloginPasswordEdit'");
    target.wxloginPasswordEdit = (EditText) finder.castView(view, R.id.wxlogin_password_edit, "field 'wxloginPasswordEdit'");
    view = (View) finder.findRequiredView(source, R.id.wxlogin_confirmpassword_edit, "field 'wxloginConfirmpasswordEdit'");
    target.wxloginConfirmpasswordEdit = (EditText) finder.castView(view, R.id.wxlogin_confirmpassword_edit, "field 'wxloginConfirmpasswordEdit'");
    view = (View) finder.findRequiredView(source, R.id.wxlogin_next_btn, "field 'wxloginNextBtn' and method 'onClick'");
    target.wxloginNextBtn = (Button) finder.castView(view, R.id.wxlogin_next_btn, "field 'wxloginNextBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulling wxloginObtainVerificationCodeTv here is what lets RegisterActivity's pending
    // countdown tick see that the view is gone and stop rescheduling itself.
    target.loginWxTitleTv = null;
    target.wxloginPutphoneEdit = null;
    target.wxloginVerificationCodeEdit = null;
    target.wxloginObtainVerificationCodeTv = null;
    target.wxloginPasswordEdit = null;
    target.wxloginConfirmpasswordEdit = null;
    target.wxloginNextBtn = null;
  }
}

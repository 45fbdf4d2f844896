/*
 * Connects BinDingActivity's invitation-code field, inviter avatar, inviter nickname and next
 * button to its fields, and routes taps on the button to target.onClick(). bind resolves each id
 * in the source, casts the view to the field's type and assigns it. unbind clears the four fields
 * but leaves the click listener on the view.
 */
package com.talvedex.transit.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cx.commonlib.CircleImageView;
import com.talvedex.transit.R;

public class BinDingActivity$$ViewBinder<T extends com.talvedex.transit.activitys.BinDingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invitation_info_edit, "field 'invitationInfoEdit'");
    target.invitationInfoEdit = (EditText) finder.castView(view, R.id.invitation_info_edit, "field 'invitationInfoEdit'");
    view = finder.findRequiredView(source, R.id.invitation_info_head_iv, "field 'invitationInfoHeadIv'");
    target.invitationInfoHeadIv = (CircleImageView) finder.castView(view, R.id.invitation_info_head_iv, "field 'invitationInfoHeadIv'");
    view = finder.findRequiredView(source, R.id.invitation_info_nickname_tv, "field 'invitationInfoNicknameTv'");
    target.invitationInfoNicknameTv = (TextView) finder.castView(view, R.id.invitation_info_nickname_tv, "field 'invitationInfoNicknameTv'");
    // The description names both the field and the method because this one view serves both; it
    // appears in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.invitation_info_next_btn, "field 'invitationInfoNextBtn' and method 'onClick'");
    target.invitationInfoNextBtn = (Button) finder.castView(view, R.id.invitation_info_next_btn, "field 'invitationInfoNextBtn'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap runs onClick once instead of starting two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.invitationInfoEdit = null;
    target.invitationInfoHeadIv = null;
    target.invitationInfoNicknameTv = null;
    target.invitationInfoNextBtn = null;
  }
}

/*
 * Binds SetUpActivity's views: nine fields are looked up by id and cast to their declared types,
 * and eleven rows plus the head image each get a debouncing listener that forwards to
 * target.onClick. findRequiredView fails when an id is absent from the inflated layout, so every
 * id used here must exist in that layout. unbind nulls the nine fields so the activity no longer
 * holds its view references.
 */
package com.talvedex.transit.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cx.commonlib.CircleImageView;
import com.talvedex.transit.R;

public class SetUpActivity$$ViewBinder<T extends SetUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The head image is both a field and a click target, so this single lookup serves both the
    // cast and the listener below.
    view = finder.findRequiredView(source, R.id.setup_head_iv, "field 'setupHeadIv' and method 'onClick'");
    target.setupHeadIv = finder.castView(view, R.id.setup_head_iv, "field 'setupHeadIv'");
    // A DebouncingOnClickListener drops further clicks until the main thread has finished with the
    // current one, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining fields only need a lookup and a cast; none of them gets a listener.
    view = finder.findRequiredView(source, R.id.setup_nickname_tv, "field 'setupNicknameTv'");
    target.setupNicknameTv = finder.castView(view, R.id.setup_nickname_tv, "field 'setupNicknameTv'");
    view = finder.findRequiredView(source, R.id.setup_wx_binding_tv, "field 'setupWxBindingTv'");
    target.setupWxBindingTv = finder.castView(view, R.id.setup_wx_binding_tv, "field 'setupWxBindingTv'");
    view = finder.findRequiredView(source, R.id.setup_wx_binding_iv, "field 'setupWxBindingIv'");
    target.setupWxBindingIv = finder.castView(view, R.id.setup_wx_binding_iv, "field 'setupWxBindingIv'");
    view = finder.findRequiredView(source, R.id.setup_alipay_binding_tv, "field 'setupAlipayBindingTv'");
    target.setupAlipayBindingTv = finder.castView(view, R.id.setup_alipay_binding_tv, "field 'setupAlipayBindingTv'");
    view = finder.findRequiredView(source, R.id.setup_alipay_binding_iv, "field 'setupAlipayBindingIv'");
    target.setupAlipayBindingIv = finder.castView(view, R.id.setup_alipay_binding_iv, "field 'setupAlipayBindingIv'");
    view = finder.findRequiredView(source, R.id.setup_phone_tv, "field 'setupPhoneTv'");
    target.setupPhoneTv = finder.castView(view, R.id.setup_phone_tv, "field 'setupPhoneTv'");
    view = finder.findRequiredView(source, R.id.setup_bankcard_binding_tv, "field 'setupBankcardBindingTv'");
    target.setupBankcardBindingTv = finder.castView(view, R.id.setup_bankcard_binding_tv, "field 'setupBankcardBindingTv'");
    view = finder.findRequiredView(source, R.id.setup_cache_tv, "field 'setupCacheTv'");
    target.setupCacheTv = finder.castView(view, R.id.setup_cache_tv, "field 'setupCacheTv'");
    // From here on the ids are click-only: each view is found but not stored, and all of them call
    // the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.setup_head_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setup_nickname_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setup_wx_binding_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setup_alipay_binding_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setup_phone_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setup_modify_password_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setup_message_remind_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setup_clear_cache_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setup_modify_pay_passdord_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setup_singout_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setup_bankcard_binding_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the nine fields are cleared; the listeners set in bind stay attached to their views and
   * still reference target.
   */
  @Override
  public void unbind(T target) {
    target.setupHeadIv = null;
    target.setupNicknameTv = null;
    target.setupWxBindingTv = null;
    target.setupWxBindingIv = null;
    target.setupAlipayBindingTv = null;
    target.setupAlipayBindingIv = null;
    target.setupPhoneTv = null;
    target.setupBankcardBindingTv = null;
    target.setupCacheTv = null;
  }
}

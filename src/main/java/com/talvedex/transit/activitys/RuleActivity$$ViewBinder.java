/*
 * ButterKnife binder that looks up the required webview by id, casts it into RuleActivity's
 * webview field, and sets that field back to null on unbind; a missing id makes the bind fail.
 */
package com.talvedex.transit.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.cx.commonlib.MyWebView;
import com.talvedex.transit.R;

public class RuleActivity$$ViewBinder<T extends RuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    target.webview = null;
  }
}

/*
 * Binds NoTitleWebViewActivity's web view field by looking up R.id.webview under source and
 * casting it to MyWebView, and clears that field again in unbind.
 */
package com.talvedex.transit.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.cx.commonlib.MyWebView;
import com.talvedex.transit.R;

public class NoTitleWebViewActivity$$ViewBinder<T extends NoTitleWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}

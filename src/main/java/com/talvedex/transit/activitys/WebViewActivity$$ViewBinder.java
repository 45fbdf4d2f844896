/*
 * ButterKnife binder that finds the divider line and the MyWebView in the activity's layout and
 * assigns them to the target's fields; findRequiredView makes binding fail if either view is
 * missing.
 */
package com.talvedex.transit.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.cx.commonlib.MyWebView;
import com.talvedex.transit.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.webviewactivityLine = (View) finder.findRequiredView(source, R.id.webviewactivity_line, "field 'webviewactivityLine'");
    target.webview = (MyWebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
  }

  /**
   * Nulls both fields so the target no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.webviewactivityLine = null;
    target.webview = null;
  }
}

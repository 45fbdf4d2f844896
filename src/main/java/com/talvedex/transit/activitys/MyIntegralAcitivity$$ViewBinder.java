/*
 * Connects the points screen's layout to its activity: bind looks up each view by id, casts it
 * into the matching field on the target, and routes clicks from four tappable views to the
 * target's single onClick. The number text and grid are bound as fields only, the mall and details
 * views for clicks only, and the order and exchange-details views for both. unbind clears the four
 * fields so the target no longer holds those views.
 */
package com.talvedex.transit.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cx.commonlib.AutoGridView;
import com.talvedex.transit.R;

public class MyIntegralAcitivity$$ViewBinder<T extends com.talvedex.transit.activitys.MyIntegralAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source; the quoted description is
    // used only in that error message.
    view = finder.findRequiredView(source, R.id.myintegral_myorder_tv, "field 'myintegralMyorderTv' and method 'onClick'");
    target.myintegralMyorderTv = finder.castView(view, R.id.myintegral_myorder_tv, "field 'myintegralMyorderTv'");
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myintegral_exchange_details_tv, "field 'myintegralExchangeDetailsTv' and method 'onClick'");
    target.myintegralExchangeDetailsTv = finder.castView(view, R.id.myintegral_exchange_details_tv, "field 'myintegralExchangeDetailsTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, so taps on the points number are not forwarded.
    target.myintegralMyintegralnumberTv = finder.castView((View) finder.findRequiredView(source, R.id.myintegral_myintegralnumber_tv, "field 'myintegralMyintegralnumberTv'"), R.id.myintegral_myintegralnumber_tv, "field 'myintegralMyintegralnumberTv'");
    target.myintegralGridview = finder.castView((View) finder.findRequiredView(source, R.id.myintegral_gridview, "field 'myintegralGridview'"), R.id.myintegral_gridview, "field 'myintegralGridview'");
    view = finder.findRequiredView(source, R.id.myintegral_mall_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myintegral_details_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.myintegralMyorderTv = null;
    target.myintegralExchangeDetailsTv = null;
    target.myintegralMyintegralnumberTv = null;
    target.myintegralGridview = null;
  }
}

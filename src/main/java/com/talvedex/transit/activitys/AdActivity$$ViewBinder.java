/*
 * Connects AdActivity's two views. bind looks up each one by resource id in the source, casts it
 * to the field's type and stores it on the target. unbind sets the same two fields back to null.
 */
package com.talvedex.transit.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.cisetech.swipemenudemo.pulltorefresh.library.PullToRefreshScrollView;
import com.cisetech.swipemenudemo.swipemenu.library.SwipeMenuListView;
import com.talvedex.transit.R;

public class AdActivity$$ViewBinder<T extends com.talvedex.transit.activitys.AdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so a missing view shows up when binding rather than on first use.
    view = finder.findRequiredView(source, R.id.ad_pulltorefreshscrollview, "field 'adPullToRefreshScrollView'");
    target.adPullToRefreshScrollView = (PullToRefreshScrollView) finder.castView(view, R.id.ad_pulltorefreshscrollview, "field 'adPullToRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.ad_listview, "field 'adListview'");
    target.adListview = (SwipeMenuListView) finder.castView(view, R.id.ad_listview, "field 'adListview'");
  }

  @Override
  public void unbind(T target) {
    target.adPullToRefreshScrollView = null;
    target.adListview = null;
  }
}

/*
 * Binds MoreCardActivity's list view to its morecardRv field, throwing with the quoted description
 * if the layout lacks the id; unbind sets that field back to null.
 */
package com.talvedex.transit.activitys;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talvedex.transit.R;

public class MoreCardActivity$$ViewBinder<T extends MoreCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.morecard_rv, "field 'morecardRv'");
    target.morecardRv = finder.castView(view, R.id.morecard_rv, "field 'morecardRv'");
  }

  @Override public void unbind(T target) {
    target.morecardRv = null;
  }
}

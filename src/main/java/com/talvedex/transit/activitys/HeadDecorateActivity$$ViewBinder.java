/*
 * Binds the activity's grid field by view id, and clears it again on unbind.
 */
package com.talvedex.transit.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.talvedex.transit.R;

public class HeadDecorateActivity$$ViewBinder<T extends HeadDecorateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView gets the field description to use in its error when the id is not in the
    // layout.
    target.headDecorateGridview = finder.castView((View) finder.findRequiredView(source, R.id.head_decorate_gridview, "field 'headDecorateGridview'"), R.id.head_decorate_gridview, "field 'headDecorateGridview'");
  }

  @Override public void unbind(T target) {
    target.headDecorateGridview = null;
  }
}

/*
 * Binds WorkTypeAdapter's single text view by its id when the holder is created, raising an error
 * if the id is absent, and nulls it on unbind.
 */
package com.talvedex.transit.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talvedex.transit.R;

public class WorkTypeAdapter$ViewHolder$$ViewBinder<T extends WorkTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.itemWorkTypeTv = finder.castView((View) finder.findRequiredView(source, R.id.item_work_type_tv, "field 'itemWorkTypeTv'"), R.id.item_work_type_tv, "field 'itemWorkTypeTv'");
  }

  @Override public void unbind(T target) {
    target.itemWorkTypeTv = null;
  }
}

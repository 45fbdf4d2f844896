/*
 * Fills the two views of a pendant grid cell's holder from the row view it is given, and clears
 * them on unbind.
 */
package com.talvedex.transit.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.talvedex.transit.R;

public class HeadDecorateActivity$HeadDecorateAdapter$ViewHolder$$ViewBinder<T extends HeadDecorateActivity.HeadDecorateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Each view is looked up as required and cast to its field's type. The string names the field
    // in the error reported when the id is missing.
    target.itemHeadDecorateIv = finder.castView((View) finder.findRequiredView(source, R.id.item_head_decorate_iv, "field 'itemHeadDecorateIv'"), R.id.item_head_decorate_iv, "field 'itemHeadDecorateIv'");
    target.itemHeadDecorateNameTv = finder.castView((View) finder.findRequiredView(source, R.id.item_head_decorate_name_tv, "field 'itemHeadDecorateNameTv'"), R.id.item_head_decorate_name_tv, "field 'itemHeadDecorateNameTv'");
  }

  @Override public void unbind(T target) {
    // unbind nulls the fields, so the holder no longer refers to the row's views.
    target.itemHeadDecorateIv = null;
    target.itemHeadDecorateNameTv = null;
  }
}

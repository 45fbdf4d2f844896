/*
 * Looks up HomeCardAdapter's cover image and name text by id when the row holder is bound, failing
 * with a field-named error if either id is absent, and nulls both on unbind; the field names must
 * match those declared in the holder.
 */
package com.talvedex.transit.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talvedex.transit.R;

public class HomeCardAdapter$ViewHolder$$ViewBinder<T extends HomeCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.itemHomeCardCoverIv = finder.castView((View) finder.findRequiredView(source, R.id.item_home_card_cover_iv, "field 'itemHomeCardCoverIv'"), R.id.item_home_card_cover_iv, "field 'itemHomeCardCoverIv'");
    target.itemHomeCardNameTv = finder.castView((View) finder.findRequiredView(source, R.id.item_home_card_name_tv, "field 'itemHomeCardNameTv'"), R.id.item_home_card_name_tv, "field 'itemHomeCardNameTv'");
  }

  @Override public void unbind(T target) {
    target.itemHomeCardCoverIv = null;
    target.itemHomeCardNameTv = null;
  }
}

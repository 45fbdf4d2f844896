/*
 * Binds MyIntegralAdapter's cover image, name text and integral text by id into the holder, and
 * sets the same three fields to null on unbind so the holder no longer references the views.
 */
package com.talvedex.transit.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talvedex.transit.R;

public class MyIntegralAdapter$ViewHolder$$ViewBinder<T extends MyIntegralAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws with the quoted field description when its id is missing from the
   * layout being bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.itemMyIntegralCoverIv = finder.castView((View) finder.findRequiredView(source, R.id.item_my_integral_cover_iv, "field 'itemMyIntegralCoverIv'"), R.id.item_my_integral_cover_iv, "field 'itemMyIntegralCoverIv'");
    target.itemMyIntegralNameTv = finder.castView((View) finder.findRequiredView(source, R.id.item_my_integral_name_tv, "field 'itemMyIntegralNameTv'"), R.id.item_my_integral_name_tv, "field 'itemMyIntegralNameTv'");
    target.itemMyIntegralIntegralTv = finder.castView((View) finder.findRequiredView(source, R.id.item_my_integral_integral_tv, "field 'itemMyIntegralIntegralTv'"), R.id.item_my_integral_integral_tv, "field 'itemMyIntegralIntegralTv'");
  }

  @Override public void unbind(T target) {
    target.itemMyIntegralCoverIv = null;
    target.itemMyIntegralNameTv = null;
    target.itemMyIntegralIntegralTv = null;
  }
}

/*
 * Fills and clears the two view fields of GreenCenter2Adapter's row holder. ButterKnife.bind in
 * the holder's constructor finds this binder by its class name and calls bind, so the field names
 * and ids here must match the holder's @Bind annotations.
 */
package com.talvedex.transit.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talvedex.transit.R;

public class GreenCenter2Adapter$ViewHolder$$ViewBinder<T extends GreenCenter2Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.itemGreenCenter2Iv = finder.castView((View) finder.findRequiredView(source, R.id.item_green_center2_iv, "field 'itemGreenCenter2Iv'"), R.id.item_green_center2_iv, "field 'itemGreenCenter2Iv'");
    target.itemGreenCenter2NameTv = finder.castView((View) finder.findRequiredView(source, R.id.item_green_center2_name_tv, "field 'itemGreenCenter2NameTv'"), R.id.item_green_center2_name_tv, "field 'itemGreenCenter2NameTv'");
  }

  @Override public void unbind(T target) {
    target.itemGreenCenter2Iv = null;
    target.itemGreenCenter2NameTv = null;
  }
}

/*
 * Resolves HomeGoodsAdapter's three row views (cover image, name text and price text) from the
 * inflated item by their ids and assigns them to the holder; unbind clears the same three fields.
 */
package com.talvedex.transit.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talvedex.transit.R;

public class HomeGoodsAdapter$ViewHolder$$ViewBinder<T extends HomeGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error that names the field when an id is missing, and castView
   * converts the view to the holder's field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.itemHomeGoodsCoverIv = finder.castView((View) finder.findRequiredView(source, R.id.item_home_goods_cover_iv, "field 'itemHomeGoodsCoverIv'"), R.id.item_home_goods_cover_iv, "field 'itemHomeGoodsCoverIv'");
    target.itemHomeGoodsNameTv = finder.castView((View) finder.findRequiredView(source, R.id.item_home_goods_name_tv, "field 'itemHomeGoodsNameTv'"), R.id.item_home_goods_name_tv, "field 'itemHomeGoodsNameTv'");
    target.itemHomeGoodsPriceTv = finder.castView((View) finder.findRequiredView(source, R.id.item_home_goods_price_tv, "field 'itemHomeGoodsPriceTv'"), R.id.item_home_goods_price_tv, "field 'itemHomeGoodsPriceTv'");
  }

  @Override public void unbind(T target) {
    target.itemHomeGoodsCoverIv = null;
    target.itemHomeGoodsNameTv = null;
    target.itemHomeGoodsPriceTv = null;
  }
}

/*
 * Fills TradingHallAdapter's three text fields (title, unit price and quantity) from the row being
 * bound, and clears them on unbind.
 */
package com.talvedex.transit.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talvedex.transit.R;

public class TradingHallAdapter$ViewHolder$$ViewBinder<T extends TradingHallAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // A missing id makes findRequiredView fail with the field description, and castView assigns
    // the view as the holder's TextView, so ids and types must agree with the item layout and the
    // holder.
    target.itemTradingHallTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.item_trading_hall_title_tv, "field 'itemTradingHallTitleTv'"), R.id.item_trading_hall_title_tv, "field 'itemTradingHallTitleTv'");
    target.itemTradingHallOnepriceTv = finder.castView((View) finder.findRequiredView(source, R.id.item_trading_hall_oneprice_tv, "field 'itemTradingHallOnepriceTv'"), R.id.item_trading_hall_oneprice_tv, "field 'itemTradingHallOnepriceTv'");
    target.itemTradingHallAllnumTv = finder.castView((View) finder.findRequiredView(source, R.id.item_trading_hall_allnum_tv, "field 'itemTradingHallAllnumTv'"), R.id.item_trading_hall_allnum_tv, "field 'itemTradingHallAllnumTv'");
  }

  @Override public void unbind(T target) {
    target.itemTradingHallTitleTv = null;
    target.itemTradingHallOnepriceTv = null;
    target.itemTradingHallAllnumTv = null;
  }
}

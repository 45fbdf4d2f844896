/*
 * Connects TradingHallFragment's grid, list and text fields to the views with those ids in the
 * source, and routes clicks on the text view to the fragment's onClick. unbind nulls the same
 * three fields, which is the case the fragment's null check on the list view handles.
 */
package com.talvedex.transit.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cx.commonlib.AutoGridView;
import com.cx.commonlib.AutoListView;
import com.talvedex.transit.R;

public class TradingHallFragment$$ViewBinder<T extends com.talvedex.transit.fragment.TradingHallFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trading_hall_gridview, "field 'tradingHallGridview'");
    target.tradingHallGridview = finder.castView(view, R.id.trading_hall_gridview, "field 'tradingHallGridview'");
    view = finder.findRequiredView(source, R.id.trading_hall_look_my_sell_tv, "field 'tradingHallLookMySellTv' and method 'onClick'");
    target.tradingHallLookMySellTv = finder.castView(view, R.id.trading_hall_look_my_sell_tv, "field 'tradingHallLookMySellTv'");
    // Only the text view gets a click listener here; the grid and the list get theirs from the
    // fragment's init.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.trading_hall_listview, "field 'tradingHallListview'");
    target.tradingHallListview = finder.castView(view, R.id.trading_hall_listview, "field 'tradingHallListview'");
  }

  @Override
  public void unbind(T target) {
    target.tradingHallGridview = null;
    target.tradingHallLookMySellTv = null;
    target.tradingHallListview = null;
  }
}

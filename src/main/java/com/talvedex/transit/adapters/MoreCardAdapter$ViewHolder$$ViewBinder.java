/*
 * Wires the four row views of a MoreCardAdapter.ViewHolder to their layout ids through
 * ButterKnife: bind looks up each id in the source and casts it to the field's type, and unbind
 * clears the same four fields so the holder no longer references the row.
 */
package com.talvedex.transit.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cx.commonlib.AutoListView;
import com.talvedex.transit.R;

public class MoreCardAdapter$ViewHolder$$ViewBinder<T extends MoreCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted field name
    // goes into that error message, as it does for castView.
    view = finder.findRequiredView(source, R.id.morecard_item_city_tv, "field 'morecardItemCityTv'");
    target.morecardItemCityTv = finder.castView(view, R.id.morecard_item_city_tv, "field 'morecardItemCityTv'");
    view = finder.findRequiredView(source, R.id.morecard_item_iv, "field 'morecardItemIv'");
    target.morecardItemIv = finder.castView(view, R.id.morecard_item_iv, "field 'morecardItemIv'");
    view = finder.findRequiredView(source, R.id.morecard_item_city_layout, "field 'morecardItemCityLayout'");
    target.morecardItemCityLayout = finder.castView(view, R.id.morecard_item_city_layout, "field 'morecardItemCityLayout'");
    view = finder.findRequiredView(source, R.id.morecard_item_card_listview, "field 'morecardItemCardListview'");
    target.morecardItemCardListview = finder.castView(view, R.id.morecard_item_card_listview, "field 'morecardItemCardListview'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.morecardItemCityTv = null;
    target.morecardItemIv = null;
    target.morecardItemCityLayout = null;
    target.morecardItemCardListview = null;
  }
}

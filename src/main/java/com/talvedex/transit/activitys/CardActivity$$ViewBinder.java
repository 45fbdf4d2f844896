/*
 * Connects CardActivity's city label and card list. bind looks up each id in the source, casts the
 * view and stores it on the target, and unbind nulls both fields.
 */
package com.talvedex.transit.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvedex.transit.R;

public class CardActivity$$ViewBinder<T extends com.talvedex.transit.activitys.CardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_city_tv, "field 'cardCityTv'");
    target.cardCityTv = (TextView) finder.castView(view, R.id.card_city_tv, "field 'cardCityTv'");
    view = finder.findRequiredView(source, R.id.card_listview, "field 'cardListview'");
    target.cardListview = (ListView) finder.castView(view, R.id.card_listview, "field 'cardListview'");
  }

  @Override
  public void unbind(T target) {
    target.cardCityTv = null;
    target.cardListview = null;
  }
}

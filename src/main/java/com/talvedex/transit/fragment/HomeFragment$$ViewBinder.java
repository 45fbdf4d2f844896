/*
 * Binds each HomeFragment view field to its view in a layout source and sends clicks from ten of
 * those views to the fragment's single onClick method. bind looks up each id in turn through the
 * Finder, casts the view to the field's type and stores it. For clickable ids it also attaches a
 * listener that forwards the clicked view. unbind clears the same twenty-three fields, so bind
 * must run before the fragment reads any of them, and unbind only after it stops using them.
 */
package com.talvedex.transit.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talvedex.transit.R;

/**
 * T may be HomeFragment or any subclass, because each field and the onClick method used here are
 * reached through the target reference.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below works from its click argument and
    // the captured target, never from this variable, so reassigning it does not affect listeners
    // already attached.
    View view;
    // castView converts the found view to the field's declared type, so a layout view of the wrong
    // class fails here during binding rather than later when the field is used.
    view = finder.findRequiredView(source, R.id.home_pulltorefreshscrollview, "field 'homePullToRefreshScrollView'");
    target.homePullToRefreshScrollView = finder.castView(view, R.id.home_pulltorefreshscrollview, "field 'homePullToRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.home_city_tv, "field 'homeCityTv' and method 'onClick'");
    target.homeCityTv = finder.castView(view, R.id.home_city_tv, "field 'homeCityTv'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed so onClick can pick its action by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_message_iv, "field 'homeMessageIv' and method 'onClick'");
    target.homeMessageIv = finder.castView(view, R.id.home_message_iv, "field 'homeMessageIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The badge is wired to the same handler as the message icon, and onClick treats both ids
    // alike, so tapping either opens the messages page.
    view = finder.findRequiredView(source, R.id.home_message_number_tv, "field 'homeMessageNumberTv' and method 'onClick'");
    target.homeMessageNumberTv = finder.castView(view, R.id.home_message_number_tv, "field 'homeMessageNumberTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here to the energy count are bound as fields only and get no click routing.
    view = finder.findRequiredView(source, R.id.home_search_edit, "field 'homeSearchEdit'");
    target.homeSearchEdit = finder.castView(view, R.id.home_search_edit, "field 'homeSearchEdit'");
    view = finder.findRequiredView(source, R.id.home_title_layout, "field 'homeTitleLayout'");
    target.homeTitleLayout = finder.castView(view, R.id.home_title_layout, "field 'homeTitleLayout'");
    view = finder.findRequiredView(source, R.id.home_ad_viewpager, "field 'homeAdViewpager'");
    target.homeAdViewpager = finder.castView(view, R.id.home_ad_viewpager, "field 'homeAdViewpager'");
    view = finder.findRequiredView(source, R.id.home_pager_index_layout, "field 'homePagerIndexLayout'");
    target.homePagerIndexLayout = finder.castView(view, R.id.home_pager_index_layout, "field 'homePagerIndexLayout'");
    view = finder.findRequiredView(source, R.id.home_my_energy_tv, "field 'homeMyEnergyTv'");
    target.homeMyEnergyTv = finder.castView(view, R.id.home_my_energy_tv, "field 'homeMyEnergyTv'");
    view = finder.findRequiredView(source, R.id.home_my_energy_layout, "field 'homeMyEnergyLayout' and method 'onClick'");
    target.homeMyEnergyLayout = finder.castView(view, R.id.home_my_energy_layout, "field 'homeMyEnergyLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_my_energy_coin_tv, "field 'homeMyEnergyCoinTv'");
    target.homeMyEnergyCoinTv = finder.castView(view, R.id.home_my_energy_coin_tv, "field 'homeMyEnergyCoinTv'");
    view = finder.findRequiredView(source, R.id.home_my_energy_coin_layout, "field 'homeMyEnergyCoinLayout' and method 'onClick'");
    target.homeMyEnergyCoinLayout = finder.castView(view, R.id.home_my_energy_coin_layout, "field 'homeMyEnergyCoinLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_city2_tv, "field 'homeCity2Tv'");
    target.homeCity2Tv = finder.castView(view, R.id.home_city2_tv, "field 'homeCity2Tv'");
    view = finder.findRequiredView(source, R.id.home_card_listview, "field 'homeCardListview'");
    target.homeCardListview = finder.castView(view, R.id.home_card_listview, "field 'homeCardListview'");
    view = finder.findRequiredView(source, R.id.home_hotad_iv, "field 'homeHotadIv' and method 'onClick'");
    target.homeHotadIv = finder.castView(view, R.id.home_hotad_iv, "field 'homeHotadIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_samecity_service_iv, "field 'homeSamecityServiceIv' and method 'onClick'");
    target.homeSamecityServiceIv = finder.castView(view, R.id.home_samecity_service_iv, "field 'homeSamecityServiceIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_goods_listview, "field 'homeGoodsListview'");
    target.homeGoodsListview = finder.castView(view, R.id.home_goods_listview, "field 'homeGoodsListview'");
    view = finder.findRequiredView(source, R.id.home_opening_service_tv, "field 'homeOpeningServiceTv'");
    target.homeOpeningServiceTv = finder.castView(view, R.id.home_opening_service_tv, "field 'homeOpeningServiceTv'");
    view = finder.findRequiredView(source, R.id.home_opening_service_iv, "field 'homeOpeningServiceIv'");
    target.homeOpeningServiceIv = finder.castView(view, R.id.home_opening_service_iv, "field 'homeOpeningServiceIv'");
    view = finder.findRequiredView(source, R.id.home_opening_service_layout, "field 'homeOpeningServiceLayout'");
    target.homeOpeningServiceLayout = finder.castView(view, R.id.home_opening_service_layout, "field 'homeOpeningServiceLayout'");
    view = finder.findRequiredView(source, R.id.home_opening_service_slide_tv, "field 'homeOpeningServiceSlideTv'");
    target.homeOpeningServiceSlideTv = finder.castView(view, R.id.home_opening_service_slide_tv, "field 'homeOpeningServiceSlideTv'");
    view = finder.findRequiredView(source, R.id.home_opening_service_slide_iv, "field 'homeOpeningServiceSlideIv'");
    target.homeOpeningServiceSlideIv = finder.castView(view, R.id.home_opening_service_slide_iv, "field 'homeOpeningServiceSlideIv'");
    view = finder.findRequiredView(source, R.id.home_opening_service_slide_layout, "field 'homeOpeningServiceSlideLayout'");
    target.homeOpeningServiceSlideLayout = finder.castView(view, R.id.home_opening_service_slide_layout, "field 'homeOpeningServiceSlideLayout'");
    // The next three ids have no field; they are looked up only to attach the click handler. They
    // are still required, so the layout must contain them.
    view = finder.findRequiredView(source, R.id.home_look_more_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_ad_rule_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_samecity_service_rule_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.homePullToRefreshScrollView = null;
    target.homeCityTv = null;
    target.homeMessageIv = null;
    target.homeMessageNumberTv = null;
    target.homeSearchEdit = null;
    target.homeTitleLayout = null;
    target.homeAdViewpager = null;
    target.homePagerIndexLayout = null;
    target.homeMyEnergyTv = null;
    target.homeMyEnergyLayout = null;
    target.homeMyEnergyCoinTv = null;
    target.homeMyEnergyCoinLayout = null;
    target.homeCity2Tv = null;
    target.homeCardListview = null;
    target.homeHotadIv = null;
    target.homeSamecityServiceIv = null;
    target.homeGoodsListview = null;
    target.homeOpeningServiceTv = null;
    target.homeOpeningServiceIv = null;
    target.homeOpeningServiceLayout = null;
    target.homeOpeningServiceSlideTv = null;
    target.homeOpeningServiceSlideIv = null;
    target.homeOpeningServiceSlideLayout = null;
  }
}

/*
 * Binds the four views of GreenCenterAdapter's tile holder (background and foreground images,
 * number and name texts) by id, and sets them back to null on unbind.
 */
package com.talvedex.transit.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talvedex.transit.R;

public class GreenCenterAdapter$ViewHolder$$ViewBinder<T extends GreenCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.itemGreenCenterBgIv = finder.castView((View) finder.findRequiredView(source, R.id.item_green_center_bg_iv, "field 'itemGreenCenterBgIv'"), R.id.item_green_center_bg_iv, "field 'itemGreenCenterBgIv'");
    target.itemGreenCenterFgIv = finder.castView((View) finder.findRequiredView(source, R.id.item_green_center_fg_iv, "field 'itemGreenCenterFgIv'"), R.id.item_green_center_fg_iv, "field 'itemGreenCenterFgIv'");
    target.itemGreenCenterNumberTv = finder.castView((View) finder.findRequiredView(source, R.id.item_green_center_number_tv, "field 'itemGreenCenterNumberTv'"), R.id.item_green_center_number_tv, "field 'itemGreenCenterNumberTv'");
    target.itemGreenCenterNameTv = finder.castView((View) finder.findRequiredView(source, R.id.item_green_center_name_tv, "field 'itemGreenCenterNameTv'"), R.id.item_green_center_name_tv, "field 'itemGreenCenterNameTv'");
  }

  @Override public void unbind(T target) {
    target.itemGreenCenterBgIv = null;
    target.itemGreenCenterFgIv = null;
    target.itemGreenCenterNumberTv = null;
    target.itemGreenCenterNameTv = null;
  }
}

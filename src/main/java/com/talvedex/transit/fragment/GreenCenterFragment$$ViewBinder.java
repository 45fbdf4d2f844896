/*
 * Connects a GreenCenterFragment to its inflated layout. bind looks up each required view by id in
 * the source, casts it, and stores it in the matching field of the target. For six of the ids it
 * also attaches a debouncing click listener that passes the clicked view to target.onClick, where
 * the view id decides the action. unbind sets all seventeen view fields back to null, so the
 * fragment may only touch those fields between a bind and the next unbind; the click listeners
 * stay on the views themselves.
 */
package com.talvedex.transit.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvedex.transit.R;

public class GreenCenterFragment$$ViewBinder<T extends GreenCenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder hides where views are searched, so the same code works for whatever root object is
   * passed as source. findRequiredView fails at once, using the quoted description, when an id is
   * absent from the layout, so a layout edit that drops one of these ids shows up here rather than
   * as a null field later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view object is both stored in a field and given a listener, so the local variable
    // is reused for each id that needs both steps.
    view = finder.findRequiredView(source, R.id.green_center_setup_iv, "field 'greenCenterSetupIv' and method 'onClick'");
    target.greenCenterSetupIv = finder.castView(view, R.id.green_center_setup_iv, "field 'greenCenterSetupIv'");
    // ButterKnife's debouncing listener ignores any further click that arrives before the previous
    // one has been handled on the main thread, across all such listeners; doClick then hands the
    // view to onClick unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.green_center_message_iv, "field 'greenCenterMessageIv' and method 'onClick'");
    target.greenCenterMessageIv = finder.castView(view, R.id.green_center_message_iv, "field 'greenCenterMessageIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.green_center_message_number_tv, "field 'greenCenterMessageNumberTv' and method 'onClick'");
    target.greenCenterMessageNumberTv = finder.castView(view, R.id.green_center_message_number_tv, "field 'greenCenterMessageNumberTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Ids without an onClick binding take a one-step path: find, cast and store, with no listener
    // attached.
    target.greenCenterTop = finder.castView(finder.findRequiredView(source, R.id.green_center_top, "field 'greenCenterTop'"), R.id.green_center_top, "field 'greenCenterTop'");
    target.greenCenterNicknameTv = finder.castView(finder.findRequiredView(source, R.id.green_center_nickname_tv, "field 'greenCenterNicknameTv'"), R.id.green_center_nickname_tv, "field 'greenCenterNicknameTv'");
    view = finder.findRequiredView(source, R.id.green_center_modify_head_decorate_tv, "field 'greenCenterModifyHeadDecorateTv' and method 'onClick'");
    target.greenCenterModifyHeadDecorateTv = finder.castView(view, R.id.green_center_modify_head_decorate_tv, "field 'greenCenterModifyHeadDecorateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.greenCenterInvitationCodeTv = finder.castView(finder.findRequiredView(source, R.id.green_center_invitation_code_tv, "field 'greenCenterInvitationCodeTv'"), R.id.green_center_invitation_code_tv, "field 'greenCenterInvitationCodeTv'");
    target.greenCenterRecommenderTv = finder.castView(finder.findRequiredView(source, R.id.green_center_recommender_tv, "field 'greenCenterRecommenderTv'"), R.id.green_center_recommender_tv, "field 'greenCenterRecommenderTv'");
    target.greenCenterRecommenderNameTv = finder.castView(finder.findRequiredView(source, R.id.green_center_recommender_name_tv, "field 'greenCenterRecommenderNameTv'"), R.id.green_center_recommender_name_tv, "field 'greenCenterRecommenderNameTv'");
    target.greenCenterRecommenderLayout = finder.castView(finder.findRequiredView(source, R.id.green_center_recommender_layout, "field 'greenCenterRecommenderLayout'"), R.id.green_center_recommender_layout, "field 'greenCenterRecommenderLayout'");
    target.greenCenterRecommenderHeadIv = finder.castView(finder.findRequiredView(source, R.id.green_center_recommender_head_iv, "field 'greenCenterRecommenderHeadIv'"), R.id.green_center_recommender_head_iv, "field 'greenCenterRecommenderHeadIv'");
    view = finder.findRequiredView(source, R.id.green_center_userhead_iv, "field 'greenCenterUserheadIv' and method 'onClick'");
    target.greenCenterUserheadIv = finder.castView(view, R.id.green_center_userhead_iv, "field 'greenCenterUserheadIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.greenCenterGridview = finder.castView(finder.findRequiredView(source, R.id.green_center_gridview, "field 'greenCenterGridview'"), R.id.green_center_gridview, "field 'greenCenterGridview'");
    target.greenCenterGridview2 = finder.castView(finder.findRequiredView(source, R.id.green_center_gridview2, "field 'greenCenterGridview2'"), R.id.green_center_gridview2, "field 'greenCenterGridview2'");
    target.greenCenterHeadDecorateIv = finder.castView(finder.findRequiredView(source, R.id.green_center_head_decorate_iv, "field 'greenCenterHeadDecorateIv'"), R.id.green_center_head_decorate_iv, "field 'greenCenterHeadDecorateIv'");
    target.greenCenterViewpager = finder.castView(finder.findRequiredView(source, R.id.green_center_viewpager, "field 'greenCenterViewpager'"), R.id.green_center_viewpager, "field 'greenCenterViewpager'");
    target.greenCenterPagerIndexLayout = finder.castView(finder.findRequiredView(source, R.id.green_center_pager_index_layout, "field 'greenCenterPagerIndexLayout'"), R.id.green_center_pager_index_layout, "field 'greenCenterPagerIndexLayout'");
    // The recharge entry is looked up only to receive a click listener; it has no field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.green_center_recharge_center_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, in a different order; the fragment's null checks on these
   * fields after its view is torn down rely on this.
   */
  @Override public void unbind(T target) {
    target.greenCenterSetupIv = null;
    target.greenCenterMessageIv = null;
    target.greenCenterMessageNumberTv = null;
    target.greenCenterTop = null;
    target.greenCenterNicknameTv = null;
    target.greenCenterModifyHeadDecorateTv = null;
    target.greenCenterInvitationCodeTv = null;
    target.greenCenterRecommenderTv = null;
    target.greenCenterRecommenderNameTv = null;
    target.greenCenterRecommenderLayout = null;
    target.greenCenterRecommenderHeadIv = null;
    target.greenCenterUserheadIv = null;
    target.greenCenterGridview = null;
    target.greenCenterGridview2 = null;
    target.greenCenterHeadDecorateIv = null;
    target.greenCenterViewpager = null;
    target.greenCenterPagerIndexLayout = null;
  }
}

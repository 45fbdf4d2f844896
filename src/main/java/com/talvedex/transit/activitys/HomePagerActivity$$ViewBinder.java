/*
 * Wires up a HomePagerActivity's views. bind looks up the pager, the content layout and four
 * bottom-bar buttons in the given source. It stores three of them in the activity's fields and
 * routes clicks on all four buttons to the activity's single onClick, which tells them apart by
 * view id. unbind only clears the stored fields.
 */
package com.talvedex.transit.activitys;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cx.commonlib.HomeViewPager;
import com.talvedex.transit.R;

public class HomePagerActivity$$ViewBinder<T extends HomePagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted description when the id is absent
    // from the source, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.home_viewpager, "field 'homeViewpager'");
    target.homeViewpager = finder.castView(view, R.id.home_viewpager, "field 'homeViewpager'");
    view = finder.findRequiredView(source, R.id.layout_real_content, "field 'layoutRealContent'");
    target.layoutRealContent = finder.castView(view, R.id.layout_real_content, "field 'layoutRealContent'");
    view = finder.findRequiredView(source, R.id.homepager_samecity_btn, "field 'homepagerSamecityBtn' and method 'onClick'");
    target.homepagerSamecityBtn = finder.castView(view, R.id.homepager_samecity_btn, "field 'homepagerSamecityBtn'");
    // The debouncing listener drops clicks that arrive before the main thread has processed the
    // reset posted after the previous click, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The home, trading-hall and mine buttons are needed only for their click handlers, so no
    // field keeps them.
    view = finder.findRequiredView(source, R.id.homepager_home_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homepager_tradinghall_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homepager_mine_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listeners set in bind stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.homeViewpager = null;
    target.layoutRealContent = null;
    target.homepagerSamecityBtn = null;
  }
}

/*
 * Wires the start screen's three views into the activity's fields and routes taps on the
 * experience button to the activity's no-argument onClick.
 */
package com.talvedex.transit.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvedex.transit.R;

/**
 * The quoted descriptions name each field or method and appear in the error that Butter Knife's
 * required-view lookup raises if the view is absent from the layout.
 */
public class StartActivity$$ViewBinder<T extends com.talvedex.transit.activitys.StartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_viewpager, "field 'startViewpager'");
    target.startViewpager = finder.castView(view, R.id.start_viewpager, "field 'startViewpager'");
    view = finder.findRequiredView(source, R.id.start_experience_tv, "field 'startExperienceTv' and method 'onClick'");
    target.startExperienceTv = finder.castView(view, R.id.start_experience_tv, "field 'startExperienceTv'");
    // The debouncing listener suppresses rapid repeated taps, so a double tap does not launch the
    // next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.start_index_layout, "field 'startIndexLayout'");
    target.startIndexLayout = finder.castView(view, R.id.start_index_layout, "field 'startIndexLayout'");
  }

  /**
   * Nulling the fields drops the activity's references to its views.
   */
  @Override
  public void unbind(T target) {
    target.startViewpager = null;
    target.startExperienceTv = null;
    target.startIndexLayout = null;
  }
}

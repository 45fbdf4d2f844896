/*
 * Attaches a debounced click on the authentication button that calls the activity's onClick; no
 * fields are bound, so unbind has nothing to clear.
 */
package com.talvedex.transit.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvedex.transit.R;

public class UncertifiedActivity$$ViewBinder<T extends com.talvedex.transit.activitys.UncertifiedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.uncertified_authentication_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}

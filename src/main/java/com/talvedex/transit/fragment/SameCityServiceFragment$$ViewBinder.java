/*
 * Connects SameCityServiceFragment's view fields to the views with matching ids in the given
 * source, and sends clicks on the release layout to the fragment's onClick. bind looks up each id
 * as a required view, casts it to the field's type and assigns it, and unbind sets the same six
 * fields back to null. The fragment's view fields stay null until bind has run, and they are null
 * again after unbind.
 */
package com.talvedex.transit.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvedex.transit.R;

public class SameCityServiceFragment$$ViewBinder<T extends com.talvedex.transit.fragment.SameCityServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup carries the description string used in its error when the id is absent,
    // so a missing view fails here rather than later.
    view = finder.findRequiredView(source, R.id.samecity_iammaster_rbtn, "field 'samecityIammasterRbtn'");
    target.samecityIammasterRbtn = finder.castView(view, R.id.samecity_iammaster_rbtn, "field 'samecityIammasterRbtn'");
    view = finder.findRequiredView(source, R.id.samecity_callmaster_rbtn, "field 'samecityCallmasterRbtn'");
    target.samecityCallmasterRbtn = finder.castView(view, R.id.samecity_callmaster_rbtn, "field 'samecityCallmasterRbtn'");
    view = finder.findRequiredView(source, R.id.samecity_title_rg, "field 'samecityTitleRg'");
    target.samecityTitleRg = finder.castView(view, R.id.samecity_title_rg, "field 'samecityTitleRg'");
    view = finder.findRequiredView(source, R.id.samecity_service_listview, "field 'samecityServiceListview'");
    target.samecityServiceListview = finder.castView(view, R.id.samecity_service_listview, "field 'samecityServiceListview'");
    view = finder.findRequiredView(source, R.id.samecity_service_release_layout, "field 'samecityServiceReleaseLayout' and method 'onClick'");
    target.samecityServiceReleaseLayout = finder.castView(view, R.id.samecity_service_release_layout, "field 'samecityServiceReleaseLayout'");
    // The release layout is the only view here that gets a listener; the debouncing wrapper passes
    // the click to the fragment's no-argument onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.samecity_service_release_tv, "field 'samecityServiceReleaseTv'");
    target.samecityServiceReleaseTv = finder.castView(view, R.id.samecity_service_release_tv, "field 'samecityServiceReleaseTv'");
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listener set in bind is not removed from the
    // view.
    target.samecityIammasterRbtn = null;
    target.samecityCallmasterRbtn = null;
    target.samecityTitleRg = null;
    target.samecityServiceListview = null;
    target.samecityServiceReleaseLayout = null;
    target.samecityServiceReleaseTv = null;
  }
}

/*
 * Binds the nine views of ReleaseWorkOrderActivity's form into its fields and attaches click
 * listeners to five of them: back, time, type, region and release. Each listener forwards to the
 * activity's single onClick, which picks the action from the view id. unbind clears every bound
 * field so the activity stops holding the views.
 */
package com.talvedex.transit.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cx.commonlib.AutoGridView;
import com.talvedex.transit.R;

public class ReleaseWorkOrderActivity$$ViewBinder<T extends ReleaseWorkOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so a missing view reports which
    // binding failed.
    view = finder.findRequiredView(source, R.id.release_workorder_back_iv, "field 'releaseWorkorderBackIv' and method 'onClick'");
    target.releaseWorkorderBackIv = finder.castView(view, R.id.release_workorder_back_iv, "field 'releaseWorkorderBackIv'");
    // Each listener is its own debouncing instance; rapid taps on one view reach onClick once, and
    // the handler then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, address and description inputs get no listener; their text is only read when the
    // form is submitted.
    view = finder.findRequiredView(source, R.id.release_workorder_title_edit, "field 'releaseWorkorderTitleEdit'");
    target.releaseWorkorderTitleEdit = finder.castView(view, R.id.release_workorder_title_edit, "field 'releaseWorkorderTitleEdit'");
    view = finder.findRequiredView(source, R.id.release_workorder_time_tv, "field 'releaseWorkorderTimeTv' and method 'onClick'");
    target.releaseWorkorderTimeTv = finder.castView(view, R.id.release_workorder_time_tv, "field 'releaseWorkorderTimeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.release_workorder_type_tv, "field 'releaseWorkorderTypeTv' and method 'onClick'");
    target.releaseWorkorderTypeTv = finder.castView(view, R.id.release_workorder_type_tv, "field 'releaseWorkorderTypeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The region view gets a listener because its text is set from the city picker that onClick
    // opens, not by typing.
    view = finder.findRequiredView(source, R.id.release_workorder_region_edit, "field 'releaseWorkorderRegionEdit' and method 'onClick'");
    target.releaseWorkorderRegionEdit = finder.castView(view, R.id.release_workorder_region_edit, "field 'releaseWorkorderRegionEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.release_workorder_address_edit, "field 'releaseWorkorderAddressEdit'");
    target.releaseWorkorderAddressEdit = finder.castView(view, R.id.release_workorder_address_edit, "field 'releaseWorkorderAddressEdit'");
    // The grid gets no listener here; the activity sets its adapter and item click listener itself
    // in init.
    view = finder.findRequiredView(source, R.id.release_workorder_gridview, "field 'releaseWorkorderGridview'");
    target.releaseWorkorderGridview = finder.castView(view, R.id.release_workorder_gridview, "field 'releaseWorkorderGridview'");
    view = finder.findRequiredView(source, R.id.release_workorder_describe_edit, "field 'releaseWorkorderDescribeEdit'");
    target.releaseWorkorderDescribeEdit = finder.castView(view, R.id.release_workorder_describe_edit, "field 'releaseWorkorderDescribeEdit'");
    // Clicks on the release button start form validation in the activity.
    view = finder.findRequiredView(source, R.id.release_workorder_release_btn, "field 'releaseWorkorderReleaseBtn' and method 'onClick'");
    target.releaseWorkorderReleaseBtn = finder.castView(view, R.id.release_workorder_release_btn, "field 'releaseWorkorderReleaseBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same nine fields that bind set; the listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.releaseWorkorderBackIv = null;
    target.releaseWorkorderTitleEdit = null;
    target.releaseWorkorderTimeTv = null;
    target.releaseWorkorderTypeTv = null;
    target.releaseWorkorderRegionEdit = null;
    target.releaseWorkorderAddressEdit = null;
    target.releaseWorkorderGridview = null;
    target.releaseWorkorderDescribeEdit = null;
    target.releaseWorkorderReleaseBtn = null;
  }
}

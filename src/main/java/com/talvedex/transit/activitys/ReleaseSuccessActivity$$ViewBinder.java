/*
 * Binds ReleaseSuccessActivity's image, title, content and look views into its fields and routes
 * clicks on the look and back-home views to its single onClick; unbind clears the four fields
 * again. findRequiredView fails when an id is absent from the source, so every id bound here must
 * exist in the layout.
 */
package com.talvedex.transit.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvedex.transit.R;

public class ReleaseSuccessActivity$$ViewBinder<T extends ReleaseSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.releasesuccess_iv, "field 'releasesuccessIv'");
    target.releasesuccessIv = finder.castView(view, R.id.releasesuccess_iv, "field 'releasesuccessIv'");
    view = finder.findRequiredView(source, R.id.releasesuccess_title_tv, "field 'releasesuccessTitleTv'");
    target.releasesuccessTitleTv = finder.castView(view, R.id.releasesuccess_title_tv, "field 'releasesuccessTitleTv'");
    view = finder.findRequiredView(source, R.id.releasesuccess_content_tv, "field 'releasesuccessContentTv'");
    target.releasesuccessContentTv = finder.castView(view, R.id.releasesuccess_content_tv, "field 'releasesuccessContentTv'");
    // The look view is both stored in a field and given a click listener, so one lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.releasesuccess_look_tv, "field 'releasesuccessLookTv' and method 'onClick'");
    target.releasesuccessLookTv = finder.castView(view, R.id.releasesuccess_look_tv, "field 'releasesuccessLookTv'");
    // DebouncingOnClickListener ignores further clicks until its reset is posted on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back-home view gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.releasesuccess_backhome_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.releasesuccessIv = null;
    target.releasesuccessTitleTv = null;
    target.releasesuccessContentTv = null;
    target.releasesuccessLookTv = null;
  }
}

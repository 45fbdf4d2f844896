/*
 * Binds the three upload-tile views of a ReleaseWorkOrderAdapter.ViewHolder by id: bind finds each
 * required view in the source and casts it to the field's type, and unbind nulls those three
 * fields.
 */
package com.talvedex.transit.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvedex.transit.R;

public class ReleaseWorkOrderAdapter$ViewHolder$$ViewBinder<T extends ReleaseWorkOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.upvoucher_iv, "field 'upvoucherIv'");
    target.upvoucherIv = finder.castView(view, R.id.upvoucher_iv, "field 'upvoucherIv'");
    view = finder.findRequiredView(source, R.id.upvoucher_tv, "field 'upvoucherTv'");
    target.upvoucherTv = finder.castView(view, R.id.upvoucher_tv, "field 'upvoucherTv'");
    view = finder.findRequiredView(source, R.id.upvoucher_delety_iv, "field 'upvoucherDeletyIv'");
    target.upvoucherDeletyIv = finder.castView(view, R.id.upvoucher_delety_iv, "field 'upvoucherDeletyIv'");
  }

  /**
   * Clears exactly the fields that bind set, so the holder keeps no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.upvoucherIv = null;
    target.upvoucherTv = null;
    target.upvoucherDeletyIv = null;
  }
}

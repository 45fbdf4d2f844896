/*
 * Connects the image, text and delete icon of one item_upvoucher row to a
 * UpVoucherAdapter.ViewHolder, and nulls them again on unbind. Each view is found by resource id
 * under the source and cast to its field's type.
 */
package com.talvedex.transit.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvedex.transit.R;

public class UpVoucherAdapter$ViewHolder$$ViewBinder<T extends UpVoucherAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a view of the wrong type in the layout, makes the lookup fail and report the
   * quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.upvoucherIv = finder.castView((View) finder.findRequiredView(source, R.id.upvoucher_iv, "field 'upvoucherIv'"), R.id.upvoucher_iv, "field 'upvoucherIv'");
    target.upvoucherTv = finder.castView((View) finder.findRequiredView(source, R.id.upvoucher_tv, "field 'upvoucherTv'"), R.id.upvoucher_tv, "field 'upvoucherTv'");
    target.upvoucherDeletyIv = finder.castView((View) finder.findRequiredView(source, R.id.upvoucher_delety_iv, "field 'upvoucherDeletyIv'"), R.id.upvoucher_delety_iv, "field 'upvoucherDeletyIv'");
  }

  @Override public void unbind(T target) {
    target.upvoucherIv = null;
    target.upvoucherTv = null;
    target.upvoucherDeletyIv = null;
  }
}

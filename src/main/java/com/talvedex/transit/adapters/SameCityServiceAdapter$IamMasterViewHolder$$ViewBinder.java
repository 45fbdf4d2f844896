/*
 * Connects the eight views of one item_iammaster row, including the clickable content layout, to
 * the fields of an IamMasterViewHolder, and clears them again. bind finds each view by resource id
 * under the source and casts it to its field's type, in field order. unbind nulls the same eight
 * fields, so the holder no longer refers to the row's views.
 */
package com.talvedex.transit.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvedex.transit.R;

public class SameCityServiceAdapter$IamMasterViewHolder$$ViewBinder<T extends SameCityServiceAdapter.IamMasterViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the inflated row that the holder's constructor passes in. An id missing from
   * that layout, or a view whose type does not match its field, makes the lookup fail with the
   * quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.iammasterContentLayout = finder.castView((View) finder.findRequiredView(source, R.id.iammaster_content_layout, "field 'iammasterContentLayout'"), R.id.iammaster_content_layout, "field 'iammasterContentLayout'");
    target.iammasterIv = finder.castView((View) finder.findRequiredView(source, R.id.iammaster_iv, "field 'iammasterIv'"), R.id.iammaster_iv, "field 'iammasterIv'");
    target.iammasterTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.iammaster_title_tv, "field 'iammasterTitleTv'"), R.id.iammaster_title_tv, "field 'iammasterTitleTv'");
    target.iammasterTypeTv = finder.castView((View) finder.findRequiredView(source, R.id.iammaster_type_tv, "field 'iammasterTypeTv'"), R.id.iammaster_type_tv, "field 'iammasterTypeTv'");
    target.iammasterTimeTv = finder.castView((View) finder.findRequiredView(source, R.id.iammaster_time_tv, "field 'iammasterTimeTv'"), R.id.iammaster_time_tv, "field 'iammasterTimeTv'");
    target.iammasterAddressTv = finder.castView((View) finder.findRequiredView(source, R.id.iammaster_address_tv, "field 'iammasterAddressTv'"), R.id.iammaster_address_tv, "field 'iammasterAddressTv'");
    target.iammasterReleaseTv = finder.castView((View) finder.findRequiredView(source, R.id.iammaster_release_tv, "field 'iammasterReleaseTv'"), R.id.iammaster_release_tv, "field 'iammasterReleaseTv'");
    target.iammasterLookDetailsTv = finder.castView((View) finder.findRequiredView(source, R.id.iammaster_look_details_tv, "field 'iammasterLookDetailsTv'"), R.id.iammaster_look_details_tv, "field 'iammasterLookDetailsTv'");
  }

  /**
   * Only the fields are reset. Listeners the adapter already set on these views stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.iammasterContentLayout = null;
    target.iammasterIv = null;
    target.iammasterTitleTv = null;
    target.iammasterTypeTv = null;
    target.iammasterTimeTv = null;
    target.iammasterAddressTv = null;
    target.iammasterReleaseTv = null;
    target.iammasterLookDetailsTv = null;
  }
}

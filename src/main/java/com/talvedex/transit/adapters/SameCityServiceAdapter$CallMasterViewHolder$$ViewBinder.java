/*
 * Connects the six views of one item_callmaster row to the fields of a CallMasterViewHolder and
 * clears them again. bind looks up each view by its resource id under the given source and casts
 * it to the field's type, and unbind sets the same six fields back to null.
 */
package com.talvedex.transit.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvedex.transit.R;

public class SameCityServiceAdapter$CallMasterViewHolder$$ViewBinder<T extends SameCityServiceAdapter.CallMasterViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If the source has no view with that id, findRequiredView fails and
   * reports the quoted field name, and the cast reports the same name if the view has the wrong
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.callmasterIv = finder.castView((View) finder.findRequiredView(source, R.id.callmaster_iv, "field 'callmasterIv'"), R.id.callmaster_iv, "field 'callmasterIv'");
    target.callmasterNameTv = finder.castView((View) finder.findRequiredView(source, R.id.callmaster_name_tv, "field 'callmasterNameTv'"), R.id.callmaster_name_tv, "field 'callmasterNameTv'");
    target.callmasterContactTv = finder.castView((View) finder.findRequiredView(source, R.id.callmaster_contact_tv, "field 'callmasterContactTv'"), R.id.callmaster_contact_tv, "field 'callmasterContactTv'");
    target.callmasterTypeTv = finder.castView((View) finder.findRequiredView(source, R.id.callmaster_type_tv, "field 'callmasterTypeTv'"), R.id.callmaster_type_tv, "field 'callmasterTypeTv'");
    target.callmasterWorkingYearsTv = finder.castView((View) finder.findRequiredView(source, R.id.callmaster_working_years_tv, "field 'callmasterWorkingYearsTv'"), R.id.callmaster_working_years_tv, "field 'callmasterWorkingYearsTv'");
    target.callmasterAddressTv = finder.castView((View) finder.findRequiredView(source, R.id.callmaster_address_tv, "field 'callmasterAddressTv'"), R.id.callmaster_address_tv, "field 'callmasterAddressTv'");
  }

  /**
   * Drops the holder's references to the row's views, so these fields stay null until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.callmasterIv = null;
    target.callmasterNameTv = null;
    target.callmasterContactTv = null;
    target.callmasterTypeTv = null;
    target.callmasterWorkingYearsTv = null;
    target.callmasterAddressTv = null;
  }
}

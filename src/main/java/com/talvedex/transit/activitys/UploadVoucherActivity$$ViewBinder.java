/*
 * Binds the voucher screen's grid, choose text, submit button and count text into the activity's
 * fields and attaches debounced clicks to the choose text and the submit button.
 */
package com.talvedex.transit.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvedex.transit.R;

public class UploadVoucherActivity$$ViewBinder<T extends com.talvedex.transit.activitys.UploadVoucherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.up_voucher_gridview, "field 'upVoucherGridview'");
    target.upVoucherGridview = finder.castView(view, R.id.up_voucher_gridview, "field 'upVoucherGridview'");
    view = finder.findRequiredView(source, R.id.up_voucher_choice_up_tv, "field 'upVoucherChoiceUpTv' and method 'onClick'");
    target.upVoucherChoiceUpTv = finder.castView(view, R.id.up_voucher_choice_up_tv, "field 'upVoucherChoiceUpTv'");
    // Both clickable views call the same onClick(View), which tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.up_voucher_up_btn, "field 'upVoucherUpBtn' and method 'onClick'");
    target.upVoucherUpBtn = finder.castView(view, R.id.up_voucher_up_btn, "field 'upVoucherUpBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only view: it is bound as a field but gets no listener.
    view = finder.findRequiredView(source, R.id.up_voucher_count_tv, "field 'upVoucherCountTv'");
    target.upVoucherCountTv = finder.castView(view, R.id.up_voucher_count_tv, "field 'upVoucherCountTv'");
  }

  /**
   * Clears the four bound fields so the activity no longer references its views.
   */
  @Override
  public void unbind(T target) {
    target.upVoucherGridview = null;
    target.upVoucherChoiceUpTv = null;
    target.upVoucherUpBtn = null;
    target.upVoucherCountTv = null;
  }
}

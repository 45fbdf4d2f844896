/*
 * Binds the QR code screen's pager to its field and sends share-button clicks to the target's
 * onClick; unbind clears only the pager field, since the button has no field.
 */
package com.talvedex.transit.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvedex.transit.R;

public class MyQRCodeActivity$$ViewBinder<T extends com.talvedex.transit.activitys.MyQRCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.myqrcodeViewpager = finder.castView((View) finder.findRequiredView(source, R.id.myqrcode_viewpager, "field 'myqrcodeViewpager'"), R.id.myqrcode_viewpager, "field 'myqrcodeViewpager'");
    // findRequiredView throws if the button id is absent from the source.
    view = finder.findRequiredView(source, R.id.myqrcode_share_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.myqrcodeViewpager = null;
  }
}

/*
 * Connects ReleaseAdActivity's layout to its fields and its click handler. bind looks up each view
 * by resource id in source and casts it into the matching field. For the three radio buttons, the
 * cover image, the submit button and the toolbar's right item, it also attaches a listener that
 * forwards to target.onClick. unbind later clears the ten view fields. Every lookup is required,
 * so bind must run once the layout exists; the description string passed with each id is the text
 * ButterKnife puts in its error when a view is absent.
 */
package com.talvedex.transit.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvedex.transit.R;

public class ReleaseAdActivity$$ViewBinder<T extends com.talvedex.transit.activitys.ReleaseAdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each block finds a view and then stores it in a field,
    // hooks a listener on it, or does both.
    View view;
    view = finder.findRequiredView(source, R.id.releasead_viewpager, "field 'releaseadViewpager'");
    target.releaseadViewpager = finder.castView(view, R.id.releasead_viewpager, "field 'releaseadViewpager'");
    view = finder.findRequiredView(source, R.id.releasead_pager_index_layout, "field 'releaseadPagerIndexLayout'");
    target.releaseadPagerIndexLayout = finder.castView(view, R.id.releasead_pager_index_layout, "field 'releaseadPagerIndexLayout'");
    view = finder.findRequiredView(source, R.id.releasead_admessage_edit, "field 'releaseadAdmessageEdit'");
    target.releaseadAdmessageEdit = finder.castView(view, R.id.releasead_admessage_edit, "field 'releaseadAdmessageEdit'");
    // Ids that carry both a field and a click binding are cast into the field and also get a
    // listener. The shared view local still holds the found view when setOnClickListener runs, so
    // the order of these two steps is what ties the listener to the right view.
    view = finder.findRequiredView(source, R.id.releasead_50_rbtn, "field 'releasead50Rbtn' and method 'onClick'");
    target.releasead50Rbtn = finder.castView(view, R.id.releasead_50_rbtn, "field 'releasead50Rbtn'");
    // The listener passes the clicked view through unchanged, so one target.onClick serves every
    // button and tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.releasead_100_rbtn, "field 'releasead100Rbtn' and method 'onClick'");
    target.releasead100Rbtn = finder.castView(view, R.id.releasead_100_rbtn, "field 'releasead100Rbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.releasead_200_rbtn, "field 'releasead200Rbtn' and method 'onClick'");
    target.releasead200Rbtn = finder.castView(view, R.id.releasead_200_rbtn, "field 'releasead200Rbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.releasead_adnumber_edit, "field 'releaseadAdnumberEdit'");
    target.releaseadAdnumberEdit = finder.castView(view, R.id.releasead_adnumber_edit, "field 'releaseadAdnumberEdit'");
    view = finder.findRequiredView(source, R.id.releasead_iv, "field 'releaseadIv' and method 'onClick'");
    target.releaseadIv = finder.castView(view, R.id.releasead_iv, "field 'releaseadIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.releasead_describe_edit, "field 'releaseadDescribeEdit'");
    target.releaseadDescribeEdit = finder.castView(view, R.id.releasead_describe_edit, "field 'releaseadDescribeEdit'");
    view = finder.findRequiredView(source, R.id.releasead_detailed_content_edit, "field 'releaseadDetailedContentEdit'");
    target.releaseadDetailedContentEdit = finder.castView(view, R.id.releasead_detailed_content_edit, "field 'releaseadDetailedContentEdit'");
    // The submit button here and the toolbar's right item below have no field: they are found only
    // to attach the listener, and unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.releasead_submit_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.releaseadViewpager = null;
    target.releaseadPagerIndexLayout = null;
    target.releaseadAdmessageEdit = null;
    target.releasead50Rbtn = null;
    target.releasead100Rbtn = null;
    target.releasead200Rbtn = null;
    target.releaseadAdnumberEdit = null;
    target.releaseadIv = null;
    target.releaseadDescribeEdit = null;
    target.releaseadDetailedContentEdit = null;
  }
}

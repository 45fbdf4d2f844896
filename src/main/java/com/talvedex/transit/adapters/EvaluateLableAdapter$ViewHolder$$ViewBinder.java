/*
 * Fills the label name and rating bar of an evaluation row's holder, and clears them on unbind.
 */
package com.talvedex.transit.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talvedex.transit.R;

public class EvaluateLableAdapter$ViewHolder$$ViewBinder<T extends EvaluateLableAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Each id is looked up as required and cast to its field's type. The string names the field in
    // the error reported when the id is absent.
    target.itemEvaluateLableNameTv = finder.castView((View) finder.findRequiredView(source, R.id.item_evaluate_lable_name_tv, "field 'itemEvaluateLableNameTv'"), R.id.item_evaluate_lable_name_tv, "field 'itemEvaluateLableNameTv'");
    target.itemEvaluateLableRatingbar = finder.castView((View) finder.findRequiredView(source, R.id.item_evaluate_lable_ratingbar, "field 'itemEvaluateLableRatingbar'"), R.id.item_evaluate_lable_ratingbar, "field 'itemEvaluateLableRatingbar'");
  }

  @Override public void unbind(T target) {
    // unbind nulls both fields, so the holder lets go of the row's views.
    target.itemEvaluateLableNameTv = null;
    target.itemEvaluateLableRatingbar = null;
  }
}

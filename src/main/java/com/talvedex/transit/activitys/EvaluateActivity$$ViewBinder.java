/*
 * Wires the EvaluateActivity layout to that activity's fields. bind looks up each required view by
 * id, casts it to the field's widget type and stores it on the target. It also gives the keep
 * button a debouncing click listener that forwards to target.onClick. unbind sets the same six
 * fields back to null, so the fields are usable only between bind and unbind.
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
import com.cx.commonlib.AutoListView;
import com.talvedex.transit.R;

/**
 * The type parameter T lets one binder serve EvaluateActivity or any subclass of it, since only
 * its fields and onClick are touched.
 */
public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when source has no view with this id. A
    // layout missing any of these ids stops bind at once instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.evaluate_cover_iv, "field 'evaluateCoverIv'");
    target.evaluateCoverIv = (ImageView) finder.castView(view, R.id.evaluate_cover_iv, "field 'evaluateCoverIv'");
    view = finder.findRequiredView(source, R.id.evaluate_nickname_tv, "field 'evaluateNicknameTv'");
    target.evaluateNicknameTv = (TextView) finder.castView(view, R.id.evaluate_nickname_tv, "field 'evaluateNicknameTv'");
    view = finder.findRequiredView(source, R.id.evaluate_evaluate_edit, "field 'evaluateEvaluateEdit'");
    target.evaluateEvaluateEdit = (EditText) finder.castView(view, R.id.evaluate_evaluate_edit, "field 'evaluateEvaluateEdit'");
    view = finder.findRequiredView(source, R.id.evaluate_gridview, "field 'evaluateGridview'");
    target.evaluateGridview = (AutoGridView) finder.castView(view, R.id.evaluate_gridview, "field 'evaluateGridview'");
    view = finder.findRequiredView(source, R.id.evaluate_lable_listview, "field 'evaluateLableListview'");
    target.evaluateLableListview = (AutoListView) finder.castView(view, R.id.evaluate_lable_listview, "field 'evaluateLableListview'");
    view = finder.findRequiredView(source, R.id.evaluate_goods_keep_btn, "field 'evaluateGoodsKeepBtn' and method 'onClick'");
    target.evaluateGoodsKeepBtn = (Button) finder.castView(view, R.id.evaluate_goods_keep_btn, "field 'evaluateGoodsKeepBtn'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // the next main-thread pass, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this, any code on the target that touches these views sees null.
    target.evaluateCoverIv = null;
    target.evaluateNicknameTv = null;
    target.evaluateEvaluateEdit = null;
    target.evaluateGridview = null;
    target.evaluateLableListview = null;
    target.evaluateGoodsKeepBtn = null;
  }
}

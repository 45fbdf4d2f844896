/*
 * Binds the views of Apply2MasterActivity's layout to its fields and sends their clicks to its one
 * onClick method. bind looks up each view by id, casts it to the field's type and, for the
 * clickable views, attaches a debouncing listener that passes the clicked view on to
 * target.onClick. unbind later clears the same fields. The activity's onClick tells the views
 * apart by id, so each listener here forwards the view it received unchanged.
 */
package com.talvedex.transit.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cx.commonlib.AutoGridView;
import com.talvedex.transit.R;

/**
 * Generic over T so a subclass of the activity can be bound with the same lookups. The activity's
 * fields are package-private, so this class, in the same package, assigns them directly.
 */
public class Apply2MasterActivity$$ViewBinder<T extends Apply2MasterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each found view is cast and stored before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails with the quoted description if source has no view with this id. A
    // layout missing any of these ids therefore stops binding at that point instead of leaving a
    // null field behind.
    view = finder.findRequiredView(source, R.id.apply2master_name_edit, "field 'apply2masterNameEdit'");
    // castView converts the found view to the field's declared type. A view of another type fails
    // with a message naming the field.
    target.apply2masterNameEdit = finder.castView(view, R.id.apply2master_name_edit, "field 'apply2masterNameEdit'");
    view = finder.findRequiredView(source, R.id.apply2master_phone_edit, "field 'apply2masterPhoneEdit'");
    target.apply2masterPhoneEdit = finder.castView(view, R.id.apply2master_phone_edit, "field 'apply2masterPhoneEdit'");
    view = finder.findRequiredView(source, R.id.apply2master_idno_edit, "field 'apply2masterIdnoEdit'");
    target.apply2masterIdnoEdit = finder.castView(view, R.id.apply2master_idno_edit, "field 'apply2masterIdnoEdit'");
    view = finder.findRequiredView(source, R.id.apply2master_working_year_edit, "field 'apply2masterWorkingYearEdit'");
    target.apply2masterWorkingYearEdit = finder.castView(view, R.id.apply2master_working_year_edit, "field 'apply2masterWorkingYearEdit'");
    view = finder.findRequiredView(source, R.id.apply2master_introduce_edit, "field 'apply2masterIntroduceEdit'");
    target.apply2masterIntroduceEdit = finder.castView(view, R.id.apply2master_introduce_edit, "field 'apply2masterIntroduceEdit'");
    view = finder.findRequiredView(source, R.id.apply2master_region_edit, "field 'apply2masterRegionEdit'");
    target.apply2masterRegionEdit = finder.castView(view, R.id.apply2master_region_edit, "field 'apply2masterRegionEdit'");
    view = finder.findRequiredView(source, R.id.apply2master_address_edit, "field 'apply2masterAddressEdit'");
    target.apply2masterAddressEdit = finder.castView(view, R.id.apply2master_address_edit, "field 'apply2masterAddressEdit'");
    // The description names both the field and onClick because this view is stored and also wired
    // for clicks.
    view = finder.findRequiredView(source, R.id.apply2master_positive_iv, "field 'apply2masterPositiveIv' and method 'onClick'");
    target.apply2masterPositiveIv = finder.castView(view, R.id.apply2master_positive_iv, "field 'apply2masterPositiveIv'");
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap calls doClick once. doClick itself only forwards.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.apply2master_opposite_iv, "field 'apply2masterOppositeIv' and method 'onClick'");
    target.apply2masterOppositeIv = finder.castView(view, R.id.apply2master_opposite_iv, "field 'apply2masterOppositeIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The month radio buttons get click listeners, not checked-change listeners. onClick therefore
    // runs only on user taps, not when code calls setChecked.
    view = finder.findRequiredView(source, R.id.apply2master_1months_rbtn, "field 'apply2master1monthsRbtn' and method 'onClick'");
    target.apply2master1monthsRbtn = finder.castView(view, R.id.apply2master_1months_rbtn, "field 'apply2master1monthsRbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.apply2master_3months_rbtn, "field 'apply2master3monthsRbtn' and method 'onClick'");
    target.apply2master3monthsRbtn = finder.castView(view, R.id.apply2master_3months_rbtn, "field 'apply2master3monthsRbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.apply2master_1years_btn, "field 'apply2master1yearsBtn' and method 'onClick'");
    target.apply2master1yearsBtn = finder.castView(view, R.id.apply2master_1years_btn, "field 'apply2master1yearsBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The grid is bound without a click listener here; the activity attaches its own item-click
    // listener in init.
    view = finder.findRequiredView(source, R.id.apply2master_gridview, "field 'apply2masterGridview'");
    target.apply2masterGridview = finder.castView(view, R.id.apply2master_gridview, "field 'apply2masterGridview'");
    view = finder.findRequiredView(source, R.id.apply2master_price_edit, "field 'apply2masterPriceEdit'");
    target.apply2masterPriceEdit = finder.castView(view, R.id.apply2master_price_edit, "field 'apply2masterPriceEdit'");
    view = finder.findRequiredView(source, R.id.apply2master_payment_submit_btn, "field 'apply2masterPaymentSubmitBtn' and method 'onClick'");
    target.apply2masterPaymentSubmitBtn = finder.castView(view, R.id.apply2master_payment_submit_btn, "field 'apply2masterPaymentSubmitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.apply2master_open_tv, "field 'apply2masterOpenTv' and method 'onClick'");
    target.apply2masterOpenTv = finder.castView(view, R.id.apply2master_open_tv, "field 'apply2masterOpenTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The region layout is only wired for clicks and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.apply2master_region_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the fields bound above are set to null. The click listeners attached in bind stay on the
   * views and still hold the target.
   */
  @Override
  public void unbind(T target) {
    target.apply2masterNameEdit = null;
    target.apply2masterPhoneEdit = null;
    target.apply2masterIdnoEdit = null;
    target.apply2masterWorkingYearEdit = null;
    target.apply2masterIntroduceEdit = null;
    target.apply2masterRegionEdit = null;
    target.apply2masterAddressEdit = null;
    target.apply2masterPositiveIv = null;
    target.apply2masterOppositeIv = null;
    target.apply2master1monthsRbtn = null;
    target.apply2master3monthsRbtn = null;
    target.apply2master1yearsBtn = null;
    target.apply2masterGridview = null;
    target.apply2masterPriceEdit = null;
    target.apply2masterPaymentSubmitBtn = null;
    target.apply2masterOpenTv = null;
  }
}

/*
 * Butter Knife binder for the row holder of ADAdapter. bind looks up six views by id under the
 * source view, casts each one to its field type and stores it on the holder. unbind clears the
 * same six fields. The holder reaches this class through ButterKnife.bind(this, view) in its
 * constructor, which finds the binder by its class name.
 */
package com.talvedex.transit.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talvedex.transit.R;

public class ADAdapter$ViewHolder$$ViewBinder<T extends ADAdapter.ViewHolder> implements ViewBinder<T> {
    /**
     * Each findRequiredView call fails with the quoted field name if its id is missing from the
     * source layout, so item_ad must contain every id listed here.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ad_iv, "field 'adIv'");
        target.adIv = finder.castView(view, R.id.ad_iv, "field 'adIv'");
        view = finder.findRequiredView(source, R.id.ad_title_tv, "field 'adTitleTv'");
        target.adTitleTv = finder.castView(view, R.id.ad_title_tv, "field 'adTitleTv'");
        view = finder.findRequiredView(source, R.id.ad_describe_tv, "field 'adDescribeTv'");
        target.adDescribeTv = finder.castView(view, R.id.ad_describe_tv, "field 'adDescribeTv'");
        view = finder.findRequiredView(source, R.id.ad_fabulousnumber_tv, "field 'adFabulousnumberTv'");
        target.adFabulousnumberTv = finder.castView(view, R.id.ad_fabulousnumber_tv, "field 'adFabulousnumberTv'");
        view = finder.findRequiredView(source, R.id.ad_fabulousnumber_iv, "field 'adFabulousnumberIv'");
        target.adFabulousnumberIv = finder.castView(view, R.id.ad_fabulousnumber_iv, "field 'adFabulousnumberIv'");
        view = finder.findRequiredView(source, R.id.ad_sharenumber_tv, "field 'adSharenumberTv'");
        target.adSharenumberTv = finder.castView(view, R.id.ad_sharenumber_tv, "field 'adSharenumberTv'");
    }

    /**
     * Setting the fields to null drops the holder's references to the row views.
     */
    @Override public void unbind(T target) {
        target.adIv = null;
        target.adTitleTv = null;
        target.adDescribeTv = null;
        target.adFabulousnumberTv = null;
        target.adFabulousnumberIv = null;
        target.adSharenumberTv = null;
    }
}

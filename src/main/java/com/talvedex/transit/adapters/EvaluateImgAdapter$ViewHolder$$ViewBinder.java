/*
 * Butter Knife binder for EvaluateImgAdapter's row holder. bind finds the image, the overlay text
 * and the delete icon by id under the source view and casts each into its field. unbind sets those
 * three fields to null.
 */
package com.talvedex.transit.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talvedex.transit.R;

public class EvaluateImgAdapter$ViewHolder$$ViewBinder<T extends EvaluateImgAdapter.ViewHolder> implements ViewBinder<T> {
    /**
     * A missing id makes findRequiredView fail with the quoted field name, so item_upvoucher must
     * contain all three ids.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.upvoucher_iv, "field 'upvoucherIv'");
        target.upvoucherIv = finder.castView(view, R.id.upvoucher_iv, "field 'upvoucherIv'");
        view = finder.findRequiredView(source, R.id.upvoucher_tv, "field 'upvoucherTv'");
        target.upvoucherTv = finder.castView(view, R.id.upvoucher_tv, "field 'upvoucherTv'");
        view = finder.findRequiredView(source, R.id.upvoucher_delety_iv, "field 'upvoucherDeletyIv'");
        target.upvoucherDeletyIv = finder.castView(view, R.id.upvoucher_delety_iv, "field 'upvoucherDeletyIv'");
    }

    @Override public void unbind(T target) {
        target.upvoucherIv = null;
        target.upvoucherTv = null;
        target.upvoucherDeletyIv = null;
    }
}

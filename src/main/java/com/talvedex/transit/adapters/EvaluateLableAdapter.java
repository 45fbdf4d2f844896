/*
 * Shows a caller-owned list of evaluation labels as rows with a name and a rating bar, and writes
 * each star change back into its bean. The list is held by reference, not copied, so after the
 * user rates, the caller reads the marks from the same beans it passed in.
 */
package com.talvedex.transit.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvovio.network_library.bean.EvaluateLableBean;
import com.talvedex.transit.R;

import java.util.List;

/**
 * Evaluation labels, each with a 5-star bar; the stars the user sets go into the bean's mark.
 */
public class EvaluateLableAdapter extends BaseAdapter {
    private Context mContext;
    private List<EvaluateLableBean> mData;

    public EvaluateLableAdapter(Context context, List<EvaluateLableBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when there is no recycled view, and the holder is kept in its
        // tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_lable, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Final, so the listener made for this row writes into this position's bean.
        final EvaluateLableBean bean = mData.get(position);
        viewHolder.itemEvaluateLableNameTv.setText(bean.getName());
        // The listener is removed first so showing a recycled row's mark does not write it into
        // this row's bean.
        viewHolder.itemEvaluateLableRatingbar.setOnRatingBarChangeListener(null);
        viewHolder.itemEvaluateLableRatingbar.setRating(bean.getMark());
        viewHolder.itemEvaluateLableRatingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float rating is truncated, so 3.5 stars is stored as 3.
                bean.setMark((int) rating);
            }
        });
        return view;
    }

    /**
     * Its fields are filled by the holder ViewBinder in this package.
     */
    class ViewHolder {
        @Bind(R.id.item_evaluate_lable_name_tv)
        TextView itemEvaluateLableNameTv;
        @Bind(R.id.item_evaluate_lable_ratingbar)
        RatingBar itemEvaluateLableRatingbar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

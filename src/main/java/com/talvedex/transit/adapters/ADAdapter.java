/*
 * Fills list rows from AdBean items. Each row shows the cover image, title, description, share
 * count and like count. Taps on the two counts go to the callback given at construction, along
 * with the row position. Rows are recycled through a ViewHolder kept in the view's tag, so getView
 * rewrites every shown field on each call.
 */
package com.talvedex.transit.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cx.commonlib.PictureUtil;
import com.welvovio.network_library.bean.AdBean;
import com.talvedex.transit.R;

import java.util.List;

public class ADAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * getCount and getView read this list directly, so it must be non-null.
     */
    private List<AdBean> mData;
    private OnShareFabulousClickListener onShareFabulousClickListener;

    public ADAdapter(Context mContext, List<AdBean> mData, OnShareFabulousClickListener onShareFabulousClickListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.onShareFabulousClickListener = onShareFabulousClickListener;
    }

    public int getCount() {
        return mData.size();
    }

    /**
     * This returns null, and getItemId returns 0, for every position. Row data is reachable only
     * through the list passed to the constructor.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View contentView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A null view means there is no row to reuse, so item_ad is inflated, its holder is bound,
        // and the holder is kept in the tag. A recycled view already carries its holder.
        if (contentView == null) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.item_ad, null);
            viewHolder = new ViewHolder(contentView);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }
        viewHolder.adTitleTv.setText(mData.get(position).getTitle());
        viewHolder.adDescribeTv.setText(mData.get(position).getDesc());
        // Both counts are joined to a fixed suffix. A share count of 12 shows as 12 followed by
        // that suffix.
        viewHolder.adSharenumberTv.setText(mData.get(position).getShares() + "次");
        viewHolder.adFabulousnumberTv.setText(mData.get(position).getLikes() + "条");
        PictureUtil.loadImage(mData.get(position).getCover(), mContext, viewHolder.adIv);
        // The listener is set again on every bind so a recycled row reports its current position.
        // The like count sends type 1 and the share count type 2. The callback must be non-null.
        viewHolder.adFabulousnumberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareFabulousClickListener.onShareFabulousClick(1, position);
            }
        });
        viewHolder.adSharenumberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareFabulousClickListener.onShareFabulousClick(2, position);
            }
        });
        return contentView;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields, so the holder is ready once it has
     * been constructed.
     */
    class ViewHolder {
        @Bind(R.id.ad_iv)
        ImageView adIv;
        @Bind(R.id.ad_title_tv)
        TextView adTitleTv;
        @Bind(R.id.ad_describe_tv)
        TextView adDescribeTv;
        @Bind(R.id.ad_fabulousnumber_tv)
        TextView adFabulousnumberTv;
        @Bind(R.id.ad_fabulousnumber_iv)
        ImageView adFabulousnumberIv;
        @Bind(R.id.ad_sharenumber_tv)
        TextView adSharenumberTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position is the row index into the adapter's list.
     */
    public interface OnShareFabulousClickListener {
        void onShareFabulousClick(int type, int position);
    }
}

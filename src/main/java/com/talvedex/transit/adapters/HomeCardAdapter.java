/*
 * Shows a list of CardBean items as rows of a cover image and a name. getView reuses the recycled
 * row and its tagged ViewHolder when one is offered; otherwise it inflates item_home_card and
 * binds a new holder. It then passes the bean's cover, the adapter's context and the image view to
 * PictureUtil.loadImage and sets the name.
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
import com.welvovio.network_library.bean.CardBean;
import com.talvedex.transit.R;

import java.util.List;

/**
 * Card rows: cover and name.
 */
public class HomeCardAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept by reference from the constructor, so the adapter reflects later changes to that list
     * once notified.
     */
    private List<CardBean> mData;

    public HomeCardAdapter(Context context, List<CardBean> data) {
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
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_card, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        CardBean bean = mData.get(position);
        // Called on every bind, including recycled rows, so the cover request is issued again for
        // each row shown, even on a reused view.
        PictureUtil.loadImage(bean.getCover(), mContext, viewHolder.itemHomeCardCoverIv);
        viewHolder.itemHomeCardNameTv.setText(bean.getName());
        return view;
    }

    class ViewHolder {
        @Bind(R.id.item_home_card_cover_iv)
        ImageView itemHomeCardCoverIv;
        @Bind(R.id.item_home_card_name_tv)
        TextView itemHomeCardNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

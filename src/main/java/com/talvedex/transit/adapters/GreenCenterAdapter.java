/*
 * Adapts a list of GreenCenterEntity tiles to a grid where each cell layers a foreground drawable
 * over a background drawable and shows a number and a name. Views are recycled through the
 * convertView argument, with the ViewHolder stored in the tag. All four fields are rewritten for
 * each position, so a reused cell never keeps another entity's values.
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

import com.talvedex.transit.R;
import com.talvedex.transit.entitys.GreenCenterEntity;

import java.util.List;

/**
 * Grid tiles with a round icon (foreground drawable over a pale background drawable), the number
 * and the name.
 */
public class GreenCenterAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list, not a copy; it is read on each getCount and getView call.
     */
    private List<GreenCenterEntity> mData;

    public GreenCenterAdapter(Context context, List<GreenCenterEntity> data) {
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
        // Positional ids, not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_green_center, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        GreenCenterEntity entity = mData.get(position);
        viewHolder.itemGreenCenterBgIv.setImageResource(entity.getBg());
        viewHolder.itemGreenCenterFgIv.setImageResource(entity.getFg());
        // number is a String, so setText shows it as text; an int here would instead be taken as a
        // string resource id.
        viewHolder.itemGreenCenterNumberTv.setText(entity.getNumber());
        viewHolder.itemGreenCenterNameTv.setText(entity.getName());
        return view;
    }

    class ViewHolder {
        @Bind(R.id.item_green_center_bg_iv)
        ImageView itemGreenCenterBgIv;
        @Bind(R.id.item_green_center_fg_iv)
        ImageView itemGreenCenterFgIv;
        @Bind(R.id.item_green_center_number_tv)
        TextView itemGreenCenterNumberTv;
        @Bind(R.id.item_green_center_name_tv)
        TextView itemGreenCenterNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

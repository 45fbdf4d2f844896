/*
 * Feeds a grid from a list of GreenCenterEntity tiles, each drawn as an image from the entity's bg
 * drawable id with its name underneath. getView inflates a row only when no recycled view is
 * offered, keeps the bound ViewHolder in the view's tag, and rebinds both fields on every call.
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
 * Grid tiles with an icon (the entity's bg) and a name.
 */
public class GreenCenter2Adapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference; edits to the caller's list appear after notifyDataSetChanged, and a null
     * list fails at the first getCount.
     */
    private List<GreenCenterEntity> mData;

    public GreenCenter2Adapter(Context context, List<GreenCenterEntity> data) {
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
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_green_center2, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.itemGreenCenter2Iv.setImageResource(mData.get(position).getBg());
        viewHolder.itemGreenCenter2NameTv.setText(mData.get(position).getName());
        return view;
    }

    class ViewHolder {
        @Bind(R.id.item_green_center2_iv)
        ImageView itemGreenCenter2Iv;
        @Bind(R.id.item_green_center2_name_tv)
        TextView itemGreenCenter2NameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

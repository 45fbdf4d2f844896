/*
 * Shows work type names as tiles, with one background and text colour pair when the bean reports
 * itself selected and another otherwise. The adapter starts folded, so getCount caps the tiles at
 * FOLDED_COUNT until onRefresh(true) opens it. onRefresh stores the flag and calls
 * notifyDataSetChanged so the grid re-reads the count.
 */
package com.talvedex.transit.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvovio.network_library.bean.WorkTypeBean;
import com.talvedex.transit.R;

import java.util.List;

/**
 * Work type tiles; a selected type is drawn filled. Folded, only the first 6 are shown.
 */
public class WorkTypeAdapter extends BaseAdapter {
    private Context mContext;
    private List<WorkTypeBean> mData;
    private static final int FOLDED_COUNT = 6;
    /**
     * False until onRefresh is first called, so the list opens folded.
     */
    private boolean isOpen;

    public WorkTypeAdapter(Context context, List<WorkTypeBean> data) {
        mContext = context;
        mData = data;
    }

    /**
     * @param isOpen true shows every type, false only the first 6
     */
    public void onRefresh(boolean isOpen) {
        this.isOpen = isOpen;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With 10 types, folded gives min(10, 6) = 6 and open gives 10; with 4 types both give 4.
        return isOpen ? mData.size() : Math.min(mData.size(), FOLDED_COUNT);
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
            view = LayoutInflater.from(mContext).inflate(R.layout.item_work_type, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        WorkTypeBean bean = mData.get(position);
        viewHolder.itemWorkTypeTv.setText(bean.getName());
        // Both branches set the background and text colours, because a recycled tile would
        // otherwise keep the colours of the type it showed before. A change to a bean's selection
        // only shows after notifyDataSetChanged, for example via onRefresh.
        if (bean.isSelection()) {
            viewHolder.itemWorkTypeTv.setBackgroundColor(Color.parseColor("#E9426D"));
            viewHolder.itemWorkTypeTv.setTextColor(Color.WHITE);
        } else {
            viewHolder.itemWorkTypeTv.setBackgroundColor(Color.parseColor("#F2F2F2"));
            viewHolder.itemWorkTypeTv.setTextColor(Color.parseColor("#333333"));
        }
        return view;
    }

    class ViewHolder {
        @Bind(R.id.item_work_type_tv)
        TextView itemWorkTypeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Turns a list of MyIntegralBean records into grid tiles showing a cover image, goods name and
 * integral amount. getView either inflates item_my_integral and creates a ViewHolder stored as the
 * view's tag, or reuses the tagged holder of a recycled view. It then loads the cover through
 * PictureUtil.loadImage and writes both texts.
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
import com.welvovio.network_library.bean.MyIntegralBean;
import com.talvedex.transit.R;

import java.util.List;

/**
 * My integral goods tiles: cover, name and integral.
 */
public class MyIntegralAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Shared with the caller by reference; getCount and getView read it live.
     */
    private List<MyIntegralBean> mData;

    public MyIntegralAdapter(Context context, List<MyIntegralBean> data) {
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
        // Returns the position as the id, so ids are not tied to a particular bean.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_my_integral, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        MyIntegralBean bean = mData.get(position);
        PictureUtil.loadImage(bean.getCover(), mContext, viewHolder.itemMyIntegralCoverIv);
        viewHolder.itemMyIntegralNameTv.setText(bean.getGoods_name());
        // The amount is followed by the suffix 积分 through string concatenation, so an integral of
        // 200 reads 200积分.
        viewHolder.itemMyIntegralIntegralTv.setText(bean.getIntegral() + "积分");
        return view;
    }

    class ViewHolder {
        @Bind(R.id.item_my_integral_cover_iv)
        ImageView itemMyIntegralCoverIv;
        @Bind(R.id.item_my_integral_name_tv)
        TextView itemMyIntegralNameTv;
        @Bind(R.id.item_my_integral_integral_tv)
        TextView itemMyIntegralIntegralTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

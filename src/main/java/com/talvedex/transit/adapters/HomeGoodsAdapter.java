/*
 * Lists GoodsBean items as rows of cover, goods name and price. A row is inflated and given a
 * tagged ViewHolder only when the list view passes no reusable view; otherwise the holder is taken
 * from the tag. Every field is set again, so nothing carries over from the item the view showed
 * before.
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
import com.welvovio.network_library.bean.GoodsBean;
import com.talvedex.transit.R;

import java.util.List;

/**
 * Goods rows: cover, name and price.
 */
public class HomeGoodsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list, used directly without copying; its size is the row count.
     */
    private List<GoodsBean> mData;

    public HomeGoodsAdapter(Context context, List<GoodsBean> data) {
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
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_goods, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        GoodsBean bean = mData.get(position);
        PictureUtil.loadImage(bean.getCover(), mContext, viewHolder.itemHomeGoodsCoverIv);
        viewHolder.itemHomeGoodsNameTv.setText(bean.getGoods_name());
        // The price is joined after a yen sign by string concatenation, so a price of 12.5 reads
        // ¥12.5, with no extra formatting of decimals.
        viewHolder.itemHomeGoodsPriceTv.setText("¥" + bean.getPrice());
        return view;
    }

    class ViewHolder {
        @Bind(R.id.item_home_goods_cover_iv)
        ImageView itemHomeGoodsCoverIv;
        @Bind(R.id.item_home_goods_name_tv)
        TextView itemHomeGoodsNameTv;
        @Bind(R.id.item_home_goods_price_tv)
        TextView itemHomeGoodsPriceTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Renders TradingHallBean entries as text-only rows of title, unit price and quantity. Recycled
 * row views carry their ViewHolder in the tag; a fresh row is inflated from item_trading_hall only
 * when none is passed in. All three texts are rewritten on every call.
 */
package com.talvedex.transit.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvovio.network_library.bean.TradingHallBean;
import com.talvedex.transit.R;

import java.util.List;

/**
 * Trading hall rows: title, unit price and quantity.
 */
public class TradingHallAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference from the constructor; its size drives getCount.
     */
    private List<TradingHallBean> mData;

    public TradingHallAdapter(Context context, List<TradingHallBean> data) {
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
            view = LayoutInflater.from(mContext).inflate(R.layout.item_trading_hall, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        TradingHallBean bean = mData.get(position);
        viewHolder.itemTradingHallTitleTv.setText(bean.getTitle());
        // The unit price is wrapped between the label 单价： and the unit 元, so a oneprice of 3.5
        // shows as 单价：3.5元.
        viewHolder.itemTradingHallOnepriceTv.setText("单价：" + bean.getOneprice() + "元");
        // Quantity gets only a label, so an allnum of 10 shows as 数量：10.
        viewHolder.itemTradingHallAllnumTv.setText("数量：" + bean.getAllnum());
        return view;
    }

    class ViewHolder {
        @Bind(R.id.item_trading_hall_title_tv)
        TextView itemTradingHallTitleTv;
        @Bind(R.id.item_trading_hall_oneprice_tv)
        TextView itemTradingHallOnepriceTv;
        @Bind(R.id.item_trading_hall_allnum_tv)
        TextView itemTradingHallAllnumTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

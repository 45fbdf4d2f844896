/*
 * Shows a list of cities, each with a collapsible list of cards. getView fills one row per
 * MoreCardBean, nests a HomeCardAdapter over that city's card data, and shows or hides the nested
 * list from the bean's show flag. Tapping the city row flips that flag in the shared list and
 * calls notifyDataSetChanged, which redraws the rows with the new state. Tapping a card opens its
 * link through an ACTION_VIEW intent.
 */
package com.talvedex.transit.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cx.commonlib.AutoListView;
import com.welvovio.network_library.bean.CardBean;
import com.welvovio.network_library.bean.MoreCardBean;
import com.talvedex.transit.R;

import java.util.List;

/**
 * 更多卡包适配器
 */

public class MoreCardAdapter extends BaseAdapter
{
    private Context        mContext;

    /**
     * The caller's list is used directly, and its beans are changed here: the city row click flips
     * each bean's show flag.
     */
    private List<MoreCardBean> mData;

    public MoreCardAdapter(Context context, List<MoreCardBean> data)
    {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount()
    {
        return mData.size();
    }

    /**
     * getItem and getItemId return null and 0, so rows reach their data through mData by position.
     */
    @Override
    public Object getItem(int i)
    {
        return null;
    }

    @Override
    public long getItemId(int i)
    {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup)
    {
        ViewHolder holder;
        // New rows inflate item_city and keep the holder in the view tag; recycled rows read that
        // holder back.
        if (view == null)
        {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_city, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) view.getTag();
        }

        holder.morecardItemCityTv.setText(mData.get(position).getCity());
        // A new nested adapter is built on each getView call, so a recycled row never keeps the
        // previous city's cards.
        HomeCardAdapter adapter = new HomeCardAdapter(mContext, mData.get(position).getData());
        holder.morecardItemCardListview.setAdapter(adapter);
        if (mData.get(position).isShow())
        {
            holder.morecardItemIv.setImageResource(R.mipmap.order_icon_an);
            holder.morecardItemCardListview.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.morecardItemIv.setImageResource(R.mipmap.icon_an);
            holder.morecardItemCardListview.setVisibility(View.GONE);
        }

        holder.morecardItemCityLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Only the flag at this row's position is flipped and the others keep their state,
                // so several cities can be expanded at once.
                for (int i = 0; i < mData.size(); i++)
                {
                    if (i == position)
                    {
                        mData.get(i).setShow(!mData.get(i).isShow());
                    }
                }
                notifyDataSetChanged();

            }
        });

        holder.morecardItemCardListview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                String url = mData.get(position).getData().get(i).getLink();
                // A card with an empty or null link does nothing when tapped.
                if (TextUtils.isEmpty(url))
                {
                    return;
                }
                if(!url.startsWith("http://") && !url.startsWith("https://")){
                    url = "http://"+url;
                }

                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);
            }
        });

        return view;
    }

    class ViewHolder
    {
        @Bind(R.id.morecard_item_city_tv)
        TextView   morecardItemCityTv;
        @Bind(R.id.morecard_item_iv)
        ImageView  morecardItemIv;
        @Bind(R.id.morecard_item_city_layout)
        LinearLayout morecardItemCityLayout;
        @Bind(R.id.morecard_item_card_listview)
        AutoListView morecardItemCardListview;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}

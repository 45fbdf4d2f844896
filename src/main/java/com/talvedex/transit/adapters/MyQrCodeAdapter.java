/*
 * Pages through QR code images in a ViewPager. Each page inflates item_myqr_code, passes that
 * position's string to PictureUtil.loadImage for its ImageView, and adds itself to the container.
 * The page view is itself the key object, so isViewFromObject compares by identity and destroyItem
 * removes that same view.
 */
package com.talvedex.transit.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cx.commonlib.PictureUtil;
import com.talvedex.transit.R;

import java.util.List;

/**
 * 我的二维码适配器
 */

public class MyQrCodeAdapter extends PagerAdapter
{
    private Context mContext;
    private List<String> mData;

    public MyQrCodeAdapter(Context context, List<String> data)
    {
            mContext = context;
            mData = data;
    }

    @Override
    public int getCount()
    {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return  view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_myqr_code,null);
        ImageView iv = (ImageView) view.findViewById(R.id.myqrcode_qrcode_iv);
        PictureUtil.loadImage(mData.get(position),mContext,iv);
        container.addView(view);
        return view;
    }
}
